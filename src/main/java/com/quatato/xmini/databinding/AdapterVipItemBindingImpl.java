/*
 * Binds one VIP goods row. setVipItem stores the VipGoodsDo, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later writes the item's name into textView25. mDirtyFlags, guarded
 * by the instance lock, records the pending work shared between the setter and the rebind pass.
 * The constructor maps nine view slots, hands them to the parent and calls invalidateAll so the
 * first pass runs.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

public class AdapterVipItemBindingImpl extends AdapterVipItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven views are found by id only, in slots 2 to 8. Slot 0 is the root and slot 1 is
        // textView25, the only expression-bound view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_bg, 2);
        sViewsWithIds.put(R.id.tv_yuan, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_old_price, 5);
        sViewsWithIds.put(R.id.ll_countdown, 6);
        sViewsWithIds.put(R.id.anv_countdown, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root, textView25 and the seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: edits to the VipGoodsDo after it is set appear only after
        // another setVipItem or invalidateAll.
        super(bindingComponent, root, 0
            , (com.quatato.xmini.widget.AnimNumberView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView25.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which alone forces the name to be rebound, so any earlier bits are
                // not needed.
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
        // Only id 28, the same id setVipItem passes to notifyPropertyChanged, is handled. Other
        // ids return false.
        if (28 == variableId) {
            setVipItem((com.quatato.xmini.data.bean.VipGoodsDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItem(@Nullable com.quatato.xmini.data.bean.VipGoodsDo VipItem) {
        this.mVipItem = VipItem;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Clearing before mVipItem is read means a setter call during this pass sets its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        // This stays null when vipItem is null, and passing null to setText leaves textView25
        // empty.
        java.lang.String vipItemName = null;
        // variable vipItem
        com.quatato.xmini.data.bean.VipGoodsDo vipItem = mVipItem;

        if ((dirtyFlags & 0x3L) != 0) {
            if (vipItem != null) {
                // read com.quatato.xmini.data.bean.VipGoodsDo.name
                vipItemName = vipItem.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either the 0x1 or the 0x2 bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView25, vipItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipItem
        flag 1 (0x2L): null
    flag mapping end*/
}
