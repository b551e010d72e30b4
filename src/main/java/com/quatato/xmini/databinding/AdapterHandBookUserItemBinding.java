/*
 * Holds nine view references and the bookInfo variable for the user handbook list item, typed to
 * UserHandbookDo. Static factories inflate adapter_hand_book_user_item or bind an existing view.
 * Overloads without a component use DataBindingUtil's default component and delegate; the others
 * end in ViewDataBinding.inflateInternal or bind.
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
import com.quatato.xmini.data.bean.UserHandbookDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterHandBookUserItemBinding extends ViewDataBinding {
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
   * Written only through setBookInfo, which a concrete subclass implements so the value reaches
   * the views. getBookInfo returns the last value set, or null before the first.
   */
  @Bindable
  protected UserHandbookDo mBookInfo;

  /**
   * The argument order from the subclass must match this parameter list. Because several views
   * share a type, swapping two ImageViews or two TextViews would compile but bind the wrong views.
   */
  protected AdapterHandBookUserItemBinding(Object _bindingComponent, View _root,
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

  public abstract void setBookInfo(@Nullable UserHandbookDo bookInfo);

  @Nullable
  public UserHandbookDo getBookInfo() {
    return mBookInfo;
  }

  @NonNull
  public static AdapterHandBookUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<AdapterHandBookUserItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHandBookUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view stands alone, with no container's
    // layout parameters.
    return ViewDataBinding.<AdapterHandBookUserItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_user_item, null, false, component);
  }

  public static AdapterHandBookUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHandBookUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_hand_book_user_item, and the result is cast to this type.
    return (AdapterHandBookUserItemBinding)bind(component, view, R.layout.adapter_hand_book_user_item);
  }
}
