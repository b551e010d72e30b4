/*
 * Fills the draft handbook list item from a HandbookDo. Only the title is bound, to tvTittle; the
 * book image, head card, head image and author views are looked up but never written here.
 * setBookInfo and invalidateAll mark dirty bits and request a rebind. executeBindings takes and
 * clears them under the lock and sets the title whenever bit 0x1 or 0x2 was set.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.HandbookDo;

public class AdapterHandBookDraftItemBindingImpl extends AdapterHandBookDraftItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 hold the views that have ids but no expressions. Slot 0 is the root and
        // slot 1 the title view, which makes the 6 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book, 2);
        sViewsWithIds.put(R.id.cv_head, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_author, 5);
    }
    // views
    @NonNull
    private final com.quatato.xmini.widget.ProportionLayout mboundView0;

    public AdapterHandBookDraftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterHandBookDraftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: 3 is the card, 2 the book image, 4 the head image, 5
        // the author and 1 the title. They are listed in the super constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.quatato.xmini.widget.ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them. That is harmless because
                // executeBindings tests 0x1 and 0x2 together.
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
        // 2 is the bookInfo variable id; any other id returns false.
        if (2 == variableId) {
            setBookInfo((HandbookDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable HandbookDo BookInfo) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.HandbookDo bookInfo = mBookInfo;
        java.lang.String bookInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bookInfo leaves bookInfoTitle null, so the title view is passed null.
                if (bookInfo != null) {
                    // read bookInfo.title
                    bookInfoTitle = bookInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
