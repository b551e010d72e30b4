/*
 * Holds the seven views of the fragment_setting_user_info layout: an image, three LinearLayout
 * rows, the toolbar and two text views. Code that fills and wires them uses these fields, and the
 * class offers static ways to inflate the layout or attach to an inflated one. No variables are
 * declared, so callers set content such as the tvNickname text directly. Every route ends in
 * inflateInternal or bind with R.layout.fragment_setting_user_info, and the plain overloads pass
 * DataBindingUtil's default component.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingUserInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llHead;
    @NonNull
    public final android.widget.LinearLayout llNickname;
    @NonNull
    public final android.widget.LinearLayout llSign;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSign;

    /**
     * The subclass supplies the views already looked up. Since the fields are final, replacing a
     * view later means building a new binding.
     */
    protected FragmentSettingUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.widget.LinearLayout llHead
        , android.widget.LinearLayout llNickname
        , android.widget.LinearLayout llSign
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.widget.TextView tvNickname
        , android.widget.TextView tvSign
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.llHead = llHead;
        this.llNickname = llNickname;
        this.llSign = llSign;
        this.toolbar = toolbar;
        this.tvNickname = tvNickname;
        this.tvSign = tvSign;
    }

    @NonNull
    public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding typed to this class, built for the user info layout; a different
        // layout id here would produce a binding for the wrong views.
        return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_setting_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no layout parameters until it is placed in a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_setting_user_info, null, false, component);
    }

    public static FragmentSettingUserInfoBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_setting_user_info layout, because the
        // binding is tied to that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingUserInfoBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_setting_user_info);
    }
}
