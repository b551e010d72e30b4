/*
 * Holds typed references to the four views of the activity_cutselect layout and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_cutselect, which
 * return the concrete subclass that fills these fields through the protected constructor. The
 * overloads without a component argument first fetch DataBindingUtil's default component and then
 * forward to the ones that take it.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCutselectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivPicture;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.TextView tvPeople;

    /**
     * Fields are final and set only here, so the subclass must pass the views in this parameter
     * order, which is not the slot order of its layout map: toolbar sits in slot 1 and ivPicture
     * in slot 2, yet ivPicture comes first.
     */
    protected ActivityCutselectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPicture
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.widget.TextView tvFree
        , android.widget.TextView tvPeople
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.toolbar = toolbar;
        this.tvFree = tvFree;
        this.tvPeople = tvPeople;
    }

    @NonNull
    public static ActivityCutselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCutselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root (which may
        // be null) only supplies layout parameters.
        return ViewDataBinding.<ActivityCutselectBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_cutselect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCutselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCutselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so no parent-derived layout parameters are
        // applied.
        return ViewDataBinding.<ActivityCutselectBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_cutselect, null, false, component);
    }

    public static ActivityCutselectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCutselectBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_cutselect layout, because the result is cast to
        // this type.
        return (ActivityCutselectBinding)bind(component, view, com.quatato.xmini.R.layout.activity_cutselect);
    }
}
