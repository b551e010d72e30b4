/*
 * Abstract binding for the popup_world_more layout with no variables. It exposes four views, the
 * LinearLayouts llUse and llReport, constraintLayout5 and the root, for the caller to wire up,
 * plus static inflate and bind factories keyed to R.layout.popup_world_more.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public abstract class PopupWorldMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount is the number of observable fields the base class may track; the concrete
   * subclass passes 0 because nothing here is bound.
   */
  protected PopupWorldMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, LinearLayout llReport, LinearLayout llUse,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.llReport = llReport;
    this.llUse = llUse;
    this.root = root;
  }

  @NonNull
  public static PopupWorldMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWorldMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_world_more and returns its binding, adding the view to root
    // only when attachToRoot is true.
    return ViewDataBinding.<PopupWorldMoreBinding>inflateInternal(inflater, R.layout.popup_world_more, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWorldMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupWorldMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<PopupWorldMoreBinding>inflateInternal(inflater, R.layout.popup_world_more, null, false, component);
  }

  public static PopupWorldMoreBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from popup_world_more instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static PopupWorldMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (PopupWorldMoreBinding)bind(component, view, R.layout.popup_world_more);
  }
}
