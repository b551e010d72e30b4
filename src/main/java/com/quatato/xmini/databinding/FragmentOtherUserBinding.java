/*
 * Binds the fragment_other_user profile layout: 23 views as public final fields, plus one bindable
 * UserModel that supplies the name, sign, info and count text. Callers inflate or bind through the
 * static overloads, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_other_user. They then pass a model to setOtherModel. The concrete subclass
 * stores the model, marks the binding dirty and pushes the model's values to the views on the next
 * rebind. getOtherModel returns whatever was last set.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatato.xmini.R;
import com.quatato.xmini.ui.user.UserModel;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class FragmentOtherUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCare;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivEidt;

  @NonNull
  public final RoundishImageView ivHead;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final RoundishImageView ivTop;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TabLayout tabItem;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFansText;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager2 vpDetail;

  @Bindable
  protected UserModel mOtherModel;

  /**
   * Views arrive in alphabetical field order, each cast by the subclass from its own slot.
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 2, one per LiveData it watches.
   */
  protected FragmentOtherUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ImageView ivBack, ImageView ivCare, ImageView ivCopy,
      ImageView ivEidt, RoundishImageView ivHead, ImageView ivSign, RoundishImageView ivTop,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout llId,
      LinearLayout llSign, TabLayout tabItem, TextView tvFansNum, TextView tvFansText,
      TextView tvFollowNum, TextView tvFollowText, TextView tvInfo, TextView tvLikeNum,
      TextView tvLikeText, TextView tvName, TextView tvSign, ViewPager2 vpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.ivBack = ivBack;
    this.ivCare = ivCare;
    this.ivCopy = ivCopy;
    this.ivEidt = ivEidt;
    this.ivHead = ivHead;
    this.ivSign = ivSign;
    this.ivTop = ivTop;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llId = llId;
    this.llSign = llSign;
    this.tabItem = tabItem;
    this.tvFansNum = tvFansNum;
    this.tvFansText = tvFansText;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowText = tvFollowText;
    this.tvInfo = tvInfo;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeText = tvLikeText;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.vpDetail = vpDetail;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind. A null model is
   * accepted: the text views then get null and the counts show 0 on the next pass.
   */
  public abstract void setOtherModel(@Nullable UserModel otherModel);

  @Nullable
  public UserModel getOtherModel() {
    // Null before setOtherModel is first called, or after it is given null.
    return mOtherModel;
  }

  @NonNull
  public static FragmentOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root stays
    // detached.
    return ViewDataBinding.<FragmentOtherUserBinding>inflateInternal(inflater, R.layout.fragment_other_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<FragmentOtherUserBinding>inflateInternal(inflater, R.layout.fragment_other_user, null, false, component);
  }

  public static FragmentOtherUserBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of an inflated fragment_other_user layout; its layout tag
    // selects the binding class.
    return (FragmentOtherUserBinding)bind(component, view, R.layout.fragment_other_user);
  }
}
