/*
 * Declares the typed view holder for the adapter_vip_tq layout, with a single ImageView field,
 * ivIcon, and one bindable TabTittleBean. Each inflate and bind factory passes that layout id to
 * ViewDataBinding, which returns the concrete subclass that implements setVipTq. Callers obtain a
 * binding this way and then set the bean.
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
import com.quatato.xmini.data.bean.TabTittleBean;

public abstract class AdapterVipTqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * This is null until setVipTq runs, and getVipTq returns the last value set.
   */
  @Bindable
  protected TabTittleBean mVipTq;

  protected AdapterVipTqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setVipTq(@Nullable TabTittleBean vipTq);

  @Nullable
  public TabTittleBean getVipTq() {
    return mVipTq;
  }

  @NonNull
  public static AdapterVipTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<AdapterVipTqBinding>inflateInternal(inflater, R.layout.adapter_vip_tq, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVipTqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipTqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is returned detached.
    return ViewDataBinding.<AdapterVipTqBinding>inflateInternal(inflater, R.layout.adapter_vip_tq, null, false, component);
  }

  @NonNull
  public static AdapterVipTqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipTqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated adapter_vip_tq layout.
    return (AdapterVipTqBinding)bind(component, view, R.layout.adapter_vip_tq);
  }
}
