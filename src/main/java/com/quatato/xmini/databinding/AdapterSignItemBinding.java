/*
 * Declares the binding for the adapter_sign_item layout. It holds the seven views of one sign-in
 * day cell as final fields, next to a bindable SignDto, and its static methods either inflate the
 * layout or attach to a view already inflated from it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.adapter_sign_item. setSignDay is abstract; the concrete
 * binding stores mSignDay and schedules a rebind, while getSignDay only reads the field.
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
import com.quatato.xmini.data.bean.SignDto;

public abstract class AdapterSignItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDay;

  @NonNull
  public final ImageView ivCai;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View viewBg;

  /**
   * Last SignDto passed to setSignDay; it stays null until one is set, and the subclass reads it
   * on each binding pass.
   */
  @Bindable
  protected SignDto mSignDay;

  /**
   * Receives views the subclass has already found in the inflated hierarchy and stores them
   * unchanged; the fields are final, so they always refer to these same views.
   */
  protected AdapterSignItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDay, ImageView ivCai, ImageView ivItem, ImageView ivLight, TextView tvDay,
      TextView tvItem, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDay = clDay;
    this.ivCai = ivCai;
    this.ivItem = ivItem;
    this.ivLight = ivLight;
    this.tvDay = tvDay;
    this.tvItem = tvItem;
    this.viewBg = viewBg;
  }

  public abstract void setSignDay(@Nullable SignDto signDay);

  @Nullable
  public SignDto getSignDay() {
    return mSignDay;
  }

  @NonNull
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component; with attachToRoot true the new view is
    // added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSignItemBinding>inflateInternal(inflater, R.layout.adapter_sign_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<AdapterSignItemBinding>inflateInternal(inflater, R.layout.adapter_sign_item, null, false, component);
  }

  public static AdapterSignItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSignItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_sign_item, since the binding is looked
    // up by that layout.
    return (AdapterSignItemBinding)bind(component, view, R.layout.adapter_sign_item);
  }
}
