/*
 * Declares typed references to a list page's RecyclerView and SwipeRefreshLayout, plus the
 * factories for the fragment_message_page layout. The inflate overloads create a new tree through
 * inflateInternal, while bind wraps an existing one. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessagePageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;

    /**
     * The list and the refresh container arrive already resolved from the concrete binding's slot
     * array.
     */
    protected FragmentMessagePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.swipe = swipe;
    }

    @NonNull
    public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot and root keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_message_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<FragmentMessagePageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_message_page, null, false, component);
    }

    public static FragmentMessagePageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessagePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view tree inflated from fragment_message_page, since that layout id
        // drives the lookup.
        return (FragmentMessagePageBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_message_page);
    }
}
