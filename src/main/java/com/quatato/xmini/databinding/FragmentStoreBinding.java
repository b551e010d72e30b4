/*
 * Holds the views of fragment_store as non-null final fields: six ConstraintLayouts and one
 * TextView, each set once by the protected constructor. Static inflate overloads create the
 * layout, with or without a parent. Static bind overloads wrap a view that was already inflated
 * from it. Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_store, and the overloads that take no component supply DataBindingUtil's
 * default before delegating. FragmentStoreBindingImpl decides which inflated view lands in which
 * field.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStoreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBrush;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFont;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clScene;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clStack;
    @NonNull
    public final android.widget.TextView tvEgg;

    /**
     * _localFieldCount sizes the base class's table of observed fields; FragmentStoreBindingImpl
     * passes 0. The seven views must arrive in exactly this argument order.
     */
    protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBackground
        , androidx.constraintlayout.widget.ConstraintLayout clBrush
        , androidx.constraintlayout.widget.ConstraintLayout clFont
        , androidx.constraintlayout.widget.ConstraintLayout clFrame
        , androidx.constraintlayout.widget.ConstraintLayout clScene
        , androidx.constraintlayout.widget.ConstraintLayout clStack
        , android.widget.TextView tvEgg
        ) {
        // The base constructor runs before any view field is assigned, so the fields are still
        // null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBackground = clBackground;
        this.clBrush = clBrush;
        this.clFont = clFont;
        this.clFrame = clFrame;
        this.clScene = clScene;
        this.clStack = clStack;
        this.tvEgg = tvEgg;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil.getDefaultComponent() so callers need not pass a component, then
        // delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_store and returns its binding. With
        // attachToRoot true the new view is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_store, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and delegates to the parentless form below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the view comes back detached with no
        // layout params from a parent.
        return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_store, null, false, component);
    }

    public static FragmentStoreBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_store; uses the same default component as
        // inflate.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, and this cast holds only for a view inflated
        // from fragment_store.
        return (FragmentStoreBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_store);
    }
}
