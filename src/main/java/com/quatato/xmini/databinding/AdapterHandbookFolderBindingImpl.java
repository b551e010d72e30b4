/*
 * Binds a HandbookFolderDo to a folder row. It sets the folder name and a count text, and uses
 * folderType to pick a type label and icon. Whether id equals -99 decides which of two groups of
 * views is visible. setBookInfo marks dirty bit 0x1 and requests a rebind, and executeBindings
 * takes the flags, derives every value from the object, and applies them to the views in one
 * block. The constructor maps a thirteen-slot view array, clears the bound views' tags, and
 * invalidates everything, so the first pass runs even before an item is set.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterHandbookFolderBindingImpl extends AdapterHandbookFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_bg and rv_cover get slots 11 and 12. executeBindings never touches them.
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.rv_cover, 12);
    }
    /**
     * This text view is reached only through the binding array. It is shown only when the folder
     * id equals -99.
     */
    @NonNull
    private final android.widget.TextView mboundView10;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterHandbookFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12, the highest being rv_cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterHandbookFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the matching superclass parameter. For example, slot 0 is the root
        // ConstraintLayout and slot 12 is the cover image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.ivKouzi.setTag(null);
        this.ivSelect.setTag(null);
        this.linearLayout5.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.root.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Makes the first pass run with a null item, which takes the defaults traced in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough to pass the 0x3 mask, so every view is rewritten.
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
        // 2 is the id of the bookInfo variable
        if (2 == variableId) {
            setBookInfo((com.quatato.xmini.data.bean.HandbookFolderDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable com.quatato.xmini.data.bean.HandbookFolderDo BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            // Setting the bit under the lock lets several sets before a frame merge into one pass
            // that uses the newest value.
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
            // Resetting the flags inside the lock means a set during binding triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.HandbookFolderDo bookInfo = mBookInfo;
        boolean bookInfoFolderTypeInt1 = false;
        java.lang.String tvNumJavaLangStringBookInfoNum = null;
        java.lang.String tvTitleJavaLangStringBookInfoFolderName = null;
        java.lang.String tvTypeJavaLangStringTypePublicEtc = null;
        boolean bookInfoIdInt99 = false;
        boolean bookInfoIdInt99BookInfoIdInt99 = false;
        android.graphics.drawable.Drawable imageView4Drawable = null;
        int linearLayout5VisibilityAndroidViewViewGONEVISIBLE = 0;
        int imageView5VisibilityAndroidViewViewGONEVISIBLE = 0;
        int bookInfoFolderType = 0;
        int bookInfoId = 0;
        int bookInfoNum = 0;
        java.lang.String numStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves folderType 0, id 0, num 0 and a null name. That selects the
                // non-1 type branch and the id-not--99 group, and the count text is built from
                // "0".
                if (bookInfo != null) {
                    // read bookInfo.folderType
                    bookInfoFolderType = bookInfo.getFolderType();
                    // read bookInfo.id
                    bookInfoId = bookInfo.getId();
                    // read bookInfo.folderName
                    tvTitleJavaLangStringBookInfoFolderName = bookInfo.getFolderName();
                    // read bookInfo.num
                    bookInfoNum = bookInfo.getNum();
                }


                // read bookInfo.folderType == 1
                bookInfoFolderTypeInt1 = (bookInfoFolderType) == (1);
                // read bookInfo.id == -99
                bookInfoIdInt99 = (bookInfoId) == (-99);
                // read bookInfo.id != -99
                bookInfoIdInt99BookInfoIdInt99 = (bookInfoId) != (-99);
                // read Integer.toString(bookInfo.num)
                numStr = java.lang.Integer.toString(bookInfoNum);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookInfoFolderTypeInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdInt99BookInfoIdInt99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdInt99) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read bookInfo.folderType == 1 ? public label : private label
                tvTypeJavaLangStringTypePublicEtc = ((bookInfoFolderTypeInt1) ? ("\u516c\u5f00") : ("\u79c1\u5bc6"));
                // read bookInfo.folderType == 1 ? @drawable/mini_edit_min_public : @drawable/mini_edit_min_private
                imageView4Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), ((bookInfoFolderTypeInt1) ? (R.drawable.mini_edit_min_public) : (R.drawable.mini_edit_min_private)));
                // read bookInfo.id != -99 ? View.VISIBLE : View.GONE
                linearLayout5VisibilityAndroidViewViewGONEVISIBLE = ((bookInfoIdInt99BookInfoIdInt99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bookInfo.id == -99 ? View.VISIBLE : View.GONE
                imageView5VisibilityAndroidViewViewGONEVISIBLE = ((bookInfoIdInt99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Puts the count between a fixed prefix literal and suffix literal. For example,
                // num 5 puts "5" between them.
                tvNumJavaLangStringBookInfoNum = ("\u5171" + numStr) + "\u7bc7";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView4, imageView4Drawable);
            // imageView4, ivKouzi, ivSelect, linearLayout5 and tvType use the id != -99
            // visibility. imageView5, imageView6 and mboundView10 use the id == -99 visibility.
            // With id -99 the first group is GONE and the second is VISIBLE, and any other id
            // gives the reverse, so the two groups never show together.
            this.imageView4.setVisibility(linearLayout5VisibilityAndroidViewViewGONEVISIBLE);
            this.imageView5.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            this.imageView6.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            this.ivKouzi.setVisibility(linearLayout5VisibilityAndroidViewViewGONEVISIBLE);
            this.ivSelect.setVisibility(linearLayout5VisibilityAndroidViewViewGONEVISIBLE);
            this.linearLayout5.setVisibility(linearLayout5VisibilityAndroidViewViewGONEVISIBLE);
            this.mboundView10.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            // The text is set even when the number is 0, so the view always shows a count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumJavaLangStringBookInfoNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleJavaLangStringBookInfoFolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeJavaLangStringTypePublicEtc);
            this.tvType.setVisibility(linearLayout5VisibilityAndroidViewViewGONEVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
