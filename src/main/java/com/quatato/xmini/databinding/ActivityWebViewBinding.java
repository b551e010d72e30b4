/*
 * Exposes a ToolbarView and a WebView from the activity_web_view layout as final fields and offers
 * static inflate and bind factories for that layout. All factories resolve through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_web_view. These yield the
 * concrete subclass, which passes both views to the protected constructor. The overloads without a
 * component argument look up DataBindingUtil's default component first.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The subclass must pass toolbar and then webView; the two parameters have distinct types, so
     * a swapped order would not compile.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_web_view, null, false, component);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_web_view layout, because the result is cast to this
        // type.
        return (ActivityWebViewBinding)bind(component, view, com.quatato.xmini.R.layout.activity_web_view);
    }
}
