/*
 * Abstract view binding for the title bar layout: it holds non-null references to the bar's views
 * plus the bound BaseViewModel, and its static methods create instances. Each inflate overload
 * without a component passes DataBindingUtil's default component to a deprecated overload that
 * calls inflateInternal with R.layout.layout_title. bind goes through ViewDataBinding.bind, which
 * asks the mapper for the concrete class, here LayoutTitleBindingImpl.
 */
package com.quatato.libcom.databinding;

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

import com.quatato.libcom.R;
import com.quatato.libcom.base.BaseViewModel;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final View viewRed;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * LayoutTitleBindingImpl passes 0 for _localFieldCount because it observes no fields, and
   * supplies the views in this parameter order.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ImageView ivBack, ImageView ivMenu, TextView tvMenu,
      TextView tvTitleText, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
    this.tvTitleText = tvTitleText;
    this.viewRed = viewRed;
  }

  /**
   * LayoutTitleBindingImpl implements this by storing the value only.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated bar is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the bar is created detached and without parent layout params.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds LayoutTitleBindingImpl for this layout id; a view
    // whose tag does not match makes the mapper throw.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
