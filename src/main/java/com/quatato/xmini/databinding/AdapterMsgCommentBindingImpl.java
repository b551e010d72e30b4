/*
 * Binds one MessageInfoDo to a comment-message row. The title goes to tvName, and createTime,
 * formatted by DateUtils.getTimeString, goes to tvTime. setMsg sets dirty bit 0x1 and
 * invalidateAll sets 0x2; both then ask the framework for a rebind. executeBindings later takes
 * and clears those bits under the lock and writes both text views, so new data shows only after
 * one of these calls has run.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMsgCommentBindingImpl extends AdapterMsgCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are mapped to slots 3 and 4 of the
        // bindings array, which the constructor casts to rvHead and rvHb.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_head, 3);
        sViewsWithIds.put(R.id.rv_hb, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterMsgCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 5 slots: slot 0 is the root, slots 1 and 2 are the
        // two text views, and slots 3 and 4 are the id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMsgCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a flag set on another thread is
        // not lost by a concurrent rebind.
        synchronized(this) {
                // Uses assignment, not OR: the 0x2 bit alone marks the whole row stale.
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
        // 9 is the id of the msg variable; any other id changes nothing and returns false.
        if (9 == variableId) {
            setMsg((com.quatato.xmini.data.bean.MessageInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.quatato.xmini.data.bean.MessageInfoDo Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setMsg that arrives during this pass
            // sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgCreateTime = null;
        java.lang.String msgTitle = null;
        com.quatato.xmini.data.bean.MessageInfoDo msg = mMsg;
        java.lang.String msgCreateTimeMsg1MsgCreateTime = null;

        // 0x3 covers both msg (0x1) and a full invalidate (0x2). With a null msg both strings stay
        // null, and getTimeString receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (msg != null) {
                    // read msg.createTime
                    msgCreateTime = msg.getCreateTime();
                    // read msg.title
                    msgTitle = msg.getTitle();
                }


                // read com.quatato.xmini.utils.DateUtils.getTimeString(msg.createTime)
                msgCreateTimeMsg1MsgCreateTime = com.quatato.xmini.utils.DateUtils.getTimeString(msgCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, msgTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, msgCreateTimeMsg1MsgCreateTime);
        }
    }

    /**
     * The local field count is 0, so no observable field of msg triggers a rebind; only setMsg
     * does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
