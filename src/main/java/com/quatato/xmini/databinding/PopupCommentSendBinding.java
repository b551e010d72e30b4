/*
 * Declares the binding for the popup_comment_send layout. Public final fields expose a root
 * ConstraintLayout, a MsgEditText and two text views, and mSendModel holds a CommentModel. Static
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.popup_comment_send.
 * The bind overloads attach to a view already inflated from that layout.
 * PopupCommentSendBindingImpl fills the fields and implements setSendModel.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.comment.CommentModel;
import com.quatato.xmini.widget.MsgEditText;

public abstract class PopupCommentSendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final MsgEditText msgEditText;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected CommentModel mSendModel;

  /**
   * The two TextView parameters share a type, so passing tvAt and tvSend in swapped order still
   * compiles but exposes the wrong views.
   */
  protected PopupCommentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, MsgEditText msgEditText, TextView tvAt, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cc = cc;
    this.msgEditText = msgEditText;
    this.tvAt = tvAt;
    this.tvSend = tvSend;
  }

  public abstract void setSendModel(@Nullable CommentModel sendModel);

  @Nullable
  public CommentModel getSendModel() {
    return mSendModel;
  }

  @NonNull
  public static PopupCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent supplies only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCommentSendBinding>inflateInternal(inflater, R.layout.popup_comment_send, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached until the caller adds it somewhere.
    return ViewDataBinding.<PopupCommentSendBinding>inflateInternal(inflater, R.layout.popup_comment_send, null, false, component);
  }

  public static PopupCommentSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static PopupCommentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for a view inflated from
    // popup_comment_send.
    return (PopupCommentSendBinding)bind(component, view, R.layout.popup_comment_send);
  }
}
