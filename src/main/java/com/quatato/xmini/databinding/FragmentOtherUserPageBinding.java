/*
 * Binds the fragment_other_user_page layout and exposes its RecyclerView and VpSwipeRefreshLayout
 * as final fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_other_user_page. The forms without a component
 * argument fill in DataBindingUtil's default component. The returned object is the concrete
 * subclass built for that layout.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.base.VpSwipeRefreshLayout;

public abstract class FragmentOtherUserPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final VpSwipeRefreshLayout swipe;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. Both views are assigned
   * once and stay fixed.
   */
  protected FragmentOtherUserPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, VpSwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentOtherUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return ViewDataBinding.<FragmentOtherUserPageBinding>inflateInternal(inflater, R.layout.fragment_other_user_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is inflated detached and without container layout params.
    return ViewDataBinding.<FragmentOtherUserPageBinding>inflateInternal(inflater, R.layout.fragment_other_user_page, null, false, component);
  }

  public static FragmentOtherUserPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherUserPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_other_user_page layout.
    return (FragmentOtherUserPageBinding)bind(component, view, R.layout.fragment_other_user_page);
  }
}
