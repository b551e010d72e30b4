/*
 * Declares the typed view holder for the adapter_user_folder_handbook layout. It exposes eight
 * child views as final fields and holds one bindable HandbookDo. Every inflate and bind factory
 * passes that layout id to ViewDataBinding, and the library resolves it to the concrete subclass
 * that implements setBookInfo. Callers first get a binding from a factory and then set the book
 * info; the views change on the next rebind, not during the setter call.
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
import com.quatato.xmini.data.bean.HandbookDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class AdapterUserFolderHandbookBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final RoundishImageView ivBook;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTittle;

  /**
   * This is null until setBookInfo runs, and getBookInfo returns whatever was set last.
   */
  @Bindable
  protected HandbookDo mBookInfo;

  /**
   * The subclass looks up the views and passes them in already cast. _localFieldCount tells the
   * parent how many observable fields to track.
   */
  protected AdapterUserFolderHandbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvHead, RoundishImageView ivBook, ImageView ivEdit, ImageView ivHead,
      ImageView ivShare, TextView tvAuthor, TextView tvTime, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHead = cvHead;
    this.ivBook = ivBook;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTittle = tvTittle;
  }

  public abstract void setBookInfo(@Nullable HandbookDo bookInfo);

  @Nullable
  public HandbookDo getBookInfo() {
    return mBookInfo;
  }

  @NonNull
  public static AdapterUserFolderHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, so component-scoped
    // binding adapters come from that global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserFolderHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is left detached.
    return ViewDataBinding.<AdapterUserFolderHandbookBinding>inflateInternal(inflater, R.layout.adapter_user_folder_handbook, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserFolderHandbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserFolderHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AdapterUserFolderHandbookBinding>inflateInternal(inflater, R.layout.adapter_user_folder_handbook, null, false, component);
  }

  @NonNull
  public static AdapterUserFolderHandbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserFolderHandbookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Precondition: view must be the root of an inflated adapter_user_folder_handbook layout for
    // the library to return this binding type.
    return (AdapterUserFolderHandbookBinding)bind(component, view, R.layout.adapter_user_folder_handbook);
  }
}
