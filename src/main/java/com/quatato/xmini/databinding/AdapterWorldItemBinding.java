/*
 * Exposes the eight views of the adapter_world_item layout as final fields, plus one bindable
 * StarHandbookBean named square, for a list row. An instance comes from inflate, which inflates
 * the layout, or from bind, which wraps a view already inflated from it. Both build the concrete
 * subclass, which resolves the views and passes them to the constructor here. Data goes in through
 * setSquare and is read back through getSquare.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterWorldItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.TextView tvCollectNum;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Holds whatever setSquare last stored; null until then.
     */
    @Bindable
    protected com.quatato.xmini.data.bean.StarHandbookBean mSquare;

    /**
     * Each view is fixed for the life of the binding. The ivHead parameter is typed as the app's
     * RoundishImageView, so the layout's view at that slot must be of that type.
     */
    protected AdapterWorldItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCollect
        , android.widget.ImageView ivCover
        , com.quatato.xmini.widget.RoundishImageView ivHead
        , android.widget.ImageView ivLike
        , android.widget.TextView tvCollectNum
        , android.widget.TextView tvLikeNum
        , android.widget.TextView tvName
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivCover = ivCover;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.tvCollectNum = tvCollectNum;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared only; the concrete binding stores the value and schedules the text update.
     */
    public abstract void setSquare(@Nullable com.quatato.xmini.data.bean.StarHandbookBean square);

    @Nullable
    public com.quatato.xmini.data.bean.StarHandbookBean getSquare() {
        return mSquare;
    }

    @NonNull
    public static AdapterWorldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWorldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_world_item, under root only when attachToRoot is true, and returns its
        // binding.
        return ViewDataBinding.<AdapterWorldItemBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_world_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterWorldItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWorldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching; the caller adds the row's root view itself.
        return ViewDataBinding.<AdapterWorldItemBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_world_item, null, false, component);
    }

    public static AdapterWorldItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterWorldItemBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from adapter_world_item; the result is cast to this type.
        return (AdapterWorldItemBinding)bind(component, view, com.quatato.xmini.R.layout.adapter_world_item);
    }
}
