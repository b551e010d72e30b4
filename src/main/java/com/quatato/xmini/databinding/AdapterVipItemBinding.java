/*
 * Declares the typed view holder for the adapter_vip_item layout. It exposes eight child views,
 * among them a countdown row and price text views, plus one bindable VipGoodsDo. The inflate and
 * bind factories all resolve through ViewDataBinding with that layout id, which returns the
 * concrete subclass implementing setVipItem. Only textView25 receives data through binding
 * expressions; the other fields are plain view references that binding never writes to.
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
import com.quatato.xmini.data.bean.VipGoodsDo;
import com.quatato.xmini.widget.AnimNumberView;

public abstract class AdapterVipItemBinding extends ViewDataBinding {
  @NonNull
  public final AnimNumberView anvCountdown;

  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYuan;

  /**
   * This is null until setVipItem runs, and getVipItem returns the last value set.
   */
  @Bindable
  protected VipGoodsDo mVipItem;

  /**
   * Receives views already located and cast by the subclass, in the order the subclass lists them.
   */
  protected AdapterVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimNumberView anvCountdown, ConstraintLayout clItemBg, ImageView ivLogo,
      LinearLayout llCountdown, TextView textView25, TextView tvOldPrice, TextView tvPrice,
      TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anvCountdown = anvCountdown;
    this.clItemBg = clItemBg;
    this.ivLogo = ivLogo;
    this.llCountdown = llCountdown;
    this.textView25 = textView25;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvYuan = tvYuan;
  }

  public abstract void setVipItem(@Nullable VipGoodsDo vipItem);

  @Nullable
  public VipGoodsDo getVipItem() {
    return mVipItem;
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil's global default before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters even when attachToRoot is false; when it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<AdapterVipItemBinding>inflateInternal(inflater, R.layout.adapter_vip_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is returned detached and without container
    // layout parameters.
    return ViewDataBinding.<AdapterVipItemBinding>inflateInternal(inflater, R.layout.adapter_vip_item, null, false, component);
  }

  @NonNull
  public static AdapterVipItemBinding bind(@NonNull View view) {
    // Uses the global default component for the bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated adapter_vip_item layout for this cast to match.
    return (AdapterVipItemBinding)bind(component, view, R.layout.adapter_vip_item);
  }
}
