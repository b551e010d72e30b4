/*
 * Binds a MessageInfoDo to a like-or-collection message row, setting the sender nickname, the
 * formatted time, and an icon chosen by the message type. setMsg marks bit 0x1 and invalidateAll
 * marks 0x2 in mDirtyFlags; each requests a rebind. executeBindings takes and clears the bits
 * under the lock, derives all three values from one msg reference, and writes them together.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMsgLikeOrCollectionBindingImpl extends AdapterMsgLikeOrCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rv_head and rv_hb carry ids but no binding expression, so they are mapped to slots 4 and
        // 5 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_head, 4);
        sViewsWithIds.put(R.id.rv_hb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdapterMsgLikeOrCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 the root, 1 tvName, 2 imageView30, 3 tvTime, 4 rvHead, 5 rvHb; the
        // constructor casts each by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterMsgLikeOrCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[5]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the icon; the same is done for the root and
        // the two text views below.
        this.imageView30.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the single full-refresh bit.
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
        // 9 is the msg variable id; any other id returns false.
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
            // Snapshot and clear in one locked step, so a concurrent setMsg leads to another pass
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.MessageInfoDo msg = mMsg;
        java.lang.String msgCreateTime = null;
        java.lang.String msgFromUserNickName = null;
        int msgType = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResAppCompatResourcesGetDrawableImageView30GetContextIntR1375668522 = null;
        java.lang.String msgCreateTimeMsg1MsgCreateTime = null;
        boolean MsgType1Int1 = false;

        // Runs when msg changed (0x1) or on a full invalidate (0x2), including the first binding
        // after construction.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null msg, msgType stays 0 and both strings stay null, so the row shows
                // the type-0 icon and empty texts.
                if (msg != null) {
                    // read msg.createTime
                    msgCreateTime = msg.getCreateTime();
                    // read msg.fromUserNickName
                    msgFromUserNickName = msg.getFromUserNickName();
                    // read msg.type
                    msgType = msg.getType();
                }


                // read com.quatato.xmini.utils.DateUtils.getTimeString(msg.createTime)
                msgCreateTimeMsg1MsgCreateTime = com.quatato.xmini.utils.DateUtils.getTimeString(msgCreateTime);
                // read msg.type == 1
                MsgType1Int1 = (msgType) == (1);
            // These bits go into the local copy only, to record the branch taken; mDirtyFlags is
            // not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(MsgType1Int1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read AppCompatResources.getDrawable(imageView30.getContext(), ((msg.type == 1) ? @drawable/mini_like_sel : @drawable/mini_collect_sel))
                androidxAppcompatContentResResAppCompatResourcesGetDrawableImageView30GetContextIntR1375668522 = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView30.getContext(), ((MsgType1Int1) ? (com.quatato.xmini.R.drawable.mini_like_sel) : (com.quatato.xmini.R.drawable.mini_collect_sel)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView30, androidxAppcompatContentResResAppCompatResourcesGetDrawableImageView30GetContextIntR1375668522);
            // Unlike the comment row, which shows the title, this row's name field shows
            // fromUserNickName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, msgFromUserNickName);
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
