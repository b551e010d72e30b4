/*
 * Gives typed access to the four views of the popup_sign_confirm layout: a close image, the root
 * ConstraintLayout, the rvDays list and a sign text view. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view tree that is
 * already inflated. The shorter forms pass DataBindingUtil's default component. The protected
 * constructor takes the views that the subclass found and stores them in final fields. The caller
 * still has to give rvDays its own adapter and layout manager.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSignConfirmBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDays;
    @NonNull
    public final android.widget.TextView tvSign;

    /**
     * The views are passed in already located, and _localFieldCount is forwarded to
     * ViewDataBinding as received.
     */
    protected PopupSignConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.recyclerview.widget.RecyclerView rvDays
        , android.widget.TextView tvSign
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.root = root;
        this.rvDays = rvDays;
        this.tvSign = tvSign;
    }

    @NonNull
    public static PopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and does not receive the
        // inflated view.
        return ViewDataBinding.<PopupSignConfirmBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.popup_sign_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static PopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSignConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is detached until the caller adds getRoot()
        // somewhere.
        return ViewDataBinding.<PopupSignConfirmBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.popup_sign_confirm, null, false, component);
    }

    public static PopupSignConfirmBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupSignConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the layout id choosing this binding type, which is what makes the cast valid.
        return (PopupSignConfirmBinding)bind(component, view, com.quatato.xmini.R.layout.popup_sign_confirm);
    }
}
