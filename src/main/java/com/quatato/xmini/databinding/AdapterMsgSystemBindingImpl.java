/*
 * Binds a system message row: setMsg stores a MessageInfoDo, sets bit 0x1 and requests a rebind,
 * and executeBindings then writes the title into tvName and a formatted createTime into tvTime.
 * Bit 0x1 (msg) and bit 0x2 (full rebind) lead to the same work, so any pending change refreshes
 * both labels. The constructor calls invalidateAll, so the first pass runs even if no message is
 * ever set.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMsgSystemBindingImpl extends AdapterMsgSystemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rv_head is found by id and lands in slot 3 of the four-slot array; slots 1 and 2 are the
        // two text views located by tag.
        sViewsWithIds.put(R.id.rv_head, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterMsgSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterMsgSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes rvHead, slot 1 tvName and slot 2 tvTime, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.quatato.xmini.widget.RoundishImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-located views are reset; rvHead, taken from the id table, keeps its tag.
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only bit 0x2, which still passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable; other ids return false.
        if (9 == variableId) {
            setMsg((com.quatato.xmini.data.bean.MessageInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable com.quatato.xmini.data.bean.MessageInfoDo Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setMsg from being dropped,
            // because its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quatato.xmini.data.bean.MessageInfoDo msg = mMsg;
        java.lang.String msgTitle = null;
        java.lang.String msgCreateTime = null;
        java.lang.String getTimeStringMsgCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null msg both title and createTime stay null, so tvName gets null and
                // getTimeString is called with null.
                if (msg != null) {
                    // read msg.createTime
                    msgCreateTime = msg.getCreateTime();
                    // read msg.title
                    msgTitle = msg.getTitle();
                }


                // read com.quatato.xmini.utils.DateUtils.getTimeString(msg.createTime)
                getTimeStringMsgCreateTime = com.quatato.xmini.utils.DateUtils.getTimeString(msgCreateTime);
        }
        // Both labels are written together; neither refreshes without the other.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, msgTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, getTimeStringMsgCreateTime);
        }
    }
    // dirty flag: 0x1 msg, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
