/*
 * Exposes the RoundishImageView and title text of the adapter_template_item layout together with
 * the ItemInfoDo bound to it. The four inflate overloads and two bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_template_item. Those without a
 * component supply DataBindingUtil.getDefaultComponent(). Views are fixed at construction.
 * mItemInfo changes through setItemInfo, which AdapterTemplateItemBindingImpl implements by
 * storing the value and scheduling a refresh of tvTittle.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.ItemInfoDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterTemplateItemBinding extends ViewDataBinding {
  public final RoundishImageView ivBook;

  public final TextView tvTittle;

  /**
   * Read by getItemInfo and, in the subclass, by executeBindings to get the item name.
   */
  @Bindable
  protected ItemInfoDo mItemInfo;

  protected AdapterTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundishImageView ivBook, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBook = ivBook;
    this.tvTittle = tvTittle;
  }

  public abstract void setItemInfo(@Nullable ItemInfoDo itemInfo);

  @Nullable
  public ItemInfoDo getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static AdapterTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTemplateItemBinding>inflateInternal(inflater, R.layout.adapter_template_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no container until the
    // caller adds it.
    return ViewDataBinding.<AdapterTemplateItemBinding>inflateInternal(inflater, R.layout.adapter_template_item, null, false, component);
  }

  public static AdapterTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTemplateItemBinding)bind(component, view, R.layout.adapter_template_item);
  }
}
