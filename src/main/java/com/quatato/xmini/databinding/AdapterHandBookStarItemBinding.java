/*
 * Holds the nine view references and the bookInfo variable for the starred handbook list item,
 * typed to StarHandbookBean. Static factories inflate adapter_hand_book_star_item or bind an
 * existing view. Overloads without a component use DataBindingUtil's default component and
 * delegate; the rest end in ViewDataBinding.inflateInternal or bind.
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
import com.quatato.xmini.data.bean.StarHandbookBean;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterHandBookStarItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final RoundishImageView ivBook;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTittle;

  /**
   * Changed only through the abstract setBookInfo, whose implementation must also mark the binding
   * dirty so the new bean reaches the views. It stays null until first set.
   */
  @Bindable
  protected StarHandbookBean mBookInfo;

  /**
   * The parameter order must match the argument order the subclass uses. Several views share a
   * type, so swapping two ImageViews or two TextViews would still compile but bind the wrong
   * views.
   */
  protected AdapterHandBookStarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvHead, RoundishImageView ivBook, ImageView ivCollect,
      ImageView ivHead, ImageView ivLike, TextView tvAuthor, TextView tvCollectNum,
      TextView tvLikeNum, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHead = cvHead;
    this.ivBook = ivBook;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.tvAuthor = tvAuthor;
    this.tvCollectNum = tvCollectNum;
    this.tvLikeNum = tvLikeNum;
    this.tvTittle = tvTittle;
  }

  public abstract void setBookInfo(@Nullable StarHandbookBean bookInfo);

  @Nullable
  public StarHandbookBean getBookInfo() {
    return mBookInfo;
  }

  @NonNull
  public static AdapterHandBookStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters; with true, the new view is also
    // added to root.
    return ViewDataBinding.<AdapterHandBookStarItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_star_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHandBookStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<AdapterHandBookStarItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_star_item, null, false, component);
  }

  public static AdapterHandBookStarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHandBookStarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_hand_book_star_item, and the result is cast to this type.
    return (AdapterHandBookStarItemBinding)bind(component, view, R.layout.adapter_hand_book_star_item);
  }
}
