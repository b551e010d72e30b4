/*
 * Holds the single RecyclerView of fragment_user_page as a non-null final field, set once by the
 * protected constructor. Static inflate overloads create the layout with or without a parent.
 * Static bind overloads wrap a view already inflated from it. Every path reaches ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_user_page, and the overloads without a component
 * pass DataBindingUtil's default one along.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount sizes the base class's observed-field table; FragmentUserPageBindingImpl
     * passes 0.
     */
    protected FragmentUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_user_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component, then inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and no attachment give a detached view.
        return ViewDataBinding.<FragmentUserPageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_user_page, null, false, component);
    }

    public static FragmentUserPageBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_user_page.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_user_page.
        return (FragmentUserPageBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_user_page);
    }
}
