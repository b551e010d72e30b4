/*
 * Exposes the twenty-five views of the activity_edit layout as public final fields, set once by
 * the protected constructor from a concrete subclass, and supplies static inflate and bind
 * factories that return that subclass. The overloads that take a component argument do the work,
 * through ViewDataBinding.inflateInternal or bind with R.layout.activity_edit. The shorter
 * overloads first look up DataBindingUtil's default component and forward to them. Every field is
 * marked @NonNull, so each of these views is expected to be present in the layout.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.xmini.R;
import com.quatato.xmini.widget.EditScrollView;

/**
 * Binding for R.layout.activity_edit: the edit screen's views, found by id. No variables.
 */
public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editFront;

  @NonNull
  public final FrameLayout editTop;

  @NonNull
  public final DrawingBoardView flEdit;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddPage;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llDelPage;

  @NonNull
  public final LinearLayout llPen;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTopFun;

  @NonNull
  public final EditScrollView msvEdit;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvAddPage;

  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvBackward;

  @NonNull
  public final TextView tvDelPage;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameters run in alphabetical order of field name, not layout order, and a subclass must
   * pass each view in exactly this position. Many share a type, for example twelve LinearLayout
   * and eight TextView parameters, so swapping two of them would still compile but would wire the
   * wrong view into the field.
   */
  protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editFront, FrameLayout editTop, DrawingBoardView flEdit, ImageView ivReturn,
      LinearLayout llAdd, LinearLayout llAddPage, LinearLayout llBackground,
      LinearLayout llBottom, LinearLayout llCut, LinearLayout llDelPage, LinearLayout llPen,
      LinearLayout llPicture, LinearLayout llSticker, LinearLayout llText,
      LinearLayout llTopFun, EditScrollView msvEdit, LinearLayout rlTop, TextView tvAddPage,
      TextView tvAssist, TextView tvBackward, TextView tvDelPage, TextView tvFinish,
      TextView tvForward, TextView tvLevel, TextView tvSave) {
    // _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFront = editFront;
    this.editTop = editTop;
    this.flEdit = flEdit;
    this.ivReturn = ivReturn;
    this.llAdd = llAdd;
    this.llAddPage = llAddPage;
    this.llBackground = llBackground;
    this.llBottom = llBottom;
    this.llCut = llCut;
    this.llDelPage = llDelPage;
    this.llPen = llPen;
    this.llPicture = llPicture;
    this.llSticker = llSticker;
    this.llText = llText;
    this.llTopFun = llTopFun;
    this.msvEdit = msvEdit;
    this.rlTop = rlTop;
    this.tvAddPage = tvAddPage;
    this.tvAssist = tvAssist;
    this.tvBackward = tvBackward;
    this.tvDelPage = tvDelPage;
    this.tvFinish = tvFinish;
    this.tvForward = tvForward;
    this.tvLevel = tvLevel;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through DataBindingUtil
    // affects only later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent-derived layout parameters until it is
    // added to a parent.
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
  }

  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_edit layout, because the returned binding is cast to
    // this type.
    return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
  }
}
