/*
 * Gives typed access to the card, image and text views of the adapter_user_folder_hand_book_item
 * layout and to the HandbookDo bound to it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_user_folder_hand_book_item. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). View fields are set
 * once by the constructor in the order the subclass passes them. mBookInfo changes through
 * setBookInfo, which AdapterUserFolderHandBookItemBindingImpl implements by scheduling an update
 * of the title and time text.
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

public abstract class AdapterUserFolderHandBookItemBinding extends ViewDataBinding {
  public final CardView cvHead;

  public final RoundishImageView ivBook;

  public final ImageView ivEdit;

  public final ImageView ivHead;

  public final ImageView ivShare;

  public final TextView tvAuthor;

  public final TextView tvTime;

  public final TextView tvTittle;

  /**
   * Read by getBookInfo and by the subclass's executeBindings, which takes the title and
   * createTime from it.
   */
  @Bindable
  protected HandbookDo mBookInfo;

  /**
   * Parameter order must match the casts in the subclass constructor, which passes bindings[4],
   * [3], [7], [5], [8], [6], [2] and [1] for these eight views.
   */
  protected AdapterUserFolderHandBookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvHead, RoundishImageView ivBook, ImageView ivEdit,
      ImageView ivHead, ImageView ivShare, TextView tvAuthor, TextView tvTime, TextView tvTittle) {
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
  public static AdapterUserFolderHandBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserFolderHandBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUserFolderHandBookItemBinding>inflateInternal(inflater, R.layout.adapter_user_folder_hand_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserFolderHandBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterUserFolderHandBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root gets no layout parameters from a container until
    // the caller adds it.
    return ViewDataBinding.<AdapterUserFolderHandBookItemBinding>inflateInternal(inflater, R.layout.adapter_user_folder_hand_book_item, null, false, component);
  }

  public static AdapterUserFolderHandBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserFolderHandBookItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterUserFolderHandBookItemBinding)bind(component, view, R.layout.adapter_user_folder_hand_book_item);
  }
}
