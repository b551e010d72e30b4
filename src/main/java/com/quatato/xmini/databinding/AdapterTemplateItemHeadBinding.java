/*
 * Exposes the single image view of the adapter_template_item_head layout and holds an ItemInfoDo
 * for it. All inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.adapter_template_item_head. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The item is stored by setItemInfo in the subclass and
 * returned by getItemInfo; in AdapterTemplateItemHeadBindingImpl, storing it triggers no view
 * update.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.ItemInfoDo;

public abstract class AdapterTemplateItemHeadBinding extends ViewDataBinding {
  public final ImageView imageView3;

  /**
   * Holds the value for callers of getItemInfo; no view in this layout is bound to it.
   */
  @Bindable
  protected ItemInfoDo mItemInfo;

  protected AdapterTemplateItemHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
  }

  public abstract void setItemInfo(@Nullable ItemInfoDo itemInfo);

  @Nullable
  public ItemInfoDo getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static AdapterTemplateItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTemplateItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTemplateItemHeadBinding>inflateInternal(inflater, R.layout.adapter_template_item_head, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTemplateItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTemplateItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTemplateItemHeadBinding>inflateInternal(inflater, R.layout.adapter_template_item_head, null, false, component);
  }

  public static AdapterTemplateItemHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTemplateItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing adapter_template_item_head view instead of inflating a new one.
    return (AdapterTemplateItemHeadBinding)bind(component, view, R.layout.adapter_template_item_head);
  }
}
