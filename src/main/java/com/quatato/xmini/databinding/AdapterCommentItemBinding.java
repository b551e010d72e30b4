/*
 * Declares the seven typed views and the CommentDo variable of the adapter_comment_item layout,
 * plus static inflate and bind helpers for that layout. A subclass fills the final view fields
 * through the protected constructor and implements setComment. getComment hands back the last
 * stored CommentDo, or null before one is set.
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
import com.quatato.xmini.data.bean.CommentDo;
import com.quatato.xmini.widget.CommentSecondView;

public abstract class AdapterCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CommentSecondView cvSecond;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected CommentDo mComment;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * order. Four of them are TextViews, so a swap would still compile but wire the wrong views.
   */
  protected AdapterCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, CommentSecondView cvSecond, ImageView ivHead, TextView tvContent,
      TextView tvName, TextView tvOpt, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.cvSecond = cvSecond;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOpt = tvOpt;
    this.tvTime = tvTime;
  }

  public abstract void setComment(@Nullable CommentDo comment);

  @Nullable
  public CommentDo getComment() {
    return mComment;
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is given. The deprecated overloads let a caller pass
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapterCommentItemBinding>inflateInternal(inflater, R.layout.adapter_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<AdapterCommentItemBinding>inflateInternal(inflater, R.layout.adapter_comment_item, null, false, component);
  }

  @NonNull
  public static AdapterCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view. The cast expects a view inflated from adapter_comment_item.
    return (AdapterCommentItemBinding)bind(component, view, R.layout.adapter_comment_item);
  }
}
