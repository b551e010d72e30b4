/*
 * Fills the title and a formatted creation-time text of an adapter_user_folder_hand_book_item view
 * from the bound HandbookDo. The constructor maps nine view slots and keeps the ProportionLayout
 * root as mboundView0. It clears the tags on the root and the two bound text views, then calls
 * invalidateAll. setBookInfo and invalidateAll set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears those bits, reads title and createTime, converts the
 * time through DateUtils and writes both texts.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.HandbookDo;
import com.quatato.xmini.utils.DateUtils;
import com.quatato.xmini.widget.ProportionLayout;
import com.quatato.xmini.widget.RoundishImageView;

public class AdapterUserFolderHandBookItemBindingImpl extends AdapterUserFolderHandBookItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions fill slots 3 to 8; slot 0 is the root, and slots 1 and
        // 2 are tvTittle and tvTime, located by their tags.
        sViewsWithIds.put(R.id.iv_book, 3);
        sViewsWithIds.put(R.id.cv_head, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_author, 6);
        sViewsWithIds.put(R.id.iv_edit, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
    }
    @NonNull
    private final ProportionLayout mboundView0;

    public AdapterUserFolderHandBookItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the two bound text views and the six id-only views registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterUserFolderHandBookItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (RoundishImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x2 so the first pass fills both texts.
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
        // 2 is the id that setBookInfo also passes to notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setBookInfo((HandbookDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        HandbookDo bookInfo = mBookInfo;
        String bookInfoTitle = null;
        String bookInfoCreateTime = null;
        String createTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bookInfo both strings stay null, yet the date conversion below still
                // runs and receives a null createTime.
                if (bookInfo != null) {
                    // read bookInfo.title
                    bookInfoTitle = bookInfo.getTitle();
                    // read bookInfo.createTime
                    bookInfoCreateTime = bookInfo.getCreateTime();
                }
                // Parses createTime with DateUtils.string2Date, then formats the result with the
                // pattern "EEEE  yyyy-MM-dd", which has two spaces between its parts.
                createTimeText = DateUtils.getDateStr(DateUtils.string2Date(bookInfoCreateTime), "EEEE  yyyy-MM-dd");
        }
        // Both texts are set whenever either flag bit is present, replacing earlier values even
        // when the new ones are null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, createTimeText);
            TextViewBindingAdapter.setText(this.tvTittle, bookInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
