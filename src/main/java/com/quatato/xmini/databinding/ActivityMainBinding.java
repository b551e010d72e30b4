/*
 * Exposes the main layout's fragment container and one bindable variable holding a MainViewModel.
 * It also provides static factories that inflate or bind R.layout.activity_main. Callers set the
 * view model through setMain, which the subclass implements, and read it back through getMain. The
 * factories without a component argument forward to the deprecated overloads, passing the default
 * DataBindingComponent.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fcvNav;
    // variables
    @Bindable
    protected MainViewModel mMain;

    /**
     * Only the container view is passed in; mMain stays null until setMain is called.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fcvNav
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvNav = fcvNav;
    }
    /**
     * Abstract so that each subclass decides what setting the view model does; the subclass's
     * setVariable also routes here.
     */
    public abstract void setMain(@Nullable MainViewModel main);
    /**
     * Returns null before the first setMain call, or after setMain(null).
     */
    @Nullable
    public MainViewModel getMain() {
        return mMain;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree whose root has no parent
        // layout params applied.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same inflation, but it can attach the tree to root when attachToRoot is true.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's ViewDataBinding result; the layout id selects which binding the
        // library builds for the existing view.
        return (ActivityMainBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.activity_main);
    }
}
