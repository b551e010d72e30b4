/*
 * Declares the binding for a reward item row in the adapter_reward_item layout, holding an image,
 * a label and a plain View. It has no bindable variable, so callers set view content directly
 * through these fields. The static inflate and bind overloads all resolve to that layout id, and
 * the ones without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public abstract class AdapterRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view11;

  protected AdapterRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem, TextView tvItem, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.view11 = view11;
  }

  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout parameters; attachToParent controls whether the row is added to it.
    return ViewDataBinding.<AdapterRewardItemBinding>inflateInternal(inflater, R.layout.adapter_reward_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRewardItemBinding>inflateInternal(inflater, R.layout.adapter_reward_item, null, false, component);
  }

  public static AdapterRewardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRewardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from adapter_reward_item.
    return (AdapterRewardItemBinding)bind(component, view, R.layout.adapter_reward_item);
  }
}
