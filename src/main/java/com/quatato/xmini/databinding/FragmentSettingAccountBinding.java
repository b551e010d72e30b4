/*
 * Holds the six views of the fragment_setting_account layout for code that wires them up, and
 * offers static ways to inflate that layout or attach to an inflated one. The layout declares no
 * variables, so these fields are the whole interface. Every inflate and bind route ends in
 * inflateInternal or bind with R.layout.fragment_setting_account. The overloads without a
 * component use DataBindingUtil's default one.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout llBind;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llLogoff;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView tvLogout;

    /**
     * The subclass passes the views in already resolved by id. The fields are final, so they point
     * to the same views for the life of the binding.
     */
    protected FragmentSettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBind
        , android.widget.LinearLayout llEdit
        , android.widget.LinearLayout llLogoff
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.widget.TextView tvBind
        , android.widget.TextView tvLogout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBind = llBind;
        this.llEdit = llEdit;
        this.llLogoff = llLogoff;
        this.toolbar = toolbar;
        this.tvBind = tvBind;
        this.tvLogout = tvLogout;
    }

    @NonNull
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The overloads that take a component are the ones the plain overloads call; they are
        // marked deprecated for direct use.
        return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_setting_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view carries no layout parameters until it is added to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingAccountBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_setting_account, null, false, component);
    }

    public static FragmentSettingAccountBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_setting_account layout, because the
        // binding is built for that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingAccountBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_setting_account);
    }
}
