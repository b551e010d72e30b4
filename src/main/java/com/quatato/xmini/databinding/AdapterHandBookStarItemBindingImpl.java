/*
 * Fills the starred handbook list item from a StarHandbookBean: the title, the nick name, the
 * favNum and likeNum counts, and for each count an icon and a text colour chosen by whether
 * selfFav or selfLike is 0. setBookInfo and invalidateAll record dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, derives every value first, then writes
 * all six bound views. The book image, head card and head image are located but never written
 * here.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.StarHandbookBean;

public class AdapterHandBookStarItemBindingImpl extends AdapterHandBookStarItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 hold the views that have ids but no expressions. Slots 1 to 6 are the bound
        // text and image views and slot 0 is the root, which makes 10 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book, 7);
        sViewsWithIds.put(R.id.cv_head, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
    }
    // views
    @NonNull
    private final com.quatato.xmini.widget.ProportionLayout mboundView0;

    public AdapterHandBookStarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterHandBookStarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the super constructor's parameter order; for example, slot 5 is
        // ivCollect and slot 3 is ivLike. Swapping two slots of the same view type would still
        // compile.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCollect.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (com.quatato.xmini.widget.ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvCollectNum.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 bit. executeBindings still reacts because it masks
                // with 0x3.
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
        // 2 is the bookInfo variable id, and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (2 == variableId) {
            setBookInfo((StarHandbookBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable StarHandbookBean BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setBookInfo that arrives mid-pass
        // sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.StarHandbookBean bookInfo = mBookInfo;
        java.lang.String bookInfoTitle = null;
        java.lang.String bookInfoNickName = null;
        int bookInfoSelfFav = 0;
        int bookInfoSelfLike = 0;
        int bookInfoFavNum = 0;
        int bookInfoLikeNum = 0;
        boolean bookInfoSelfFavInt00 = false;
        boolean bookInfoSelfLikeInt00 = false;
        java.lang.String bookInfoFavNumJavaLangString = null;
        java.lang.String bookInfoLikeNumJavaLangString = null;
        android.graphics.drawable.Drawable ivCollectDrawable = null;
        android.graphics.drawable.Drawable ivLikeDrawable = null;
        int tvCollectNumTextColor = 0;
        int tvLikeNumTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bookInfo the two strings stay null and all four ints stay 0. Both
                // counts then show "0", and both self flags test as 0, which selects the _sel
                // icons and the text_323 colours.
                if (bookInfo != null) {
                    // read bookInfo.title
                    bookInfoTitle = bookInfo.getTitle();
                    // read bookInfo.selfFav
                    bookInfoSelfFav = bookInfo.getSelfFav();
                    // read bookInfo.selfLike
                    bookInfoSelfLike = bookInfo.getSelfLike();
                    // read bookInfo.nickName
                    bookInfoNickName = bookInfo.getNickName();
                    // read bookInfo.favNum
                    bookInfoFavNum = bookInfo.getFavNum();
                    // read bookInfo.likeNum
                    bookInfoLikeNum = bookInfo.getLikeNum();
                }


                // read bookInfo.selfFav == 0
                bookInfoSelfFavInt00 = bookInfoSelfFav == 0;
                // read bookInfo.selfLike == 0
                bookInfoSelfLikeInt00 = bookInfoSelfLike == 0;
                // read Integer.toString(bookInfo.favNum)
                bookInfoFavNumJavaLangString = java.lang.Integer.toString(bookInfoFavNum);
                // read Integer.toString(bookInfo.likeNum)
                bookInfoLikeNumJavaLangString = java.lang.Integer.toString(bookInfoLikeNum);
            if((dirtyFlags & 0x3L) != 0) {
                // The flag is true only when selfFav is exactly 0. Any other value, including a
                // negative one, takes the else path and selects mini_collect and text_bab.
                if(bookInfoSelfFavInt00) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // The same rule applies to selfLike: exactly 0 selects mini_like_sel and text_323;
                // anything else selects mini_like and text_bab.
                if(bookInfoSelfLikeInt00) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read bookInfo.selfFav == 0 ? @drawable/mini_collect_sel : @drawable/mini_collect
            ivCollectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCollect.getContext(), bookInfoSelfFavInt00 ? R.drawable.mini_collect_sel : R.drawable.mini_collect);
            // read bookInfo.selfFav == 0 ? @color/text_323 : @color/text_bab
            tvCollectNumTextColor = bookInfoSelfFavInt00 ? getColorFromResource(tvCollectNum, R.color.text_323) : getColorFromResource(tvCollectNum, R.color.text_bab);
            // read bookInfo.selfLike == 0 ? @color/text_323 : @color/text_bab
            tvLikeNumTextColor = bookInfoSelfLikeInt00 ? getColorFromResource(tvLikeNum, R.color.text_323) : getColorFromResource(tvLikeNum, R.color.text_bab);
            // read bookInfo.selfLike == 0 ? @drawable/mini_like_sel : @drawable/mini_like
            ivLikeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLike.getContext(), bookInfoSelfLikeInt00 ? R.drawable.mini_like_sel : R.drawable.mini_like);
        }
        // Example: favNum 12, selfFav 1, likeNum 0 and selfLike 0 give "12" in text_bab beside
        // mini_collect, and "0" in text_323 beside mini_like_sel. The drawables and colours are
        // resolved again on every pass through each view's own context.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCollect, ivCollectDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, ivLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectNum, bookInfoFavNumJavaLangString);
            // The count colour and the icon come from the same selfFav test, so they always follow
            // the same branch. The same holds for the like pair.
            this.tvCollectNum.setTextColor(tvCollectNumTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, bookInfoLikeNumJavaLangString);
            this.tvLikeNum.setTextColor(tvLikeNumTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTittle, bookInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
