/*
 * Gives typed access to the SwipeRefreshLayout and ViewPager2 of R.layout.fragment_world_page,
 * with inflate and bind helpers that each pass that layout id to ViewDataBinding. No binding
 * variables exist, so after inflation the object only holds the two views. Callers reach the
 * refresh container through swipe rather than by lookup.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWorldPageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp2WorldPage;

    /**
     * Only the subclass calls this. There, swipe is also the root view, so the field and getRoot()
     * refer to the same object.
     */
    protected FragmentWorldPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe
        , androidx.viewpager2.widget.ViewPager2 vp2WorldPage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipe = swipe;
        this.vp2WorldPage = vp2WorldPage;
    }

    @NonNull
    public static FragmentWorldPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload. With attachToRoot false the parent only lends layout
        // parameters, and the caller adds the root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, and the layout id decides which binding class
        // inflateInternal constructs.
        return ViewDataBinding.<FragmentWorldPageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_world_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWorldPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, so the root gets no container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWorldPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWorldPageBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_world_page, null, false, component);
    }

    public static FragmentWorldPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorldPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_world_page. The layout id picks the binding,
        // and the result is cast back to this type.
        return (FragmentWorldPageBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_world_page);
    }
}
