/*
 * Gives typed access to the views of the adapter_store_tab layout and to the ItemClassifyDo shown
 * in it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_store_tab, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once by the constructor. mTab is
 * written by the subclass's setTab and read back by getTab.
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
import com.quatato.xmini.data.bean.ItemClassifyDo;

public abstract class AdapterStoreTabBinding extends ViewDataBinding {
  public final ConstraintLayout clTab;

  public final ImageView ivTitle;

  public final TextView tvTitle;

  @Bindable
  protected ItemClassifyDo mTab;

  protected AdapterStoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, ImageView ivTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * AdapterStoreTabBindingImpl implements this by storing the value and scheduling a rebind of the
   * title text.
   */
  public abstract void setTab(@Nullable ItemClassifyDo tab);

  @Nullable
  public ItemClassifyDo getTab() {
    return mTab;
  }

  @NonNull
  public static AdapterStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStoreTabBinding>inflateInternal(inflater, R.layout.adapter_store_tab, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<AdapterStoreTabBinding>inflateInternal(inflater, R.layout.adapter_store_tab, null, false, component);
  }

  public static AdapterStoreTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStoreTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterStoreTabBinding)bind(component, view, R.layout.adapter_store_tab);
  }
}
