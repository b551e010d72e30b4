/*
 * Exposes the day list and day text view of the fragment_sign_in layout, and offers static ways to
 * inflate that layout or attach to an inflated one. Both views are passed in by a subclass and
 * stay fixed. With no variables, callers fill tvDay and give rvDays its adapter themselves. All
 * routes end in inflateInternal or bind with R.layout.fragment_sign_in.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignInBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDays;
    @NonNull
    public final android.widget.TextView tvDay;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; it goes straight
     * to ViewDataBinding.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvDays
        , android.widget.TextView tvDay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDays = rvDays;
        this.tvDay = tvDay;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no layout parameters until it is added to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_sign_in, null, false, component);
    }

    public static FragmentSignInBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_sign_in layout, because the binding is
        // tied to that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignInBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_sign_in);
    }
}
