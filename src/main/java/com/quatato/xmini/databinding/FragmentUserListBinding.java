/*
 * Gives typed access to the RecyclerView, SwipeRefreshLayout and ToolbarView of fragment_user_list
 * through non-null final fields set once by the protected constructor. An instance comes either
 * from an inflate overload, which inflates the layout, or from a bind overload, which wraps an
 * existing view. All paths reach ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_user_list. The overloads without a component argument add DataBindingUtil's
 * default one and delegate.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    /**
     * ToolbarView is this app's own widget class.
     */
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * The order recyclerView, swipe, toolbar must match the casts in FragmentUserListBindingImpl.
     */
    protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        // The base constructor runs first; the fields are filled after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipe = swipe;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_user_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component before the parentless inflate.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false give a detached view.
        return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_user_list, null, false, component);
    }

    public static FragmentUserListBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_user_list.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_user_list.
        return (FragmentUserListBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_user_list);
    }
}
