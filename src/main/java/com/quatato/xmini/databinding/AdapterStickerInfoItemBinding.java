/*
 * Declares the binding for adapter_sticker_info_item, a layout that binds no data and exposes only
 * its ivItem image view. The inflate overloads build the layout through inflateInternal,
 * optionally into a parent, and bind wraps a view already inflated from it. There is no bindable
 * variable, so anything shown in ivItem has to be set on the view directly.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public abstract class AdapterStickerInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  /**
   * Only the image view is passed in; the root ProportionLayout is kept by the subclass.
   */
  protected AdapterStickerInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
  }

  @NonNull
  public static AdapterStickerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component; attachToRoot decides whether the view
    // is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStickerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterStickerInfoItemBinding>inflateInternal(inflater, R.layout.adapter_sticker_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterStickerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterStickerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the view comes back detached, with no parent layout params applied.
    return ViewDataBinding.<AdapterStickerInfoItemBinding>inflateInternal(inflater, R.layout.adapter_sticker_info_item, null, false, component);
  }

  public static AdapterStickerInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStickerInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_sticker_info_item for the cast to hold.
    return (AdapterStickerInfoItemBinding)bind(component, view, R.layout.adapter_sticker_info_item);
  }
}
