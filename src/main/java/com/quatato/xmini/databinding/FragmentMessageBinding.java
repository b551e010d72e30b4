/*
 * Declares typed references to the message screen's tab strip, toolbar and ViewPager2, and the
 * factories that build them from the fragment_message layout. The inflate overloads inflate a new
 * tree through inflateInternal. bind wraps a tree that already exists. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabMsg;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMsg;

    /**
     * The three views arrive already found and cast by the concrete binding; this only stores them
     * in the final fields.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabMsg
        , com.quatato.xmini.widget.ToolbarView toolbar
        , androidx.viewpager2.widget.ViewPager2 vpMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabMsg = tabMsg;
        this.toolbar = toolbar;
        this.vpMsg = vpMsg;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id here selects which concrete binding inflateInternal builds and
        // returns.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the caller decides where the returned root goes.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from fragment_message.
        return (FragmentMessageBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_message);
    }
}
