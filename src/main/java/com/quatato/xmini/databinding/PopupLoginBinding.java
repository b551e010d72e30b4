/*
 * Declares the binding for the popup_login layout. Final fields expose its views: input fields for
 * phone and code, image views, clickable rows and labels. mLoginModel holds the LoginModel that
 * the layout's data section names. Static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.popup_login, and the bind overloads attach to a
 * view already inflated from it. The concrete subclass the library returns fills the fields
 * through the protected constructor and implements setLoginModel.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.login.LoginModel;

public abstract class PopupLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cc;

  /**
   * etCode and etPhone share the EditText type, so the library's slot order alone decides which
   * field gets which input.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field is typed ConstraintLayout, and it is distinct from cc, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneLogin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSelectTips;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOther;

  @Bindable
  protected LoginModel mLoginModel;

  /**
   * Assigns the views in parameter order. Many parameters share a type (ConstraintLayout,
   * EditText, ImageView, LinearLayout, TextView), so a swapped argument still compiles but exposes
   * the wrong view.
   */
  protected PopupLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, EditText etCode, EditText etPhone, ImageView ivAgree, ImageView ivBg,
      ImageView ivClose, ConstraintLayout linearLayout, LinearLayout llInputCode,
      LinearLayout llInputPhone, LinearLayout llPhone, LinearLayout llPhoneLogin,
      LinearLayout llQq, LinearLayout llSelectTips, LinearLayout llWechat, TextView tvAgree,
      TextView tvGetCode, TextView tvOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cc = cc;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.llInputCode = llInputCode;
    this.llInputPhone = llInputPhone;
    this.llPhone = llPhone;
    this.llPhoneLogin = llPhoneLogin;
    this.llQq = llQq;
    this.llSelectTips = llSelectTips;
    this.llWechat = llWechat;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
    this.tvOther = tvOther;
  }

  public abstract void setLoginModel(@Nullable LoginModel loginModel);

  @Nullable
  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent supplies only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLoginBinding>inflateInternal(inflater, R.layout.popup_login, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<PopupLoginBinding>inflateInternal(inflater, R.layout.popup_login, null, false, component);
  }

  public static PopupLoginBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below, which passes
    // R.layout.popup_login so that the library builds the binding for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static PopupLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from popup_login, because that is the binding
    // the library creates for this layout id.
    return (PopupLoginBinding)bind(component, view, R.layout.popup_login);
  }
}
