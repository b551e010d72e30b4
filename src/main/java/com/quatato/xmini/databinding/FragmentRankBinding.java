/*
 * Declares typed references to the ranking screen's tab strip, toolbar and ViewPager2, and the
 * factories tied to the fragment_rank layout. The inflate overloads create the tree through
 * inflateInternal and return the concrete binding; bind attaches to an existing tree. Overloads
 * without a component delegate with DataBindingUtil's default component.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabItem;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpDetail;

    /**
     * The concrete binding passes the views positionally in this order: tabItem, toolbar,
     * vpDetail.
     */
    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_rank, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_rank, null, false, component);
    }

    public static FragmentRankBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a tree inflated from fragment_rank, the layout id passed alongside it.
        return (FragmentRankBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_rank);
    }
}
