/*
 * Gives typed access to the ten views of the sticker info popup, plus one bindable value,
 * mStickerInfo. The static inflate and bind overloads all use R.layout.popup_sticker_info. The
 * shorter forms fill in DataBindingUtil's default component, and the deprecated forms take a
 * component object explicitly. The concrete subclass passes the views it found to the protected
 * constructor, which stores them in final fields. It also implements setStickerInfo, which is the
 * only path by which a value reaches mStickerInfo for getStickerInfo to return.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.StickerClassifyDo;
import com.quatato.xmini.widget.RoundishImageView;

/**
 * Binding for R.layout.popup_sticker_info, showing one StickerClassifyDo (stickerInfo).
 */
public abstract class PopupStickerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundishImageView rvHead;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setStickerInfo stores a value, and getStickerInfo returns exactly what is
   * held here.
   */
  @Bindable
  protected StickerClassifyDo mStickerInfo;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged, and every view argument is
   * assigned to the field of the same name.
   */
  protected PopupStickerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, ImageView ivClose, RecyclerView recyclerView,
      ConstraintLayout root, RoundishImageView rvHead, TextView textView15, TextView tvAuthor,
      TextView tvGet, TextView tvInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.root = root;
    this.rvHead = rvHead;
    this.textView15 = textView15;
    this.tvAuthor = tvAuthor;
    this.tvGet = tvGet;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation that does not assign mStickerInfo leaves getStickerInfo returning null.
   */
  public abstract void setStickerInfo(@Nullable StickerClassifyDo stickerInfo);

  @Nullable
  public StickerClassifyDo getStickerInfo() {
    // Returns the stored reference, which is null if nothing has been set.
    return mStickerInfo;
  }

  @NonNull
  public static PopupStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<PopupStickerInfoBinding>inflateInternal(inflater, R.layout.popup_sticker_info, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container before it can be shown.
    return ViewDataBinding.<PopupStickerInfoBinding>inflateInternal(inflater, R.layout.popup_sticker_info, null, false, component);
  }

  public static PopupStickerInfoBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStickerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (PopupStickerInfoBinding)bind(component, view, R.layout.popup_sticker_info);
  }
}
