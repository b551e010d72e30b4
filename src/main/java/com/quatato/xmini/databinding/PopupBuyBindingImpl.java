/*
 * Fills the popup_buy binding and keeps two of its text views in step with a StoreModel.
 * setBuyItem stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the object lock. If either bit was set,
 * it reads the model's nested buy item and writes a name line into tvItem and a price line into
 * tvEgg. hasPendingBindings reports whether any bit is still set.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

@SuppressWarnings("unchecked")
public class PopupBuyBindingImpl extends PopupBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are absent here because tvItem and tvEgg carry binding expressions, and
        // mapBindings finds those views by their tags instead of this id table.
        sViewsWithIds.put(R.id.imageView14, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.ll_egg, 5);
        sViewsWithIds.put(R.id.ll_ad, 6);
        sViewsWithIds.put(R.id.iv_ad, 7);
        sViewsWithIds.put(R.id.tv_ad, 8);
        sViewsWithIds.put(R.id.ll_vip, 9);
        sViewsWithIds.put(R.id.tv_vip, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
    }

    public PopupBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root at 0, tvItem and tvEgg at 2 and 1, and the nine listed ids
        // at 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.root.setTag(null);
        // These lookup tags are cleared once mapping is done, before setRootTag stores the binding
        // on the root.
        this.tvEgg.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit replaces the initial all-ones value, and the
                // mask test in executeBindings still matches it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id 3 here must match the one passed to notifyPropertyChanged in setBuyItem; any
            // other id returns false.
            if (3 == variableId) {
                setBuyItem((com.quatato.xmini.ui.store.StoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBuyItem(@Nullable com.quatato.xmini.ui.store.StoreModel BuyItem) {
        this.mBuyItem = BuyItem;
        synchronized(this) {
            // The bit is ORed in so that a pending full refresh (0x2) is kept. The property change
            // and rebind request come after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are read and cleared together under the lock. A setter that runs while the
            // views are being written then sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.ui.store.StoreModel buyItem = mBuyItem;
        java.lang.String tvEggJavaLangStringBuyItemNameTvEggAndroidStringBuy1 = null;
        java.lang.String tvEggJavaLangStringIntegerToStringBuyItemSaleGoldTvEggAndroidStringBuy = null;
        com.quatato.xmini.ui.store.StoreModel.BuyItem buyItemBuyItem = null;
        java.lang.String buyItemName = null;
        int buyItemSaleGold = 0;

        // Mask 0x3 covers the model bit and the full-refresh bit, so either one rebuilds both
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (buyItem != null) {
                    // read buyItem.buyItem
                    buyItemBuyItem = buyItem.getBuyItem();
                }


                // If the model or its nested item is null, the name stays null and the price stays
                // 0, so the texts become the prefix followed by "null", and "0" followed by the
                // suffix.
                if (buyItemBuyItem != null) {
                    // read buyItem.buyItem.name
                    buyItemName = buyItemBuyItem.getName();
                    // read buyItem.buyItem.saleGold
                    buyItemSaleGold = buyItemBuyItem.getSaleGold();
                }
            // title text built from buyItem.buyItem.name
            tvEggJavaLangStringBuyItemNameTvEggAndroidStringBuy1 = "\u8d2d\u4e70 " + buyItemName;
            // price text built from buyItem.buyItem.saleGold
            tvEggJavaLangStringIntegerToStringBuyItemSaleGoldTvEggAndroidStringBuy = (buyItemSaleGold) + "\u53ef\u53ef\u86cb\u83b7\u53d6";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a saleGold of 120 gives tvEgg the text "120" followed by the fixed
            // suffix. tvItem gets the fixed prefix, a space and the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEgg, tvEggJavaLangStringIntegerToStringBuyItemSaleGoldTvEggAndroidStringBuy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, tvEggJavaLangStringBuyItemNameTvEggAndroidStringBuy1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
