/*
 * Declares the four typed views and the FindResultDo variable of the adapter_find_user_item
 * layout, with static inflate and bind helpers. Each helper without a component argument forwards
 * the default component to its deprecated twin. That twin inflates or binds
 * R.layout.adapter_find_user_item and casts the result. setUser is left to a subclass, and getUser
 * returns mUser as last stored.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.FindResultDo;

public abstract class AdapterFindUserItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNickId;

  @NonNull
  public final TextView tvNickname;

  /**
   * Stays null until setUser stores a value.
   */
  @Bindable
  protected FindResultDo mUser;

  /**
   * The views are taken in the order cardView2, ivHead, tvNickId, tvNickname. Two of them are
   * TextViews, so swapping them would compile but bind the wrong views.
   */
  protected AdapterFindUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, ImageView ivHead, TextView tvNickId, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.ivHead = ivHead;
    this.tvNickId = tvNickId;
    this.tvNickname = tvNickname;
  }

  public abstract void setUser(@Nullable FindResultDo user);

  @Nullable
  public FindResultDo getUser() {
    return mUser;
  }

  @NonNull
  public static AdapterFindUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFindUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only gets root's layout
    // parameters.
    return ViewDataBinding.<AdapterFindUserItemBinding>inflateInternal(inflater, R.layout.adapter_find_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFindUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFindUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no container layout parameters.
    return ViewDataBinding.<AdapterFindUserItemBinding>inflateInternal(inflater, R.layout.adapter_find_user_item, null, false, component);
  }

  @NonNull
  public static AdapterFindUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFindUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_find_user_item.
    return (AdapterFindUserItemBinding)bind(component, view, R.layout.adapter_find_user_item);
  }
}
