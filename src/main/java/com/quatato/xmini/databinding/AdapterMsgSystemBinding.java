/*
 * Declares the binding for a system message row: it exposes three views of the adapter_msg_system
 * layout and the MessageInfoDo being shown, and leaves setMsg to a subclass that updates the
 * views. Every inflate and bind overload ends in the library call for that one layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.quatato.xmini.data.bean.MessageInfoDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterMsgSystemBinding extends ViewDataBinding {
  @NonNull
  public final RoundishImageView rvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only through the subclass's setMsg; getMsg returns null until a message is set.
   */
  @Bindable
  protected MessageInfoDo mMsg;

  protected AdapterMsgSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundishImageView rvHead, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHead = rvHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setMsg(@Nullable MessageInfoDo msg);

  @Nullable
  public MessageInfoDo getMsg() {
    return mMsg;
  }

  @NonNull
  public static AdapterMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added to parent; with false, parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AdapterMsgSystemBinding>inflateInternal(inflater, R.layout.adapter_msg_system, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no layout parameters from a container.
    return ViewDataBinding.<AdapterMsgSystemBinding>inflateInternal(inflater, R.layout.adapter_msg_system, null, false, component);
  }

  public static AdapterMsgSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMsgSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view; the cast assumes the view came from
    // adapter_msg_system.
    return (AdapterMsgSystemBinding)bind(component, view, R.layout.adapter_msg_system);
  }
}
