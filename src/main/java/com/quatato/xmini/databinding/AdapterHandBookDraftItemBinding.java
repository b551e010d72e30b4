/*
 * Holds the view references and the bookInfo variable for the draft handbook list item, with
 * static factories that inflate adapter_hand_book_draft_item or attach to a view already inflated
 * from it. Each factory without a component argument fetches DataBindingUtil's default component
 * and delegates to its overload. The overloads that take a component end in
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class AdapterHandBookDraftItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvHead;

  @NonNull
  public final RoundishImageView ivBook;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTittle;

  /**
   * Set only through setBookInfo, which a concrete subclass must implement so the new value also
   * reaches the views. getBookInfo returns the last value set, or null before the first.
   */
  @Bindable
  protected HandbookDo mBookInfo;

  protected AdapterHandBookDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvHead, RoundishImageView ivBook, ImageView ivHead, TextView tvAuthor,
      TextView tvTittle) {
    // Each view is resolved by the caller and stored once. Because the fields are final, a binding
    // keeps the views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHead = cvHead;
    this.ivBook = ivBook;
    this.ivHead = ivHead;
    this.tvAuthor = tvAuthor;
    this.tvTittle = tvTittle;
  }

  public abstract void setBookInfo(@Nullable HandbookDo bookInfo);

  @Nullable
  public HandbookDo getBookInfo() {
    return mBookInfo;
  }

  @NonNull
  public static AdapterHandBookDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<AdapterHandBookDraftItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_draft_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHandBookDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHandBookDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view stands alone, with no
    // container's layout parameters.
    return ViewDataBinding.<AdapterHandBookDraftItemBinding>inflateInternal(inflater, R.layout.adapter_hand_book_draft_item, null, false, component);
  }

  public static AdapterHandBookDraftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHandBookDraftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_hand_book_draft_item, and the result is cast to this type.
    return (AdapterHandBookDraftItemBinding)bind(component, view, R.layout.adapter_hand_book_draft_item);
  }
}
