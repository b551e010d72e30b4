/*
 * Declares the binding for the popup_buy layout. Final fields hold its views, and mBuyItem holds
 * the StoreModel that the layout reads. Static inflate and bind overloads create an instance or
 * attach one to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.popup_buy, and every bind overload ends in the inherited bind with the same id,
 * with the result cast to this type. The model is set through setBuyItem, which
 * PopupBuyBindingImpl implements to store it and schedule a rebind.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.store.StoreModel;

public abstract class PopupBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llEgg;

  @NonNull
  public final LinearLayout llVip;

  /**
   * Receives slot 0 of the mapped view array, which is the layout's root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvEgg;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View view;

  @Bindable
  protected StoreModel mBuyItem;

  /**
   * Assigns the views in parameter order. Several parameters share a type (ImageView,
   * LinearLayout, TextView), so a caller that swaps two of them still compiles but wires the wrong
   * views.
   */
  protected PopupBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, ImageView ivAd, ImageView ivClose, LinearLayout llAd,
      LinearLayout llEgg, LinearLayout llVip, ConstraintLayout root, TextView tvAd, TextView tvEgg,
      TextView tvItem, TextView tvVip, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.llAd = llAd;
    this.llEgg = llEgg;
    this.llVip = llVip;
    this.root = root;
    this.tvAd = tvAd;
    this.tvEgg = tvEgg;
    this.tvItem = tvItem;
    this.tvVip = tvVip;
    this.view = view;
  }

  public abstract void setBuyItem(@Nullable StoreModel buyItem);

  @Nullable
  public StoreModel getBuyItem() {
    return mBuyItem;
  }

  @NonNull
  public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the caller need not pass one. When attachToRoot is
    // false, the parent is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBuyBinding>inflateInternal(inflater, R.layout.popup_buy, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<PopupBuyBinding>inflateInternal(inflater, R.layout.popup_buy, null, false, component);
  }

  public static PopupBuyBinding bind(@NonNull View view) {
    // Expects a view already inflated from popup_buy. The layout id tells the library which
    // binding to build for that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static PopupBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupBuyBinding)bind(component, view, R.layout.popup_buy);
  }
}
