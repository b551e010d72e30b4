/*
 * Fills one comment row from a CommentDo. setComment stores it and sets bit 0x1, and
 * executeBindings turns it into the author name, a time-and-city line, a VIP badge and the
 * visibility of the second-level comment view. Bits 0x1 and 0x2 (set by invalidateAll) each
 * trigger a recompute of all four outputs. The flag field is snapshotted and cleared under the
 * object's lock. No observable fields are watched, so a change inside a CommentDo needs another
 * setComment.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterCommentItemBindingImpl extends AdapterCommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // cardView2, iv_head, tv_opt and tv_content are found by resource ID into slots 5 to 8,
        // and slots 0 to 4 come from binding tags. These four views get no values in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_opt, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AdapterCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // tvContent is slot 8 and tvName is slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.quatato.xmini.widget.CommentSecondView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.cvSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and schedules the first bind, so a new row starts in the
        // null-comment state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 4 maps to setComment. Any other id returns false.
        if (4 == variableId) {
            setComment((com.quatato.xmini.data.bean.CommentDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.quatato.xmini.data.bean.CommentDo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeStringFromCityText = null;
        java.lang.String timeFormat = null;
        com.quatato.xmini.data.bean.CommentDo comment = mComment;
        int cvSecondVisibleSecondCommentNumValue0 = 0;
        int mboundView2VisibleItemCommentVipTypeValue0 = 0;
        java.lang.String itemCommentAuthorNickName = null;
        int itemCommentSecondCommentNum = 0;
        java.lang.String itemCommentFromCity = null;
        int itemCommentVipType = 0;
        boolean secondCommentNumValue0 = false;
        java.lang.String createTime = null;
        boolean ItemCommentVipTypeValue0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null comment leaves vipType and secondCommentNum at 0 and the strings null.
                // The badge and the second-level view are then GONE and the name is null.
                if (comment != null) {
                    // read comment.authorNickName
                    itemCommentAuthorNickName = comment.getAuthorNickName();
                    // read comment.vipType
                    itemCommentVipType = comment.getVipType();
                    // read comment.fromCity
                    itemCommentFromCity = comment.getFromCity();
                    // read comment.createTime
                    createTime = comment.getCreateTime();
                    // read comment.secondCommentNum
                    itemCommentSecondCommentNum = comment.getSecondCommentNum();
                }

                // read comment.vipType > 0
                ItemCommentVipTypeValue0 = (itemCommentVipType) > (0);
                // read DateUtils.getTimeString(comment.createTime)
                timeFormat = com.quatato.xmini.utils.DateUtils.getTimeString(createTime);
                // read comment.secondCommentNum > 0
                secondCommentNumValue0 = (itemCommentSecondCommentNum) > (0);

            if ((dirtyFlags & 0x3L) != 0) {
                if(ItemCommentVipTypeValue0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(secondCommentNumValue0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The badge view mboundView2 shows only when vipType is above 0. For example, 1
                // shows it, while 0 or -1 hides it.
                if ((ItemCommentVipTypeValue0)) {
                    mboundView2VisibleItemCommentVipTypeValue0 = View.VISIBLE;
                }
                else {
                    mboundView2VisibleItemCommentVipTypeValue0 = View.GONE;
                }
                // cvSecond shows only for a positive secondCommentNum. A count of 0 removes it
                // from the layout with GONE.
                if ((secondCommentNumValue0)) {
                    cvSecondVisibleSecondCommentNumValue0 = View.VISIBLE;
                }
                else {
                    cvSecondVisibleSecondCommentNumValue0 = View.GONE;
                }
                // read time + separator + comment.fromCity
                timeStringFromCityText = ((timeFormat) + (" \u00b7 \u6765\u81ea")) + (itemCommentFromCity);
        }
        // tvTime gets DateUtils.getTimeString(createTime), then a fixed separator, then fromCity.
        // Java string concatenation turns a null part into the text "null", so a null comment
        // still yields a string. tvName gets authorNickName unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvSecond.setVisibility(cvSecondVisibleSecondCommentNumValue0);
            this.mboundView2.setVisibility(mboundView2VisibleItemCommentVipTypeValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemCommentAuthorNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeStringFromCityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
