/*
 * Gives a popup typed handles on its search EditText, background and close images, and result
 * RecyclerView, plus one bindable CommentModel slot. The static inflate and bind helpers all pass
 * popup_at_list to ViewDataBinding, which creates the concrete subclass. That subclass stores the
 * views here through the constructor and implements setAtModel.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.comment.CommentModel;

/**
 * Binding for R.layout.popup_at_list; cc is the root. The atModel variable is only stored.
 */
public abstract class PopupAtListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final EditText etFind;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Written through setAtModel in the subclass and read back unchanged by getAtModel, so it is
   * null until a model is set.
   */
  @Bindable
  protected CommentModel mAtModel;

  /**
   * Only the subclass calls this, with views already cast from its mapped array.
   */
  protected PopupAtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, EditText etFind, ImageView ivBg, ImageView ivClose,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cc = cc;
    this.etFind = etFind;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  public abstract void setAtModel(@Nullable CommentModel atModel);

  @Nullable
  public CommentModel getAtModel() {
    // Returns the last stored model, or null. It neither runs nor waits for a binding pass.
    return mAtModel;
  }

  @NonNull
  public static PopupAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. attachToRoot false means root only supplies layout parameters, and
    // the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAtListBinding>inflateInternal(inflater, R.layout.popup_at_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PopupAtListBinding>inflateInternal(inflater, R.layout.popup_at_list, null, false, component);
  }

  public static PopupAtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAtListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from popup_at_list. The layout id selects the binding, and the
    // result is cast to this type.
    return (PopupAtListBinding)bind(component, view, R.layout.popup_at_list);
  }
}
