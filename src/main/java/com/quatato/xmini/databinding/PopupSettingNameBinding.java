/*
 * Gives typed access to the four views of the popup_setting_name layout: a text field, a close
 * image, the root linear layout and a "set" text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view that is
 * already inflated. The shorter forms fill in DataBindingUtil's default component. The concrete
 * subclass passes the found views through the protected constructor, which stores them in final
 * fields, so each reference stays fixed for the life of the binding.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSettingNameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView tvSet;

    /**
     * Receives views that were already located in the inflated tree, and passes _localFieldCount
     * unchanged to ViewDataBinding.
     */
    protected PopupSettingNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout root
        , android.widget.TextView tvSet
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivClose = ivClose;
        this.root = root;
        this.tvSet = tvSet;
    }

    @NonNull
    public static PopupSettingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSettingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<PopupSettingNameBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.popup_setting_name, root, attachToRoot, component);
    }

    @NonNull
    public static PopupSettingNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSettingNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed here, so the inflated tree is never attached and the caller must add
        // getRoot() itself.
        return ViewDataBinding.<PopupSettingNameBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.popup_setting_name, null, false, component);
    }

    public static PopupSettingNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupSettingNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id selecting this binding type for the view.
        return (PopupSettingNameBinding)bind(component, view, com.quatato.xmini.R.layout.popup_setting_name);
    }
}
