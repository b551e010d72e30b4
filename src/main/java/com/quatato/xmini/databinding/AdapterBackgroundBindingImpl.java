/*
 * Turns one ItemInfoDo into the state of an adapter_background cell. setItemInfo stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead. Either bit makes
 * executeBindings read saleType and authType, compare them with the SALE_VIP and AUTH_LOSS enum
 * values, and push the results to four targets: ivVip's visibility, tvStatus's text and colour,
 * and constraintLayout3's background. The constructor finds the views through a five-slot map in
 * which only rv_background is looked up by id.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

/**
 * Binds one ItemInfoDo to a background cell. saleType controls the VIP badge, and authType controls the
 * status text, its colour and the background.
 */
public class AdapterBackgroundBindingImpl extends AdapterBackgroundBinding {

    /**
     * There are no included layouts, so mapBindings resolves only this cell's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are absent from this map; those bound views are located without it.
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_background has no expressions, so it takes slot 4 only to be exposed and is never updated
        // here.
        sViewsWithIds.put(R.id.rv_background, 4);
    }
    // views
    @NonNull
    private final com.quatato.xmini.widget.ProportionLayout mboundView0;

    public AdapterBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent's constructor, not slot order: rvBackground comes
        // from slot 4 but is the second view passed, while ivVip and tvStatus take slots 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the views touched by executeBindings and on the root;
        // rvBackground's tag is left as it is.
        this.constraintLayout3.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (com.quatato.xmini.widget.ProportionLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus.setTag(null);
        // Records this binding on the root so it can be found from that view; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so anything set earlier is replaced, including
        // the all-ones value from the field initializer.
        synchronized(this) {
                // 0x2 forces a full rebind, since executeBindings checks mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setItemInfo or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is itemInfo; other ids return false.
        if (6 == variableId) {
            // A value that is not an ItemInfoDo throws ClassCastException here; null passes
            // through.
            setItemInfo((com.quatato.xmini.data.bean.ItemInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.quatato.xmini.data.bean.ItemInfoDo ItemInfo) {
        // The field is written before the lock is taken; the flag update is what marks a pass as
        // needed.
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // An OR rather than an assignment keeps a pending 0x2; either bit triggers the same
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the parent's @Bindable itemInfo property before the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no fields are observed and every
        // change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the flags under the lock so updates made during binding schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoAuthTypeCommonUtilINSTANCEGetAuthString = null;
        android.graphics.drawable.Drawable tvStatusAndroidDrawableShapeButtonF6fBgTvStatusAndroidDrawableShapeButtonThemeBg = null;
        // mItemInfo is copied once into a local, outside the lock, so the whole pass works from
        // one item even if setItemInfo runs meanwhile.
        com.quatato.xmini.data.bean.ItemInfoDo itemInfo = mItemInfo;
        int tvStatusAndroidColorTextWhiteTvStatusAndroidColorTextBab = 0;
        int staticConfigAUTH_TYPEAUTH_LOSSValue = 0;
        int staticConfigSALE_TYPESALE_VIPValue = 0;
        int itemInfoAuthType = 0;
        int ivVipAndroidVisibleIsVipTrueAndroidViewVisibleIsVipTrueView8 = 0;
        int itemInfoSaleType = 0;
        boolean isVip = false;
        boolean isLoss = false;

        // Bit 0x1 comes from setItemInfo and 0x2 from invalidateAll; with neither set the pass
        // changes no view.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null itemInfo leaves both types at 0. isVip and isLoss then depend only on
                // whether the enum values equal 0, and getAuthString still receives 0.
                if (itemInfo != null) {
                    // read itemInfo.saleType
                    itemInfoSaleType = itemInfo.getSaleType();
                    // read itemInfo.authType
                    itemInfoAuthType = itemInfo.getAuthType();
                }

                // read itemInfo.saleType == StaticConfig.SALE_TYPE.SALE_VIP.getValue()
                staticConfigSALE_TYPESALE_VIPValue = (com.quatato.xmini.data.StaticConfig.SALE_TYPE.SALE_VIP.getValue());
                // For example, a saleType equal to SALE_VIP's value gives isVip true and ivVip
                // VISIBLE; any other saleType, including 0 from a null item unless SALE_VIP's
                // value is 0, gives GONE.
                isVip = (itemInfoSaleType) == (staticConfigSALE_TYPESALE_VIPValue);
                // read itemInfo.authType == StaticConfig.AUTH_TYPE.AUTH_LOSS.getValue()
                staticConfigAUTH_TYPEAUTH_LOSSValue = (com.quatato.xmini.data.StaticConfig.AUTH_TYPE.AUTH_LOSS.getValue());
                // isLoss and the status text both come from the same authType value in the same
                // pass, so the wording and its styling are updated together.
                isLoss = (itemInfoAuthType) == (staticConfigAUTH_TYPEAUTH_LOSSValue);
                // read CommonUtil.INSTANCE.getAuthString(itemInfo.authType)
                itemInfoAuthTypeCommonUtilINSTANCEGetAuthString = com.quatato.xmini.utils.CommonUtil.INSTANCE.getAuthString(itemInfoAuthType);

            // The extra bits 0x4 to 0x80 only mark chosen branches and are not read again.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isLoss) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }

                // GONE rather than INVISIBLE, so a non-VIP cell gives up the badge's space in the
                // layout.
                if ((isVip)) {
                    ivVipAndroidVisibleIsVipTrueAndroidViewVisibleIsVipTrueView8 = View.VISIBLE;
                }
                else {
                    ivVipAndroidVisibleIsVipTrueAndroidViewVisibleIsVipTrueView8 = View.GONE;
                }
                // isLoss switches the text colour and the background together: text_white with
                // shape_button_theme_bg, or text_bab with shape_button_f6f_bg.
                if ((isLoss)) {
                    // getColorFromResource resolves the colour through tvStatus's context.
                    tvStatusAndroidColorTextWhiteTvStatusAndroidColorTextBab = getColorFromResource(tvStatus, R.color.text_white);
                }
                else {
                    tvStatusAndroidColorTextWhiteTvStatusAndroidColorTextBab = getColorFromResource(tvStatus, R.color.text_bab);
                }
                // The drawable is loaded through AppCompatResources with the context of
                // constraintLayout3, the same view that receives it.
                if ((isLoss)) {
                    // read AppCompatResources.getDrawable(constraintLayout3.getContext(), R.drawable.shape_button_theme_bg)
                    tvStatusAndroidDrawableShapeButtonF6fBgTvStatusAndroidDrawableShapeButtonThemeBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(constraintLayout3.getContext(), R.drawable.shape_button_theme_bg);
                }
                else {
                    // read AppCompatResources.getDrawable(constraintLayout3.getContext(), R.drawable.shape_button_f6f_bg)
                    tvStatusAndroidDrawableShapeButtonF6fBgTvStatusAndroidDrawableShapeButtonThemeBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(constraintLayout3.getContext(), R.drawable.shape_button_f6f_bg);
                }

        }
        // All four view updates run together whenever 0x1 or 0x2 is set, even if only one derived
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background goes on constraintLayout3, not tvStatus, even though the value's name
            // mentions tvStatus.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintLayout3, tvStatusAndroidDrawableShapeButtonF6fBgTvStatusAndroidDrawableShapeButtonThemeBg);
            this.ivVip.setVisibility(ivVipAndroidVisibleIsVipTrueAndroidViewVisibleIsVipTrueView8);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text matches
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemInfoAuthTypeCommonUtilINSTANCEGetAuthString);
            // The colour is the int resolved above, so no resource lookup happens here.
            this.tvStatus.setTextColor(tvStatusAndroidColorTextWhiteTvStatusAndroidColorTextBab);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
