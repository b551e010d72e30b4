/*
 * Holds the four exposed views of an adapter_background cell and the current ItemInfoDo, and
 * provides static inflate and bind factories that yield the concrete subclass. The subclass's
 * setItemInfo stores the item in mItemInfo and schedules the rebind that turns its fields into
 * view state. getItemInfo just returns the stored value, which stays null until an item is set.
 * All factories reach ViewDataBinding.inflateInternal or bind with R.layout.adapter_background.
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
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.widget.RoundishImageView;

/**
 * Abstract view holder for layout adapter_background. itemInfo is its only variable, and the concrete
 * subclass supplies setItemInfo.
 */
public abstract class AdapterBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RoundishImageView rvBackground;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected ItemInfoDo mItemInfo;

  /**
   * View references are stored as passed in. The local field count goes straight to
   * ViewDataBinding.
   */
  protected AdapterBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, RoundishImageView rvBackground, ImageView ivVip, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.rvBackground = rvBackground;
    this.ivVip = ivVip;
    this.tvStatus = tvStatus;
  }

  /**
   * null is allowed; the subclass then binds as if saleType and authType were both 0.
   */
  public abstract void setItemInfo(@Nullable ItemInfoDo itemInfo);

  @Nullable
  public ItemInfoDo getItemInfo() {
    // Returns null until setItemInfo has been called.
    return mItemInfo;
  }

  @NonNull
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the other overloads follow the same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do for LayoutInflater.inflate.
    return ViewDataBinding.<AdapterBackgroundBinding>inflateInternal(inflater, R.layout.adapter_background, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so parent-derived layout parameters are not
    // applied.
    return ViewDataBinding.<AdapterBackgroundBinding>inflateInternal(inflater, R.layout.adapter_background, null, false, component);
  }

  @NonNull
  public static AdapterBackgroundBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_background layout, or the cast fails.
    return (AdapterBackgroundBinding)bind(component, view, R.layout.adapter_background);
  }
}
