/*
 * Fills one book-folder row from a HandbookFolderDo. The constructor maps the inflated views into
 * fields, setBookInfo stores the model and sets bit 0x1, and executeBindings later turns the model
 * into texts, a drawable and visibilities. Bit 0x2 is set by invalidateAll and bit 0x1 by
 * setBookInfo, and either one makes executeBindings recompute and push every bound value. A row
 * whose id is -99 shows one group of views and hides another, so one layout serves both kinds of
 * row. The dirty-flag field is read and cleared under the object's lock.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterBookItemBindingImpl extends AdapterBookItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by resource ID and stored at the given slot of the bindings
        // array, and the other bound views are found through their binding tags. Slots 12 and 13
        // here must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.rv_cover, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 14 slots (indices 0 to 13),
        // which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdapterBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are watched, which is why onFieldChange has
        // nothing to react to. The cast order must match the superclass constructor's parameter
        // order, since several arguments share the ImageView type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag markers from the mapped views. The root instead gets the binding
        // itself through setRootTag below.
        this.imageView23.setTag(null);
        this.imageView24.setTag(null);
        this.imageView4.setTag(null);
        this.ivKouzi.setTag(null);
        this.ivSetting.setTag(null);
        this.ivShare.setTag(null);
        this.linearLayout6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts the first bind. invalidateAll replaces the all-ones initial value of mDirtyFlags
        // with 0x2 and schedules executeBindings, so a new row is filled with the null-model state
        // even if setBookInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings treats 0x1 and 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setBookInfo or invalidateAll until the next executeBindings clears the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the same id passed to notifyPropertyChanged in setBookInfo, is
        // accepted. Any other id returns false and changes nothing. A value of another type fails
        // the cast here.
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
            // The model field is written outside the lock and the flag inside it. requestRebind
            // then schedules executeBindings instead of binding the views in this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside a HandbookFolderDo appear only
        // after setBookInfo or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setBookInfo that arrives during
            // this pass sets 0x1 again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.HandbookFolderDo bookInfo = mBookInfo;
        android.graphics.drawable.Drawable imageView4FolderTypeDrawable = null;
        boolean bookInfoFolderTypeValue1 = false;
        int bookInfoNum = 0;
        java.lang.String mboundView3FolderTypeText = null;
        int bookInfoIdIsMinus99Visibility = 0;
        int bookInfoId = 0;
        java.lang.String bookInfoFolderName = null;
        boolean bookInfoIdIsMinus99 = false;
        java.lang.String tvNumText = null;
        boolean bookInfoIdNotMinus99 = false;
        int bookInfoIdNotMinus99Visibility = 0;
        int bookInfoFolderType = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bookInfo every value keeps its default: folderType 0, id 0, num 0
                // and a null name. The row then takes the non-public branch, shows the views for
                // ids other than -99, and gets a count of 0 and a null title.
                if (bookInfo != null) {
                    // read bookInfo.folderType
                    bookInfoFolderType = bookInfo.getFolderType();
                    // read bookInfo.id
                    bookInfoId = bookInfo.getId();
                    // read bookInfo.folderName
                    bookInfoFolderName = bookInfo.getFolderName();
                    // read bookInfo.num
                    bookInfoNum = bookInfo.getNum();
                }

                // read bookInfo.folderType == 1
                bookInfoFolderTypeValue1 = (bookInfoFolderType) == (1);
                // read bookInfo.id != -99
                bookInfoIdNotMinus99 = (bookInfoId) != (-99);
                // read bookInfo.id == -99
                bookInfoIdIsMinus99 = (bookInfoId) == (-99);

            if ((dirtyFlags & 0x3L) != 0) {
                if(bookInfoFolderTypeValue1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdNotMinus99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(bookInfoIdIsMinus99) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Both the label and the icon depend on folderType == 1. For example, folderType 1
                // gives the first fixed label and mini_user_public, while 0 or 2 gives the second
                // label and mini_user_lock.
                if ((bookInfoFolderTypeValue1)) {
                    mboundView3FolderTypeText = "\u516c\u5f00";
                }
                else {
                    mboundView3FolderTypeText = "\u79c1\u5bc6";
                }
                if ((bookInfoFolderTypeValue1)) {
                    // read @drawable/mini_user_public
                    imageView4FolderTypeDrawable = AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.mini_user_public);
                }
                else {
                    // read @drawable/mini_user_lock
                    imageView4FolderTypeDrawable = AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.mini_user_lock);
                }
                // The two visibilities are opposites. Id -99 shows imageView23, imageView24 and
                // mboundView11 and hides imageView4, ivKouzi, ivSetting, ivShare, linearLayout6
                // and mboundView3. Any other id does the reverse. GONE is used, so hidden views
                // take no space.
                if ((bookInfoIdNotMinus99)) {
                    bookInfoIdNotMinus99Visibility = View.VISIBLE;
                }
                else {
                    bookInfoIdNotMinus99Visibility = View.GONE;
                }
                if ((bookInfoIdIsMinus99)) {
                    bookInfoIdIsMinus99Visibility = View.VISIBLE;
                }
                else {
                    bookInfoIdIsMinus99Visibility = View.GONE;
                }
                // The count text is a fixed prefix, num in decimal and a fixed suffix. For num 12
                // the middle part is "12", and for a null model it is "0".
                tvNumText = (("\u5171") + (java.lang.Integer.toString(bookInfoNum))) + ("\u7bc7");
        }
        // Every bound view is written on each pass, because both dirty bits that lead here cover
        // the whole model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView23.setVisibility(bookInfoIdIsMinus99Visibility);
            this.imageView24.setVisibility(bookInfoIdIsMinus99Visibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView4, imageView4FolderTypeDrawable);
            this.imageView4.setVisibility(bookInfoIdNotMinus99Visibility);
            this.ivKouzi.setVisibility(bookInfoIdNotMinus99Visibility);
            this.ivSetting.setVisibility(bookInfoIdNotMinus99Visibility);
            this.ivShare.setVisibility(bookInfoIdNotMinus99Visibility);
            this.linearLayout6.setVisibility(bookInfoIdNotMinus99Visibility);
            this.mboundView11.setVisibility(bookInfoIdIsMinus99Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3FolderTypeText);
            this.mboundView3.setVisibility(bookInfoIdNotMinus99Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookInfoFolderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
