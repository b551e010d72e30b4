/*
 * Fills the handbook item views from a HandbookDo. setBookInfo stores the object, marks bit 0x1
 * dirty and requests a rebind. executeBindings later copies the title into tvTittle and a
 * formatted creation date into tvTime. mDirtyFlags holds the pending work under the instance lock.
 * Construction maps the layout into nine view slots, passes them to the parent and calls
 * invalidateAll, so the first pass binds every expression.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

public class AdapterUserFolderHandbookBindingImpl extends AdapterUserFolderHandbookBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 3 to 8. Slot 0 is the root, and slots
        // 1 and 2 are tvTittle and tvTime, which are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_book, 3);
        sViewsWithIds.put(R.id.cv_head, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_author, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
    }
    @NonNull
    private final com.quatato.xmini.widget.ProportionLayout mboundView0;

    public AdapterUserFolderHandbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 through 8: the root, the two expression-bound text views and the
        // six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterUserFolderHandbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields means HandbookDo is read as a plain object. Changes inside it
        // after setBookInfo reach the views only through another setBookInfo or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.quatato.xmini.widget.ProportionLayout) bindings[0];
        // Once the bound views have been located, the tags that marked them for lookup are
        // cleared.
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvTittle.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same root finds it
        // instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 alone already forces every expression, so
                // an earlier 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags. The field starts as all
            // ones, so it is non-zero from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setBookInfo reports to notifyPropertyChanged, is accepted. Any
        // other id returns false and leaves the state untouched.
        if (2 == variableId) {
            setBookInfo((com.quatato.xmini.data.bean.HandbookDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable com.quatato.xmini.data.bean.HandbookDo BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            // ORed so that a pending 0x2 full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners for id 2 hear about the change before the rebind is scheduled.
        // The views themselves update later.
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
            // The flags are cleared under the lock before mBookInfo is read. A setBookInfo that
            // runs during this pass sets 0x1 again and causes a further pass.
            mDirtyFlags = 0;
        }
        // variable bookInfo
        com.quatato.xmini.data.bean.HandbookDo bookInfo = mBookInfo;
        // DateUtils.getDateStr(DateUtils.string2Date(bookInfo.createTime), "EEEE  yyyy-MM-dd")
        java.lang.String dateUtilsGetDataStrBookInfoGetCreateTimeDEEEEYyyyyMmDd = null;
        // field com.quatato.xmini.data.bean.HandbookDo.title
        java.lang.String bookInfoTitle = null;
        // field com.quatato.xmini.data.bean.HandbookDo.createTime
        java.lang.String bookInfoCreateTime = null;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, recomputes both texts. With a
        // null bookInfo, both title and createTime stay null, and string2Date is called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bookInfo != null) {
                // read com.quatato.xmini.data.bean.HandbookDo.title
                bookInfoTitle = bookInfo.getTitle();
                // read com.quatato.xmini.data.bean.HandbookDo.createTime
                bookInfoCreateTime = bookInfo.getCreateTime();
            }


                // read com.quatato.xmini.utils.DateUtils.getDateStr(com.quatato.xmini.utils.DateUtils.string2Date(com.quatato.xmini.data.bean.HandbookDo.createTime), "EEEE  yyyy-MM-dd")
                dateUtilsGetDataStrBookInfoGetCreateTimeDEEEEYyyyyMmDd = com.quatato.xmini.utils.DateUtils.getDateStr(com.quatato.xmini.utils.DateUtils.string2Date(bookInfoCreateTime), "EEEE  yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvTime shows whatever getDateStr returns for the pattern with the weekday name, two
            // spaces and then year-month-day. tvTittle receives the raw title, which is null when
            // no book is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dateUtilsGetDataStrBookInfoGetCreateTimeDEEEEYyyyyMmDd);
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
