/*
 * Abstract binding for the popup_task layout: it holds final references to eight views and a
 * bindable TaskModel, and offers static inflate and bind factories that all resolve to
 * ViewDataBinding's inflateInternal or bind with R.layout.popup_task. Subclasses implement
 * setTaskModel, which stores the model and drives the view updates, while getTaskModel returns
 * whatever was last stored, possibly null.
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
import com.quatato.xmini.ui.task.TaskModel;

public abstract class PopupTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNom;

  @NonNull
  public final View viewDay;

  @NonNull
  public final View viewNom;

  @Bindable
  protected TaskModel mTaskModel;

  /**
   * _localFieldCount tells the base class how many observable fields can be registered; the
   * concrete subclass passes 1.
   */
  protected PopupTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, ImageView ivClose, ConstraintLayout root, RecyclerView rvTask,
      TextView tvDay, TextView tvNom, View viewDay, View viewNom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.root = root;
    this.rvTask = rvTask;
    this.tvDay = tvDay;
    this.tvNom = tvNom;
    this.viewDay = viewDay;
    this.viewNom = viewNom;
  }

  public abstract void setTaskModel(@Nullable TaskModel taskModel);

  @Nullable
  public TaskModel getTaskModel() {
    return mTaskModel;
  }

  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_task and returns its binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<PopupTaskBinding>inflateInternal(inflater, R.layout.popup_task, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<PopupTaskBinding>inflateInternal(inflater, R.layout.popup_task, null, false, component);
  }

  public static PopupTaskBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated from popup_task instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static PopupTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (PopupTaskBinding)bind(component, view, R.layout.popup_task);
  }
}
