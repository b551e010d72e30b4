/*
 * Binds the fragment_my_message_page layout and exposes its RecyclerView and SwipeRefreshLayout as
 * final fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_my_message_page. The forms without a component
 * argument fill in DataBindingUtil's default one. The instance returned is the concrete subclass
 * chosen for the inflated layout, not this abstract type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quatato.xmini.R;

public abstract class FragmentMyMessagePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Both views are set once and never replaced, so callers may keep references for as long as the
   * binding lives.
   */
  protected FragmentMyMessagePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentMyMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only provides
    // layout params.
    return ViewDataBinding.<FragmentMyMessagePageBinding>inflateInternal(inflater, R.layout.fragment_my_message_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return ViewDataBinding.<FragmentMyMessagePageBinding>inflateInternal(inflater, R.layout.fragment_my_message_page, null, false, component);
  }

  public static FragmentMyMessagePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMessagePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an inflated fragment_my_message_page layout.
    return (FragmentMyMessagePageBinding)bind(component, view, R.layout.fragment_my_message_page);
  }
}
