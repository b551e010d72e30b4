/*
 * Binds the book-detail layout to a HandbookDetailInfoDo. The constructor locates 19 views through
 * mapBindings, hands them to the FragmentBookDetailBinding base, and schedules a first pass with
 * invalidateAll. setDetailInfo stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears mDirtyFlags under the object lock and, when a bean is
 * present, writes its title, nickname, publish time, two counts and two icons into the views. The
 * dirty flags are the only state shared by the setter, the pending check and the binding pass, so
 * every access to them is synchronized.
 */
package com.quatato.xmini.databinding;

import com.quatato.xmini.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBookDetailBindingImpl extends FragmentBookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 8 to 18 of the bindings
        // array. Slots 1 to 7 hold the views that carry expressions, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_cover, 9);
        sViewsWithIds.put(R.id.ll_recommend, 10);
        sViewsWithIds.put(R.id.ll_delete, 11);
        sViewsWithIds.put(R.id.ll_block, 12);
        sViewsWithIds.put(R.id.ll_comment, 13);
        sViewsWithIds.put(R.id.ll_like, 14);
        sViewsWithIds.put(R.id.ll_collect, 15);
        sViewsWithIds.put(R.id.ll_share, 16);
        sViewsWithIds.put(R.id.ll_report, 17);
        sViewsWithIds.put(R.id.tv_opt, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root, seven bound views and the eleven id-only views listed
        // above. It must grow if a view is added to either group, or the casts in the next
        // constructor read the wrong slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are reserved, because the bean is a plain object. Changes
        // inside it are not watched and reach the views only when setDetailInfo is called again or
        // invalidateAll runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.quatato.xmini.widget.ToolbarView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these bound views, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvCollectNum.setTag(null);
        this.ivLike.setTag(null);
        this.ivCollect.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it in. Bit 0x2 alone forces a full pass,
                // because executeBindings tests the combined mask 0x3.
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
        // Only variable id 5 is accepted. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (5 == variableId) {
            setDetailInfo((com.quatato.xmini.data.bean.HandbookDetailInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailInfo(@Nullable com.quatato.xmini.data.bean.HandbookDetailInfoDo DetailInfo) {
        this.mDetailInfo = DetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding before the rebind is scheduled. The views themselves
        // change only later, in executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A setDetailInfo call that arrives
            // during the pass therefore sets a fresh bit and causes another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.HandbookDetailInfoDo detailInfo = mDetailInfo;
        // With a null bean nothing is written, so the views keep what they last showed. For
        // example, setDetailInfo(null) after a real bean leaves the old title on screen.
        if ((dirtyFlags & 0x3L) != 0 && detailInfo != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailInfo.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, detailInfo.getNickName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, detailInfo.getPublishTime());
            // TextViewBindingAdapter.setText takes a CharSequence, so each count is first turned
            // into text: a like count of 42 shows as "42".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, String.valueOf(detailInfo.getLikeNum()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectNum, String.valueOf(detailInfo.getFavNum()));
            // Each icon is looked up afresh on every pass from getSelfLike or getSelfFav.
            // AppCompatResources loads the chosen resource with the view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLike.getContext(), detailInfo.getSelfLike() == 0 ? R.drawable.mini_world_liked : R.drawable.mini_world_like));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCollect, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCollect.getContext(), detailInfo.getSelfFav() == 0 ? R.drawable.mini_world_collected : R.drawable.mini_world_collect));
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
