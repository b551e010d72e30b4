/*
 * Declares the typed view handles for the free-cut layout, along with static factories that create
 * a binding for it. The inflate overloads inflate R.layout.activity_freecut through
 * ViewDataBinding.inflateInternal, optionally into a parent. The bind overloads wrap a view that
 * already exists. The overloads without a component argument forward to the deprecated ones,
 * passing the default DataBindingComponent from DataBindingUtil. A subclass such as
 * ActivityFreecutBindingImpl fills every field once, in its constructor, from the views found in
 * the inflated tree.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFreecutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.quatato.xmini.widget.CutView cutView;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llCut;
    @NonNull
    public final android.widget.LinearLayout llDaub;
    @NonNull
    public final android.widget.LinearLayout llErase;
    @NonNull
    public final android.widget.LinearLayout llPreview;
    /**
     * The brush-size slider comes from a separate seek bar library but is held like any other
     * view.
     */
    @NonNull
    public final com.quatato.seekbar.IndicatorSeekBar sbSize;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * Receives views the subclass has already cast and stores them. _localFieldCount goes to
     * ViewDataBinding, which keeps one observer slot per observed field; the shown subclass passes
     * 0.
     */
    protected ActivityFreecutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quatato.xmini.widget.CutView cutView
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llCut
        , android.widget.LinearLayout llDaub
        , android.widget.LinearLayout llErase
        , android.widget.LinearLayout llPreview
        , com.quatato.seekbar.IndicatorSeekBar sbSize
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutView = cutView;
        this.llBottom = llBottom;
        this.llCut = llCut;
        this.llDaub = llDaub;
        this.llErase = llErase;
        this.llPreview = llPreview;
        this.sbSize = sbSize;
        this.toolbar = toolbar;
    }

    /**
     * Uses whatever default component was set on DataBindingUtil, which is null if none was ever
     * set.
     */
    @NonNull
    public static ActivityFreecutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityFreecutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated tree comes back detached
        // and no parent layout params are applied to it.
        return ViewDataBinding.<ActivityFreecutBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_freecut, null, false, bindingComponent);
    }
    /**
     * When attachToRoot is true the tree is added to root; in either case the binding for the
     * inflated layout is returned.
     */
    @NonNull
    public static ActivityFreecutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityFreecutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFreecutBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_freecut, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_freecut instead of inflating a new one.
     */
    @NonNull
    public static ActivityFreecutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityFreecutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, so the result is cast; the layout id tells
        // the library which binding to build for the view.
        return (ActivityFreecutBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.activity_freecut);
    }
}
