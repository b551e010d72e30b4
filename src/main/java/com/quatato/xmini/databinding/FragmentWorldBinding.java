/*
 * Exposes the TabLayout and ViewPager2 of R.layout.fragment_world as final fields, with static
 * inflate and bind helpers that all hand that layout id to ViewDataBinding. It declares no binding
 * variables, so once inflated it is only a typed holder for the two views.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWorldBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabItem;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2World;

    /**
     * Called only by the subclass, with views already cast from its mapped array. The local field
     * count is 0 there because nothing is observed.
     */
    protected FragmentWorldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabItem
        , androidx.viewpager2.widget.ViewPager2 vp2World
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItem = tabItem;
        this.vp2World = vp2World;
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form. With attachToRoot false, the caller adds getRoot() to root
        // itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorldBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_world, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorldBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_world, null, false, component);
    }

    public static FragmentWorldBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorldBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base class builds for an already inflated view,
        // and the result is cast to this type.
        return (FragmentWorldBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_world);
    }
}
