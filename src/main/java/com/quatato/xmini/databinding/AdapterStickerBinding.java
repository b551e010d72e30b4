/*
 * Declares the binding for the adapter_sticker layout. It holds eight views of one sticker list
 * item as final fields, next to a bindable StickerClassifyDo. The inflate overloads create the
 * layout through inflateInternal, with or without a parent, and the bind overloads wrap a view
 * already inflated from it. setSticker is abstract; the concrete binding stores mSticker and
 * schedules a rebind that fills the title, count, status and badges, while getSticker returns the
 * stored value.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.StickerClassifyDo;
import com.quatato.xmini.widget.ProportionLayout;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterStickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ProportionLayout plCover;

  @NonNull
  public final RoundishImageView rvCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Sticker last passed to setSticker; it stays null until set, and while it is null the subclass
   * shows a zero count and no title.
   */
  @Bindable
  protected StickerClassifyDo mSticker;

  /**
   * Takes views already found in the inflated hierarchy; the subclass reads them from a bindings
   * array in a different order, so they must arrive in exactly this parameter order.
   */
  protected AdapterStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clBuy, ImageView ivVip, ProportionLayout plCover,
      RoundishImageView rvCover, TextView tvCount, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clBuy = clBuy;
    this.ivVip = ivVip;
    this.plCover = plCover;
    this.rvCover = rvCover;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setSticker(@Nullable StickerClassifyDo sticker);

  @Nullable
  public StickerClassifyDo getSticker() {
    return mSticker;
  }

  @NonNull
  public static AdapterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component; with attachToRoot true the view is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStickerBinding>inflateInternal(inflater, R.layout.adapter_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller attaches the view.
    return ViewDataBinding.<AdapterStickerBinding>inflateInternal(inflater, R.layout.adapter_sticker, null, false, component);
  }

  public static AdapterStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_sticker, because the binding is
    // resolved by that layout.
    return (AdapterStickerBinding)bind(component, view, R.layout.adapter_sticker);
  }
}
