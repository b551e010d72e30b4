/*
 * Binds the adapter_template_item_head layout, whose ProportionLayout root and imageView3 take no
 * values from the bound ItemInfoDo. The constructor maps two view slots, clears the root's tag and
 * calls invalidateAll. executeBindings then only clears mDirtyFlags, so hasPendingBindings turns
 * false after one pass. setVariable still accepts id 6 and stores the value.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.widget.ProportionLayout;

public class AdapterTemplateItemHeadBindingImpl extends AdapterTemplateItemHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView3 has an id but no expression, so mapBindings places it in bindings[1], beside
        // the root in slot 0.
        sViewsWithIds.put(R.id.imageView3, 1);
    }
    @NonNull
    private final ProportionLayout mboundView0;

    public AdapterTemplateItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterTemplateItemHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so hasPendingBindings reports true until the first executeBindings
        // clears them.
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
        // Returns true for id 6 even though storing the value changes nothing on screen; other ids
        // return false.
        if (6 == variableId) {
            setItemInfo((ItemInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expression to itemInfo, so no rebind is requested.
    public void setItemInfo(@Nullable ItemInfoDo ItemInfo) {
        this.mItemInfo = ItemInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, but the flags must still be cleared or hasPendingBindings
            // would keep returning true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
