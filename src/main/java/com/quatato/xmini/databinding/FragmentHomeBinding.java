/*
 * Declares the typed handle for the fragment_home layout. It holds twelve final view fields, among
 * them a LottieAnimationView, a SceneView and the llFloating container, and no bindable variables.
 * The static inflate overloads and bind route through ViewDataBinding with the fragment_home
 * layout id. The concrete binding they return performs the view lookup.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView ivNews;
    @NonNull
    public final android.widget.ImageView ivPop;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.TextView ivRank;
    @NonNull
    public final android.widget.TextView ivSetting;
    @NonNull
    public final android.widget.TextView ivSign;
    @NonNull
    public final android.widget.TextView ivTask;
    @NonNull
    public final android.widget.LinearLayout llFloating;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lotPop;
    @NonNull
    public final com.quatato.xmini.widget.SceneView scene;
    @NonNull
    public final android.widget.TextView tvCountdown;
    @NonNull
    public final android.widget.TextView tvQq;

    /**
     * The arguments come in the same order as the fields. The base constructor runs first with the
     * local field count, then each view is stored once.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ivNews
        , android.widget.ImageView ivPop
        , android.widget.ImageView ivQq
        , android.widget.TextView ivRank
        , android.widget.TextView ivSetting
        , android.widget.TextView ivSign
        , android.widget.TextView ivTask
        , android.widget.LinearLayout llFloating
        , com.airbnb.lottie.LottieAnimationView lotPop
        , com.quatato.xmini.widget.SceneView scene
        , android.widget.TextView tvCountdown
        , android.widget.TextView tvQq
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNews = ivNews;
        this.ivPop = ivPop;
        this.ivQq = ivQq;
        this.ivRank = ivRank;
        this.ivSetting = ivSetting;
        this.ivSign = ivSign;
        this.ivTask = ivTask;
        this.llFloating = llFloating;
        this.lotPop = lotPop;
        this.scene = scene;
        this.tvCountdown = tvCountdown;
        this.tvQq = tvQq;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the caller attaches the
        // view.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and passes no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Delegates with the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_home inflation, and the cast fixes the return
        // type of the lookup by layout id.
        return (FragmentHomeBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_home);
    }
}
