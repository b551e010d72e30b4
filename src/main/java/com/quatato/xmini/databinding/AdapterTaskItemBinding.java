/*
 * Gives typed access to the three text views of the adapter_task_item layout and to the TaskDto
 * bound to it. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.adapter_task_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once in the constructor, and
 * mTask is written through setTask and read back by getTask.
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
import com.quatato.xmini.data.bean.TaskDto;

public abstract class AdapterTaskItemBinding extends ViewDataBinding {
  public final TextView tvFinish;

  public final TextView tvInfo;

  public final TextView tvTitle;

  @Bindable
  protected TaskDto mTask;

  protected AdapterTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinish, TextView tvInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinish = tvFinish;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Concrete subclasses decide how the task reaches the views; this class only declares the
   * setter.
   */
  public abstract void setTask(@Nullable TaskDto task);

  @Nullable
  public TaskDto getTask() {
    return mTask;
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTaskItemBinding>inflateInternal(inflater, R.layout.adapter_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTaskItemBinding>inflateInternal(inflater, R.layout.adapter_task_item, null, false, component);
  }

  public static AdapterTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from adapter_task_item instead of inflating a new one.
    return (AdapterTaskItemBinding)bind(component, view, R.layout.adapter_task_item);
  }
}
