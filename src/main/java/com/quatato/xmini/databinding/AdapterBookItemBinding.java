/*
 * Holds direct references to the eleven views of the adapter_book_item layout and to one bindable
 * HandbookFolderDo, so a list row can be filled without looking views up. Callers get an instance
 * in one of two ways. inflate inflates the layout and builds its binding, while bind wraps a view
 * already inflated from that layout. Both end in the concrete subclass constructor, which resolves
 * the views and passes them here. Row data goes in through setBookInfo and is read back with
 * getBookInfo.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.HandbookFolderDo;
import com.quatato.xmini.widget.RoundishImageView;

/**
 * Binding for R.layout.adapter_book_item, one HandbookFolderDo (bookInfo) per row.
 */
public abstract class AdapterBookItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivKouzi;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RoundishImageView rvCover;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value the concrete setter stored; null until setBookInfo is first called. getBookInfo
   * only reads it.
   */
  @Bindable
  protected HandbookFolderDo mBookInfo;

  /**
   * The views arrive already resolved from the inflated hierarchy and are kept as final fields, so
   * they stay the same for the life of the binding. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected AdapterBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView23, ImageView imageView24, ImageView imageView4, ImageView ivBg,
      ImageView ivKouzi, ImageView ivSetting, ImageView ivShare, LinearLayout linearLayout6,
      RoundishImageView rvCover, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView4 = imageView4;
    this.ivBg = ivBg;
    this.ivKouzi = ivKouzi;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.linearLayout6 = linearLayout6;
    this.rvCover = rvCover;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Only declared here; storing the value and any view updates are left to the concrete subclass.
   */
  public abstract void setBookInfo(@Nullable HandbookFolderDo bookInfo);

  @Nullable
  public HandbookFolderDo getBookInfo() {
    return mBookInfo;
  }

  @NonNull
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_book_item under root, attaching it only when attachToRoot
    // is true, and returns the binding built for it.
    return ViewDataBinding.<AdapterBookItemBinding>inflateInternal(inflater, R.layout.adapter_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching, so the caller must add the
    // row's root view itself.
    return ViewDataBinding.<AdapterBookItemBinding>inflateInternal(inflater, R.layout.adapter_book_item, null, false, component);
  }

  public static AdapterBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from adapter_book_item; the result is cast to this type.
    return (AdapterBookItemBinding)bind(component, view, R.layout.adapter_book_item);
  }
}
