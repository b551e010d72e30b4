/*
 * Exposes the activity_store layout through a single FrameLayout field, container, and offers
 * static inflate and bind factories for it. The factories end in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_store and return the concrete subclass, which fills container
 * through the protected constructor. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * container is final and is assigned only here; in the concrete binding it is the layout's
     * root view itself.
     */
    protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root (which may
        // be null) only supplies layout parameters.
        return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_store, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_store, null, false, component);
    }

    public static ActivityStoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_store layout, since the result is cast to this
        // type.
        return (ActivityStoreBinding)bind(component, view, com.quatato.xmini.R.layout.activity_store);
    }
}
