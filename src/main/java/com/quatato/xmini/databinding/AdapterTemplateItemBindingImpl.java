/*
 * Shows the item name of the bound ItemInfoDo in tvTittle inside a ProportionLayout root.
 * Construction maps three view slots, keeps the root as mboundView0, clears the tags on the root
 * and title, then calls invalidateAll so a first pass runs. setItemInfo and invalidateAll set bits
 * in mDirtyFlags inside synchronized blocks and request a rebind. executeBindings swaps the flags
 * to zero under the same lock and writes the name outside it.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.widget.ProportionLayout;
import com.quatato.xmini.widget.RoundishImageView;

public class AdapterTemplateItemBindingImpl extends AdapterTemplateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_book has no expression, so it is looked up by id into bindings[2]; the root is slot 0
        // and tvTittle, found through its tag, is slot 1.
        sViewsWithIds.put(R.id.iv_book, 2);
    }
    @NonNull
    private final ProportionLayout mboundView0;

    public AdapterTemplateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterTemplateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundishImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The base class declares fields only for ivBook and tvTittle, so the root is kept in this
        // private field.
        this.mboundView0 = (ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTittle.setTag(null);
        setRootTag(root);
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
        // 6 matches the id passed to notifyPropertyChanged in setItemInfo;
        // AdapterTemplateItemHeadBindingImpl accepts the same id.
        if (6 == variableId) {
            setItemInfo((ItemInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInfo(@Nullable ItemInfoDo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and then zeroing under the lock means a setItemInfo arriving during this
            // pass sets a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfoDo itemInfo = mItemInfo;
        String itemInfoItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null itemInfo leaves itemInfoItemName null, which is still written to tvTittle
                // because the flag test above passed.
                if (itemInfo != null) {
                    // read itemInfo.itemName
                    itemInfoItemName = itemInfo.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTittle, itemInfoItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
