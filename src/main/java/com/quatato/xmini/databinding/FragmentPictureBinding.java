/*
 * Declares typed references to a photo list and toolbar, plus the factories for the
 * fragment_picture layout. The inflate overloads build a fresh tree through inflateInternal, and
 * bind wraps an already inflated one. Overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPictureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPhotos;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * Receives the two views already cast by the concrete binding; the base class keeps the root
     * and the field count.
     */
    protected FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvPhotos
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPhotos = rvPhotos;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters and the tree is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPictureBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_picture, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the returned root is detached.
        return ViewDataBinding.<FragmentPictureBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_picture, null, false, component);
    }

    public static FragmentPictureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a tree inflated from fragment_picture.
        return (FragmentPictureBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_picture);
    }
}
