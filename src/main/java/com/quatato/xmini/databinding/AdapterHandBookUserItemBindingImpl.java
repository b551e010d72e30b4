/*
 * Shows one user handbook item by writing a UserHandbookDo's title, favorite count and like count
 * into three text views. setBookInfo stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the dirty flags and clears them under the lock, reads the object's
 * fields once, and pushes the resulting strings into the views. The constructor maps the layout
 * into a ten-slot view array and then invalidates everything, so the first frame binds even if no
 * item was set. No observable fields are tracked, so onFieldChange ignores every change.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterHandBookUserItemBindingImpl extends AdapterHandBookUserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to array slots 4 to 9. Slots 0 to 3 are
     * the root and the three text views, whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book, 4);
        sViewsWithIds.put(R.id.cv_head, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_author, 7);
        sViewsWithIds.put(R.id.iv_like, 8);
        sViewsWithIds.put(R.id.iv_collect, 9);
    }
    @NonNull
    private final com.quatato.xmini.widget.ProportionLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 marks a new bookInfo and bit 0x2 marks a full
     * invalidate; both fall inside the 0x3 mask that executeBindings tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterHandBookUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indices 0 to 9 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterHandBookUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the position of its superclass constructor parameter. A wrong
        // index assigns the wrong view or throws ClassCastException. The 0 means no observable
        // local fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.quatato.xmini.widget.ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCollectNum.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
        // Forces one binding pass even without an item. With a null bookInfo the title becomes
        // null and both counts show "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped. 0x2 alone still passes
                // the 0x3 test, which rebinds every view.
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
        // Returns false for any id other than 2, so the caller can tell the variable is not part
        // of this layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the bookInfo variable
        if (2 == variableId) {
            setBookInfo((com.quatato.xmini.data.bean.UserHandbookDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable com.quatato.xmini.data.bean.UserHandbookDo BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            // The bit is ORed under the lock before the rebind request. Several sets before the
            // next pass merge into one executeBindings call, which reads only the latest
            // mBookInfo.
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
        synchronized(this) {
            // Takes the flags and resets them in one locked step. A set that arrives during
            // binding marks a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.UserHandbookDo bookInfo = mBookInfo;
        int bookInfoFavNum = 0;
        java.lang.String tvTittleJavaLangStringBookInfoTitle = null;
        java.lang.String tvCollectNumJavaLangStringBookInfoFavNum = null;
        java.lang.String tvLikeNumJavaLangStringBookInfoLikeNum = null;
        int bookInfoLikeNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When bookInfo is null the title stays null and both counts stay 0.
                if (bookInfo != null) {
                    // read bookInfo.title
                    tvTittleJavaLangStringBookInfoTitle = bookInfo.getTitle();
                    // read bookInfo.favNum
                    bookInfoFavNum = bookInfo.getFavNum();
                    // read bookInfo.likeNum
                    bookInfoLikeNum = bookInfo.getLikeNum();
                }


                // read Integer.toString(bookInfo.favNum)
                tvCollectNumJavaLangStringBookInfoFavNum = java.lang.Integer.toString(bookInfoFavNum);
                // read Integer.toString(bookInfo.likeNum)
                tvLikeNumJavaLangStringBookInfoLikeNum = java.lang.Integer.toString(bookInfoLikeNum);
        }
        // Reuses the same 0x3 mask, so values computed above are always applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectNum, tvCollectNumJavaLangStringBookInfoFavNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, tvLikeNumJavaLangStringBookInfoLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTittle, tvTittleJavaLangStringBookInfoTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
