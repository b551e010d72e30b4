/*
 * Binds the fragment_my_message layout and exposes its tab strip, toolbar and ViewPager2 as final
 * fields, so callers reach them without findViewById. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_my_message.
 * The shorter forms fill in DataBindingUtil's default component. The object returned is the
 * concrete subclass picked for the inflated layout. Callers use inflate when they need new views
 * and bind when the layout is already inflated.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatato.xmini.R;
import com.quatato.xmini.widget.ToolbarView;

public abstract class FragmentMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabMsg;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ViewPager2 vpMsg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Each view is assigned once here and never replaced.
   */
  protected FragmentMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabMsg, ToolbarView toolbar, ViewPager2 vpMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabMsg = tabMsg;
    this.toolbar = toolbar;
    this.vpMsg = vpMsg;
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentMyMessageBinding>inflateInternal(inflater, R.layout.fragment_my_message, null, false, component);
  }

  public static FragmentMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated fragment_my_message layout, because
    // its layout tag decides which binding class is built.
    return (FragmentMyMessageBinding)bind(component, view, R.layout.fragment_my_message);
  }
}
