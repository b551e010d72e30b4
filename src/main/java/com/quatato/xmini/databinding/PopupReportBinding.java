/*
 * Declares the view fields and the reportInfo property for the report popup layout and offers
 * static ways to inflate or bind it, leaving the view updates to a subclass. Each inflate or bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one, which hands R.layout.popup_report to ViewDataBinding.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.HandbookDetailInfoDo;
import com.quatato.xmini.widget.RoundishImageView;

public abstract class PopupReportBinding extends ViewDataBinding {
  /**
   * Holds the item the popup shows; getReportInfo returns it as stored, which may be null.
   */
  @Bindable
  protected HandbookDetailInfoDo mReportInfo;

  public final EditText editText;

  public final ImageView ivBg;

  public final ImageView ivClose;

  public final ConstraintLayout root;

  public final RoundishImageView roundishImageView;

  public final TextView textView3;

  public final TextView tvName;

  public final TextView tvReportCon;

  public final TextView tvReportTitle;

  public final TextView tvSet;

  public final TextView tvTime;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass registers; the
   * views are stored exactly as passed.
   */
  protected PopupReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView ivBg, ImageView ivClose, ConstraintLayout root,
      RoundishImageView roundishImageView, TextView textView3, TextView tvName,
      TextView tvReportCon, TextView tvReportTitle, TextView tvSet, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.root = root;
    this.roundishImageView = roundishImageView;
    this.textView3 = textView3;
    this.tvName = tvName;
    this.tvReportCon = tvReportCon;
    this.tvReportTitle = tvReportTitle;
    this.tvSet = tvSet;
    this.tvTime = tvTime;
  }

  public HandbookDetailInfoDo getReportInfo() {
    return mReportInfo;
  }

  public abstract void setReportInfo(HandbookDetailInfoDo reportInfo);

  public static PopupReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, root, attachToRoot, component);
  }

  public static PopupReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<PopupReportBinding>inflateInternal(inflater, R.layout.popup_report, null, false, component);
  }

  public static PopupReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportBinding bind(View view, Object component) {
    // The cast expects view to be the root of an inflated popup_report layout.
    return (PopupReportBinding)bind(component, view, R.layout.popup_report);
  }
}
