/*
 * Binds a MessageInfoDo to a fan-message row, setting the name, the formatted time and a follow
 * button whose label and background depend on isWatch. setMsg marks bit 0x1 and invalidateAll
 * marks 0x2 in mDirtyFlags; each requests a rebind. executeBindings then snapshots and clears the
 * bits, derives every value from the one msg reference, and writes the four view properties
 * together.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMsgFansBindingImpl extends AdapterMsgFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv_head has an id without a binding expression; it lands in slot 4, while slots 1
        // to 3 are the tagged text views.
        sViewsWithIds.put(R.id.rv_head, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdapterMsgFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root, 1 tvName, 2 tvTime, 3 tvFollow, 4 rvHead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMsgFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the initial all-ones value is replaced by the
                // single full-refresh bit.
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
        // 9 is the msg variable id; any other id returns false and leaves the row unchanged.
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
            // The snapshot and clear happen under one lock, so a setMsg racing with this pass
            // schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgTitle = null;
        com.quatato.xmini.data.bean.MessageInfoDo msg = mMsg;
        java.lang.String msgCreateTimeMsg1MsgCreateTime = null;
        boolean MsgIsWatch1Int0 = false;
        java.lang.String msgIsWatchInt0FollowText = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResAppCompatResourcesGetDrawableTvFollowGetContextIntR1375642941 = null;
        int msgIsWatch = 0;
        java.lang.String msgCreateTime = null;
        android.content.Context tvFollowGetContext = null;

        // Runs when msg changed (0x1) or on a full invalidate (0x2), which includes the first
        // binding.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null msg, msgIsWatch keeps its default 0 and the strings stay null. A
                // null message therefore gets the isWatch == 0 label and background, and
                // getTimeString receives null.
                if (msg != null) {
                    // read msg.title
                    msgTitle = msg.getTitle();
                    // read msg.isWatch
                    msgIsWatch = msg.isWatch();
                    // read msg.createTime
                    msgCreateTime = msg.getCreateTime();
                }


                // read msg.isWatch == 0
                MsgIsWatch1Int0 = (msgIsWatch) == (0);
                // read com.quatato.xmini.utils.DateUtils.getTimeString(msg.createTime)
                msgCreateTimeMsg1MsgCreateTime = com.quatato.xmini.utils.DateUtils.getTimeString(msgCreateTime);
            // These bits go into the local copy only, to record which branch was chosen;
            // mDirtyFlags is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(MsgIsWatch1Int0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (msg.isWatch == 0) ? mutual-follow label : follow label
                msgIsWatchInt0FollowText = ((MsgIsWatch1Int0) ? ("\u4e92\u5173") : ("\u5173\u6ce8ta"));
                // The view's own context resolves the drawable, so it follows the theme of the
                // view's window.
                tvFollowGetContext = tvFollow.getContext();
                // read AppCompatResources.getDrawable(tvFollow.getContext(), ((msg.isWatch == 0) ? @drawable/shape_button_ebf_bg : @drawable/shape_button_theme_bg))
                androidxAppcompatContentResResAppCompatResourcesGetDrawableTvFollowGetContextIntR1375642941 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFollowGetContext, ((MsgIsWatch1Int0) ? (com.quatato.xmini.R.drawable.shape_button_ebf_bg) : (com.quatato.xmini.R.drawable.shape_button_theme_bg)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Background and text are both written from the same isWatch test, so the label and
            // its button style always agree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFollow, androidxAppcompatContentResResAppCompatResourcesGetDrawableTvFollowGetContextIntR1375642941);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, msgIsWatchInt0FollowText);
            // tvName shows the message title here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, msgTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, msgCreateTimeMsg1MsgCreateTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
