/*
 * Declares the typed view holder for the adapter_user_item layout, exposing five child views and
 * one bindable FindResultDo. All inflate and bind overloads end in ViewDataBinding with that
 * layout id, which yields the concrete subclass implementing setUser. Callers get a binding from a
 * factory and then call setUser; the row fills on the next rebind.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.FindResultDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundishImageView rvHead;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * This is null until setUser runs, and getUser hands back the last value set.
   */
  @Bindable
  protected FindResultDo mUser;

  /**
   * The subclass passes in views it has already found and cast. The parent keeps _localFieldCount
   * for its own field tracking.
   */
  protected AdapterUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVip, RoundishImageView rvHead, TextView tvCare, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVip = ivVip;
    this.rvHead = rvHead;
    this.tvCare = tvCare;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setUser(@Nullable FindResultDo user);

  @Nullable
  public FindResultDo getUser() {
    return mUser;
  }

  @NonNull
  public static AdapterUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the global default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<AdapterUserItemBinding>inflateInternal(inflater, R.layout.adapter_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned row has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<AdapterUserItemBinding>inflateInternal(inflater, R.layout.adapter_user_item, null, false, component);
  }

  @NonNull
  public static AdapterUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated adapter_user_item layout.
    return (AdapterUserItemBinding)bind(component, view, R.layout.adapter_user_item);
  }
}
