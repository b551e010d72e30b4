/*
 * Gives the fragment_at_list screen typed access to its search field etFind and its list rvList.
 * The layout declares no variables, so there is no setter. inflate builds the layout and its
 * binding in one step, while bind wraps a view already inflated from that layout. In both cases
 * the concrete subclass resolves the two views and passes them here.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAtListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText etFind;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    protected FragmentAtListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etFind
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFind = etFind;
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentAtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_at_list under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentAtListBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_at_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAtListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAtListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the root view.
        return ViewDataBinding.<FragmentAtListBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_at_list, null, false, component);
    }

    public static FragmentAtListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAtListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_at_list; the result is cast to this type.
        return (FragmentAtListBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_at_list);
    }
}
