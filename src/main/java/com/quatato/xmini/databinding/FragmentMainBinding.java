/*
 * Declares typed references to the fragment_main views plus factory methods that produce them. The
 * inflate overloads hand the fragment_main layout id to the library's inflateInternal, which
 * inflates the tree and returns the concrete binding. bind attaches to a tree that was already
 * inflated from that layout. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the ones that take it.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout fragLayout;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llHome;
    @NonNull
    public final android.widget.LinearLayout llStore;
    @NonNull
    public final android.widget.LinearLayout llUser;
    @NonNull
    public final android.widget.LinearLayout llWorld;

    /**
     * Called by the concrete binding with views it has already found in the tree. _localFieldCount
     * is how many observed fields the base class tracks.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragLayout
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llHome
        , android.widget.LinearLayout llStore
        , android.widget.LinearLayout llUser
        , android.widget.LinearLayout llWorld
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragLayout = fragLayout;
        this.llAdd = llAdd;
        this.llHome = llHome;
        this.llStore = llStore;
        this.llUser = llUser;
        this.llWorld = llWorld;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree with no parent layout
        // parameters applied.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_main, null, false, component);
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from fragment_main, the layout id
        // passed with it.
        return (FragmentMainBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_main);
    }
}
