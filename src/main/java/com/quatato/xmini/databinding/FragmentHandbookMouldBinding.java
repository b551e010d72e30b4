/*
 * Declares the typed handle for the fragment_handbook_mould layout. It exposes the layout's
 * TabLayout, toolbar and ViewPager2 as final fields and has no bindable variables. The static
 * inflate and bind factories route through ViewDataBinding with this layout id and return the
 * concrete subclass, which only locates these views.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHandbookMouldBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabItem;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpDetail;

    /**
     * _localFieldCount goes straight to the base class. The subclass passes 0, because this layout
     * watches no observable fields.
     */
    protected FragmentHandbookMouldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabItem
        , com.quatato.xmini.widget.ToolbarView toolbar
        , androidx.viewpager2.widget.ViewPager2 vpDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItem = tabItem;
        this.toolbar = toolbar;
        this.vpDetail = vpDetail;
    }

    @NonNull
    public static FragmentHandbookMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandbookMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params for the inflated view.
        return ViewDataBinding.<FragmentHandbookMouldBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_handbook_mould, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHandbookMouldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHandbookMouldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is unattached.
        return ViewDataBinding.<FragmentHandbookMouldBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_handbook_mould, null, false, component);
    }

    public static FragmentHandbookMouldBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHandbookMouldBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_handbook_mould inflation for the lookup by
        // layout id to yield this type.
        return (FragmentHandbookMouldBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_handbook_mould);
    }
}
