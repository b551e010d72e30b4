/*
 * Declares the settings popup's views, from the containers and switches to the text rows, plus a
 * bindable LoginModel, and gives static ways to inflate R.layout.popup_setting or bind an existing
 * view to it. The constructor only stores each view reference in a final field, and turning model
 * state into view state is left to a subclass through the abstract setLoginModel. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take
 * one.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.login.LoginModel;

public abstract class PopupSettingBinding extends ViewDataBinding {
  @Bindable
  protected LoginModel mLoginModel;

  public final ConstraintLayout cc;

  public final ConstraintLayout clAd;

  public final ConstraintLayout clCheer;

  public final ConstraintLayout clClean;

  public final ConstraintLayout clEffect;

  public final ConstraintLayout clManager;

  public final ConstraintLayout clQq;

  public final ConstraintLayout clShare;

  public final ConstraintLayout clSound;

  public final ImageView imageView17;

  public final ImageView imageView18;

  public final ImageView ivAccount;

  public final ImageView ivBg;

  public final ImageView ivCheer;

  public final ImageView ivClean;

  public final ImageView ivClose;

  public final ImageView ivQq;

  public final ImageView ivShare;

  /**
   * This class sets no listener or checked state on the three switches; it only holds them.
   */
  public final Switch swEffect;

  public final Switch swPersonality;

  public final Switch swSound;

  public final TextView tvAccount;

  public final TextView tvCheer;

  public final TextView tvChildren;

  public final TextView tvClean;

  public final TextView tvPrivacy;

  public final TextView tvQq;

  public final TextView tvShare;

  public final TextView tvThird;

  public final TextView tvUser;

  public final TextView tvVersion;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots; each view argument
   * is stored as passed, so a null one stays null in its final field.
   */
  protected PopupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, ConstraintLayout clAd, ConstraintLayout clCheer,
      ConstraintLayout clClean, ConstraintLayout clEffect, ConstraintLayout clManager,
      ConstraintLayout clQq, ConstraintLayout clShare, ConstraintLayout clSound,
      ImageView imageView17, ImageView imageView18, ImageView ivAccount, ImageView ivBg,
      ImageView ivCheer, ImageView ivClean, ImageView ivClose, ImageView ivQq, ImageView ivShare,
      Switch swEffect, Switch swPersonality, Switch swSound, TextView tvAccount, TextView tvCheer,
      TextView tvChildren, TextView tvClean, TextView tvPrivacy, TextView tvQq, TextView tvShare,
      TextView tvThird, TextView tvUser, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cc = cc;
    this.clAd = clAd;
    this.clCheer = clCheer;
    this.clClean = clClean;
    this.clEffect = clEffect;
    this.clManager = clManager;
    this.clQq = clQq;
    this.clShare = clShare;
    this.clSound = clSound;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivAccount = ivAccount;
    this.ivBg = ivBg;
    this.ivCheer = ivCheer;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivShare = ivShare;
    this.swEffect = swEffect;
    this.swPersonality = swPersonality;
    this.swSound = swSound;
    this.tvAccount = tvAccount;
    this.tvCheer = tvCheer;
    this.tvChildren = tvChildren;
    this.tvClean = tvClean;
    this.tvPrivacy = tvPrivacy;
    this.tvQq = tvQq;
    this.tvShare = tvShare;
    this.tvThird = tvThird;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
  }

  public LoginModel getLoginModel() {
    return mLoginModel;
  }

  /**
   * Abstract, so a subclass decides how a new model reaches the views, while getLoginModel reads
   * the protected field directly.
   */
  public abstract void setLoginModel(LoginModel loginModel);

  public static PopupSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated layout is not
    // added to it.
    return ViewDataBinding.<PopupSettingBinding>inflateInternal(inflater, R.layout.popup_setting, root, attachToRoot, component);
  }

  public static PopupSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSettingBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<PopupSettingBinding>inflateInternal(inflater, R.layout.popup_setting, null, false, component);
  }

  public static PopupSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSettingBinding bind(View view, Object component) {
    // The cast expects view to be the root of an inflated popup_setting layout.
    return (PopupSettingBinding)bind(component, view, R.layout.popup_setting);
  }
}
