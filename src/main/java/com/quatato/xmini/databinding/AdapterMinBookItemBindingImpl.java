/*
 * Fills a compact folder item from a FolderModelDo. It sets the folder name, and whether id equals
 * -99 decides which of two view groups is shown. setBookInfo marks dirty bit 0x1 and requests a
 * rebind, and executeBindings later takes and clears the flags under the lock, derives the values,
 * and writes them. The constructor maps a nine-slot view array, clears tags on bound views, and
 * invalidates everything, so the views are set even before an item arrives.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMinBookItemBindingImpl extends AdapterMinBookItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 hold iv_bg and rv_cover. Bindings never change them.
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.rv_cover, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view is kept privately and is visible only when the folder id equals -99.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterMinBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterMinBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices must match the superclass parameter order. Slot 1 is linearLayout5 and slot
        // 2 is the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.ivSelect.setTag(null);
        this.linearLayout5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Guarantees one pass with a null item, which hides the id == -99 group and clears the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which still passes the 0x3 test, so every view is
                // rewritten.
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
        // Only id 2 is handled. For other ids it returns false and leaves the state untouched.
        boolean variableSet = true;
        // 2 is the id of the bookInfo variable
        if (2 == variableId) {
            setBookInfo((com.quatato.xmini.data.bean.FolderModelDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable com.quatato.xmini.data.bean.FolderModelDo BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            // The dirty bit merges repeated sets before the next frame into one pass that uses the
            // latest object.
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
            // Taking and resetting the flags under the lock keeps a set made during binding from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTitleJavaLangStringBookInfoFolderName = null;
        boolean bookInfoIdInt99BookInfoIdInt99 = false;
        int imageView5VisibilityAndroidViewViewGONEVISIBLE = 0;
        int ivSelectVisibilityAndroidViewViewGONEVISIBLE = 0;
        boolean bookInfoIdInt99 = false;
        int bookInfoId = 0;
        com.quatato.xmini.data.bean.FolderModelDo bookInfo = mBookInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves id 0 and a null name, so the title is cleared and the id !=
                // -99 group is shown.
                if (bookInfo != null) {
                    // read bookInfo.folderName
                    tvTitleJavaLangStringBookInfoFolderName = bookInfo.getFolderName();
                    // read bookInfo.id
                    bookInfoId = bookInfo.getId();
                }


                // read bookInfo.id == -99
                bookInfoIdInt99 = (bookInfoId) == (-99);
                // read bookInfo.id != -99
                bookInfoIdInt99BookInfoIdInt99 = (bookInfoId) != (-99);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdInt99BookInfoIdInt99) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdInt99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read bookInfo.id != -99 ? View.VISIBLE : View.GONE
                ivSelectVisibilityAndroidViewViewGONEVISIBLE = ((bookInfoIdInt99BookInfoIdInt99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bookInfo.id == -99 ? View.VISIBLE : View.GONE
                imageView5VisibilityAndroidViewViewGONEVISIBLE = ((bookInfoIdInt99) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imageView5, imageView6 and mboundView6 are VISIBLE only when id equals -99, while
            // ivSelect and linearLayout5 are VISIBLE only otherwise. For example, id 3 shows
            // ivSelect and hides both images.
            this.imageView5.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            this.imageView6.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            this.ivSelect.setVisibility(ivSelectVisibilityAndroidViewViewGONEVISIBLE);
            this.linearLayout5.setVisibility(ivSelectVisibilityAndroidViewViewGONEVISIBLE);
            this.mboundView6.setVisibility(imageView5VisibilityAndroidViewViewGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleJavaLangStringBookInfoFolderName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
