/*
 * Declares the holder for the user-profile layout. It has final references to the layout's views,
 * the bound AppViewModel named user, and static helpers that inflate fragment_user or wrap an
 * existing view of it. A subclass supplies the views after mapping and implements setUser, which
 * stores the model and schedules a rebind. That rebind fills the name, sign, info line, vip icon
 * and three counters from the model's LiveData values. Those seven views get their content in the
 * binding pass, so text or images written to them directly are replaced whenever their group is
 * rebound.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public abstract class FragmentUserBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and never reassigned, so it refers to the
   * inflated layout for the binding's whole life.
   */
  public final com.google.android.material.appbar.AppBarLayout ablUser;

  public final androidx.constraintlayout.widget.Barrier barrier2;

  public final androidx.constraintlayout.widget.Barrier barrier3;

  public final androidx.constraintlayout.widget.Barrier barrier4;

  public final androidx.cardview.widget.CardView cardView;

  public final androidx.constraintlayout.widget.ConstraintLayout clFans;

  public final androidx.constraintlayout.widget.ConstraintLayout clFollow;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final com.google.android.material.appbar.CollapsingToolbarLayout ctlUser;

  public final android.widget.ImageView ivCopy;

  public final android.widget.ImageView ivHead;

  public final android.widget.ImageView ivSign;

  public final android.widget.ImageView ivSignEdit;

  public final com.quatato.xmini.widget.RoundishImageView ivTop;

  /**
   * Receives the vip or non-vip drawable whenever the user-info group is rebound. The non-vip icon
   * is used when no info value is present.
   */
  public final android.widget.ImageView ivVip;

  public final android.widget.LinearLayout linearLayout3;

  public final android.widget.LinearLayout linearLayout4;

  public final android.widget.LinearLayout llId;

  public final android.widget.LinearLayout llSign;

  public final com.quatato.xmini.base.VpSwipeRefreshLayout swipe;

  public final com.google.android.material.tabs.TabLayout tabItem;

  public final android.widget.TextView tvAddFans;

  public final android.widget.TextView tvAddFollow;

  public final android.widget.TextView tvAddLike;

  /**
   * Shows the beFollowNum count from the user's extra info as text. It shows 0 when no extra info
   * value is present.
   */
  public final android.widget.TextView tvFansNum;

  public final android.widget.TextView tvFansText;

  /**
   * Shows the followNum count from the extra info as text, or 0 when there is none.
   */
  public final android.widget.TextView tvFollowNum;

  public final android.widget.TextView tvFollowText;

  /**
   * Shows nickId and city joined by a separator character, built by string concatenation in the
   * binding pass.
   */
  public final android.widget.TextView tvInfo;

  /**
   * Shows the likeNum count from the extra info as text, or 0 when there is none.
   */
  public final android.widget.TextView tvLikeNum;

  public final android.widget.TextView tvLikeText;

  /**
   * Shows nickName from the user info value; it gets a null text when the user, the LiveData or
   * its value is null.
   */
  public final android.widget.TextView tvName;

  /**
   * Shows userSign from the user info value, with the same null fallback as the name.
   */
  public final android.widget.TextView tvSign;

  public final android.view.View viewTop;

  public final androidx.viewpager2.widget.ViewPager2 vpDetail;

  /**
   * Read by the binding pass. It is null until setUser runs, and while null, name and sign get
   * null text and the counters show 0.
   */
  @Bindable
  protected com.quatato.xmini.base.AppViewModel mUser;

  /**
   * Arguments follow the field order above. _localFieldCount is the number of observable fields
   * the subclass tracks; the user-profile implementation passes 2.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout ablUser,
      androidx.constraintlayout.widget.Barrier barrier2,
      androidx.constraintlayout.widget.Barrier barrier3,
      androidx.constraintlayout.widget.Barrier barrier4, androidx.cardview.widget.CardView cardView,
      androidx.constraintlayout.widget.ConstraintLayout clFans,
      androidx.constraintlayout.widget.ConstraintLayout clFollow,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      com.google.android.material.appbar.CollapsingToolbarLayout ctlUser,
      android.widget.ImageView ivCopy, android.widget.ImageView ivHead,
      android.widget.ImageView ivSign, android.widget.ImageView ivSignEdit,
      com.quatato.xmini.widget.RoundishImageView ivTop, android.widget.ImageView ivVip,
      android.widget.LinearLayout linearLayout3, android.widget.LinearLayout linearLayout4,
      android.widget.LinearLayout llId, android.widget.LinearLayout llSign,
      com.quatato.xmini.base.VpSwipeRefreshLayout swipe, com.google.android.material.tabs.TabLayout tabItem,
      android.widget.TextView tvAddFans, android.widget.TextView tvAddFollow,
      android.widget.TextView tvAddLike, android.widget.TextView tvFansNum,
      android.widget.TextView tvFansText, android.widget.TextView tvFollowNum,
      android.widget.TextView tvFollowText, android.widget.TextView tvInfo,
      android.widget.TextView tvLikeNum, android.widget.TextView tvLikeText,
      android.widget.TextView tvName, android.widget.TextView tvSign, android.view.View viewTop,
      androidx.viewpager2.widget.ViewPager2 vpDetail) {
    // The count goes to the base class before any view is stored, and the views are stored only
    // after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablUser = ablUser;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.cardView = cardView;
    this.clFans = clFans;
    this.clFollow = clFollow;
    this.coordinator = coordinator;
    this.ctlUser = ctlUser;
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.ivSign = ivSign;
    this.ivSignEdit = ivSignEdit;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.llId = llId;
    this.llSign = llSign;
    this.swipe = swipe;
    this.tabItem = tabItem;
    this.tvAddFans = tvAddFans;
    this.tvAddFollow = tvAddFollow;
    this.tvAddLike = tvAddLike;
    this.tvFansNum = tvFansNum;
    this.tvFansText = tvFansText;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowText = tvFollowText;
    this.tvInfo = tvInfo;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeText = tvLikeText;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.viewTop = viewTop;
    this.vpDetail = vpDetail;
  }
  /**
   * An implementation must both store the model in mUser and request a rebind. Otherwise the views
   * keep showing the previous data.
   */
  public abstract void setUser(@Nullable com.quatato.xmini.base.AppViewModel User);

  @Nullable
  public com.quatato.xmini.base.AppViewModel getUser() {
    // Returns whatever was last stored, or null if setUser has not run yet.
    return mUser;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_user through inflateInternal with the given parent and attach
    // flag, and returns the typed binding.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a container.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_user view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_user.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }

}
