/*
 * Exposes six views of fragment_store_detail as non-null final fields set once in the protected
 * constructor: a ConstraintLayout, two ImageViews, a TabLayout, a TextView and a ViewPager2.
 * Callers get an instance through inflate, which creates the layout, or bind, which wraps an
 * existing view. Both end in ViewDataBinding with R.layout.fragment_store_detail. Overloads that
 * take no component pass DataBindingUtil's default on to the deprecated forms.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatato.xmini.R;

/**
 * Binding for R.layout.fragment_store_detail. The layout has no variables.
 */
public abstract class FragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabItem;

  @NonNull
  public final TextView tvEgg;

  @NonNull
  public final ViewPager2 vpDetail;

  /**
   * The six views follow the three base arguments in this fixed order, and a subclass must pass
   * them in that order.
   */
  protected FragmentStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView7, ImageView ivBack,
      TabLayout tabItem, TextView tvEgg, ViewPager2 vpDetail) {
    // The base constructor runs first; the view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView7 = imageView7;
    this.ivBack = ivBack;
    this.tabItem = tabItem;
    this.tvEgg = tvEgg;
    this.vpDetail = vpDetail;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, giving a detached view.
    return ViewDataBinding.<FragmentStoreDetailBinding>inflateInternal(inflater, R.layout.fragment_store_detail, null, false, component);
  }

  public static FragmentStoreDetailBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_store_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_store_detail.
    return (FragmentStoreDetailBinding)bind(component, view, R.layout.fragment_store_detail);
  }
}
