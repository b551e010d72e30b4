/*
 * Declares the holder for the template-page layout's two views, a RecyclerView and a
 * SwipeRefreshLayout, and the static helpers that inflate that layout or wrap an already inflated
 * view. The overloads without a component pass DataBindingUtil's default component. Each path ends
 * in inflateInternal or the base bind, with R.layout.fragment_template_page as the layout.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public abstract class FragmentTemplatePageBinding extends ViewDataBinding {

  public final androidx.recyclerview.widget.RecyclerView rvList;

  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;

  /**
   * The subclass supplies the views after mapping them. They sit in final fields, so they stay
   * fixed for the binding's life.
   */
  protected FragmentTemplatePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipe = swipe;
  }

  @NonNull
  public static FragmentTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attachToParent flag go with the layout id to inflateInternal. The binding is
    // returned whether or not the view was attached.
    return ViewDataBinding.<FragmentTemplatePageBinding>inflateInternal(inflater, R.layout.fragment_template_page, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTemplatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentTemplatePageBinding>inflateInternal(inflater, R.layout.fragment_template_page, null, false, component);
  }

  @NonNull
  public static FragmentTemplatePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplatePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_template_page.
    return (FragmentTemplatePageBinding)bind(component, view, R.layout.fragment_template_page);
  }

}
