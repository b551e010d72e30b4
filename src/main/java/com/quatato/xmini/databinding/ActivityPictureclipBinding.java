/*
 * Declares the typed view handles for the picture-clip layout, which are a clip area, a list and a
 * toolbar. It also provides static factories for the layout. The inflate overloads create the view
 * tree from R.layout.activity_pictureclip through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads without a component forward to the deprecated ones
 * with the default DataBindingComponent. A subclass fills the fields once, in its constructor.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPictureclipBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.quatato.picturelib.widget.ClipImageLayout clpLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPicture;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;

    /**
     * Stores the three views it is given; _localFieldCount is handed to ViewDataBinding to size
     * its observer slots, and the shown subclass passes 0.
     */
    protected ActivityPictureclipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quatato.picturelib.widget.ClipImageLayout clpLayout
        , androidx.recyclerview.widget.RecyclerView rvPicture
        , com.quatato.xmini.widget.ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clpLayout = clpLayout;
        this.rvPicture = rvPicture;
        this.toolbar = toolbar;
    }

    /**
     * The default component comes from DataBindingUtil and is null if none was set.
     */
    @NonNull
    public static ActivityPictureclipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureclipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the caller gets a detached tree and must add the
        // root view itself.
        return ViewDataBinding.<ActivityPictureclipBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_pictureclip, null, false, bindingComponent);
    }
    /**
     * Passing attachToRoot true adds the new tree to root; the binding is returned either way.
     */
    @NonNull
    public static ActivityPictureclipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureclipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPictureclipBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.activity_pictureclip, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_pictureclip rather than creating a new tree.
     */
    @NonNull
    public static ActivityPictureclipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityPictureclipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the ViewDataBinding that the inherited bind returns; the layout id picks the
        // binding the library builds.
        return (ActivityPictureclipBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.activity_pictureclip);
    }
}
