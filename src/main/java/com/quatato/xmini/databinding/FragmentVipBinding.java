/*
 * Exposes the views of R.layout.fragment_vip as final fields and holds one bindable VipModel, so a
 * screen can reach its payment rows, price text, lists and header without findViewById. Every
 * static inflate and bind entry point hands that layout id to ViewDataBinding, and the concrete
 * subclass fills the fields from its mapped view array and does all rebinding. Callers inflate or
 * bind first, then pass a model through setViewModel; getViewModel then returns it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.vip.VipModel;
import com.quatato.xmini.widget.AnimNumberView;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final AnimNumberView animNum;

  @NonNull
  public final ConstraintLayout clAliPay;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final ConstraintLayout clWechatPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundishImageView rivHead;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvTq;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreemptBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTittle;

  /**
   * Written only through the subclass's setViewModel and read back unchanged by getViewModel, so
   * it stays null until a model is set.
   */
  @Bindable
  protected VipModel mViewModel;

  /**
   * Only the subclass calls this, with each view already cast. _localFieldCount tells the base
   * class how many observable fields it may track, which is 1 in FragmentVipBindingImpl because it
   * watches only payType.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimNumberView animNum, ConstraintLayout clAliPay, ConstraintLayout clSpace,
      ConstraintLayout clWechatPay, ImageView ivBack, ImageView ivVip, RoundishImageView rivHead,
      RecyclerView rvItem, RecyclerView rvTq, TextView tvBuy, TextView tvName,
      TextView tvPreemptBuy, TextView tvPrice, TextView tvTime, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animNum = animNum;
    this.clAliPay = clAliPay;
    this.clSpace = clSpace;
    this.clWechatPay = clWechatPay;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.rivHead = rivHead;
    this.rvItem = rvItem;
    this.rvTq = rvTq;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvPreemptBuy = tvPreemptBuy;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTittle = tvTittle;
  }

  /**
   * The implementation stores the model, sets a dirty bit and schedules a rebind, so the check
   * images follow the new model's payType on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable VipModel viewModel);

  @Nullable
  public VipModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false the root only supplies layout
    // parameters, and the caller must add getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. The layout id decides which binding class inflateInternal
    // builds, and the result is cast to this type.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_vip. The layout id tells the base class
    // which binding to create for it.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
