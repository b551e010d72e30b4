/*
 * Declares the typed view handles for the picture-select layout, which are a toolbar, a list, an
 * image and two text actions. It also provides static factories for the layout. The inflate
 * overloads create the view tree from R.layout.activity_pictureselect through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists.
 * Overloads without a component forward to the deprecated ones with the default
 * DataBindingComponent from DataBindingUtil. The subclass assigns every field exactly once, in its
 * constructor.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPictureselectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView addFrame;
    @NonNull
    public final android.widget.TextView cutShape;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Image view exposed for callers to set content on; this binding writes nothing to it.
     */
    @NonNull
    public final android.widget.ImageView showImage;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * Stores the five views the subclass has cast; _localFieldCount goes to ViewDataBinding, and
     * the shown subclass passes 0 because nothing is observed.
     */
    protected ActivityPictureselectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addFrame
        , android.widget.TextView cutShape
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView showImage
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFrame = addFrame;
        this.cutShape = cutShape;
        this.recyclerView = recyclerView;
        this.showImage = showImage;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static ActivityPictureselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned tree is detached and has
        // no parent layout params.
        return ViewDataBinding.<ActivityPictureselectBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_pictureselect, null, false, bindingComponent);
    }
    /**
     * With attachToRoot true the tree joins root; the binding for the inflated layout is returned
     * in both cases.
     */
    @NonNull
    public static ActivityPictureselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPictureselectBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_pictureselect, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds to a view already inflated from activity_pictureselect instead of creating a new one.
     */
    @NonNull
    public static ActivityPictureselectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureselectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, so the result is cast; the layout id
        // decides which binding the library builds.
        return (ActivityPictureselectBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.activity_pictureselect);
    }
}
