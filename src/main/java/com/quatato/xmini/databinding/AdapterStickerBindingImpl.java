/*
 * Shows one sticker from a StickerClassifyDo. setSticker and invalidateAll raise dirty bits and
 * request a rebind; executeBindings takes and clears them under the lock and, when 0x1 or 0x2 is
 * set, reads the count, sale type, label, auth type and name together. The sale type compared with
 * StaticConfig's SALE_VIP shows or hides the VIP icon, and a non-empty label shows the ImageView
 * in slot 1. The auth type compared with AUTH_LOSS picks the buy background and the status text
 * colour. A null sticker is read as zeroes and nulls.
 */
package com.quatato.xmini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.data.StaticConfig;
import com.quatato.xmini.data.bean.StickerClassifyDo;
import com.quatato.xmini.utils.CommonUtil;

public class AdapterStickerBindingImpl extends AdapterStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pl_cover, 7);
        sViewsWithIds.put(R.id.rv_cover, 8);
        // These views are found by id: pl_cover, rv_cover and cl_bottom fill slots 7 to 9, while
        // slots 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.cl_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView from slot 1 with no public field; its visibility follows whether the sticker has a
     * label.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public AdapterStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: tagged views fill 0 to 6 and the ids above fill 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.quatato.xmini.widget.ProportionLayout) bindings[7]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.clBuy.setTag(null);
        this.ivVip.setTag(null);
        // The root ConstraintLayout is held privately; the public fields cover only its children.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCount.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes every bound view.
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
        // 21 matches the id that setSticker notifies with; any other id is refused.
        if (21 == variableId) {
            setSticker((com.quatato.xmini.data.bean.StickerClassifyDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSticker(@Nullable com.quatato.xmini.data.bean.StickerClassifyDo Sticker) {
        // The sticker is stored before 0x1 is raised, so the pass that sees the bit reads the new
        // value.
        this.mSticker = Sticker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping out the flags under the lock makes any update during this pass schedule a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerClassifyDo sticker = mSticker;
        Drawable clBuyBackground = null;
        int ivVipVisibility = 0;
        int labelVisibility = 0;
        int tvStatusTextColor = 0;
        String stickerName = null;
        String tvCountText = null;
        String authString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int stickerNum = 0;
            int stickerSaleType = 0;
            Object stickerLabel = null;
            int stickerAuthType = 0;
            // With a null sticker every input keeps its default: 0 for the numbers and null for
            // the label and name.
            if (sticker != null) {
                stickerNum = sticker.getNum();
                stickerSaleType = sticker.getSaleType();
                stickerLabel = sticker.getLabel();
                stickerAuthType = sticker.getAuthType();
                stickerName = sticker.getName();
            }
            // Both comparisons use the enum's getValue, so the sticker's int codes must follow
            // StaticConfig's values.
            boolean isVip = stickerSaleType == StaticConfig.SALE_TYPE.SALE_VIP.getValue();
            // hutool's isNotEmpty is false for null and for empty strings, collections, maps and
            // arrays, and any of these hides the label image.
            boolean hasLabel = ObjectUtil.isNotEmpty(stickerLabel);
            boolean isAuthLoss = stickerAuthType == StaticConfig.AUTH_TYPE.AUTH_LOSS.getValue();
            // Called on every pass, including for a null sticker, in which case it gets 0.
            authString = CommonUtil.INSTANCE.getAuthString(stickerAuthType);

            dirtyFlags |= isVip ? 0x200L : 0x100L;
            dirtyFlags |= hasLabel ? 0x8L : 0x4L;
            if (isAuthLoss) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }

            // The count followed by a fixed suffix; for example, num 12 gives "12" plus the
            // suffix, and a null sticker gives "0" plus the suffix.
            tvCountText = String.valueOf(stickerNum) + "\u679a";
            ivVipVisibility = isVip ? View.VISIBLE : View.GONE;
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
            // AUTH_LOSS gives white text on the theme button background; any other auth type gives
            // text_bab on the f6f background.
            tvStatusTextColor = getColorFromResource(tvStatus, isAuthLoss ? R.color.text_white : R.color.text_bab);
            clBuyBackground = AppCompatResources.getDrawable(clBuy.getContext(), isAuthLoss ? R.drawable.shape_button_theme_bg : R.drawable.shape_button_f6f_bg);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Writes every view whenever 0x1 or 0x2 is set, whether or not its value changed.
            ViewBindingAdapter.setBackground(this.clBuy, clBuyBackground);
            this.ivVip.setVisibility(ivVipVisibility);
            this.mboundView1.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.tvCount, tvCountText);
            TextViewBindingAdapter.setText(this.tvStatus, authString);
            this.tvStatus.setTextColor(tvStatusTextColor);
            TextViewBindingAdapter.setText(this.tvTitle, stickerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
