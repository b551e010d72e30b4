/*
 * Declares the binding for the activity_bodycut layout's two views with ids, the picture and the
 * toolbar, and gives static entry points that inflate the layout or bind an existing view. The
 * forms without a component argument pass the default binding component from DataBindingUtil; the
 * forms that take one are deprecated.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBodycutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivPicture;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * Receives views already found in the inflated tree; _localFieldCount is the number of
     * observed fields, which is 0 for this layout.
     */
    protected ActivityBodycutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPicture
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBodycutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers normally use this form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBodycutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_bodycut and builds the concrete binding for it.
        return ViewDataBinding.<ActivityBodycutBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_bodycut, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBodycutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBodycutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, leaving the caller to place the root view.
        return ViewDataBinding.<ActivityBodycutBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_bodycut, null, false, component);
    }

    public static ActivityBodycutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBodycutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_bodycut; the layout id tells the library which
        // binding class to build.
        return (ActivityBodycutBinding)bind(component, view, com.quatato.xmini.R.layout.activity_bodycut);
    }
}
