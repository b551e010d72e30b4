/*
 * A binding for R.layout.layout_choose_bar that exposes no views and no variables; only the root
 * is reachable, through getRoot(). Its static inflate and bind helpers all pass that layout id to
 * ViewDataBinding, so it serves as a typed handle for inflating the bar.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChooseBarBinding extends ViewDataBinding {


    /**
     * Takes only the base-class arguments, since the layout has no id-bearing views to pass along.
     */
    protected LayoutChooseBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutChooseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form. With attachToRoot false, the caller attaches getRoot() itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChooseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutChooseBarBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.layout_choose_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutChooseBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent view, so no container layout parameters apply.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutChooseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutChooseBarBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.layout_choose_bar, null, false, component);
    }

    public static LayoutChooseBarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutChooseBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated bar. The layout id tells the base class which binding to
        // build, and the result is cast to this type.
        return (LayoutChooseBarBinding)bind(component, view, com.quatato.xmini.R.layout.layout_choose_bar);
    }
}
