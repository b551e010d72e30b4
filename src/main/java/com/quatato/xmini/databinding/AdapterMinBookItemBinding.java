/*
 * Declares the abstract binding for the adapter_min_book_item layout. It keeps final references to
 * seven views and a bindable FolderModelDo. The static inflate and bind helpers create the
 * concrete instance for that layout or attach one to an existing view. Subclasses implement
 * setBookInfo to move the stored object into the views.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.data.bean.FolderModelDo;

public abstract class AdapterMinBookItemBinding extends ViewDataBinding {

    /**
     * The subclass passes views from its binding array in this exact order, so the two must change
     * together.
     */
    protected AdapterMinBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivSelect
        , android.widget.LinearLayout linearLayout5
        , com.quatato.xmini.widget.RoundishImageView rvCover
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.ivBg = ivBg;
        this.ivSelect = ivSelect;
        this.linearLayout5 = linearLayout5;
        this.rvCover = rvCover;
        this.tvTitle = tvTitle;
    }

    /**
     * Stores whatever setBookInfo received, which may be null. getBookInfo returns it unchanged.
     */
    @Bindable
    protected FolderModelDo mBookInfo;

        /**
         * An implementation has to store the value and then schedule a rebind before the views
         * reflect it.
         */
        public abstract void setBookInfo(@Nullable FolderModelDo bookInfo);

    public @Nullable FolderModelDo getBookInfo() {
        return mBookInfo;
    }

    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvCover;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public static AdapterMinBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMinBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_min_book_item and returns the binding ViewDataBinding builds for that
        // layout.
        return ViewDataBinding.<AdapterMinBookItemBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_min_book_item, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMinBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMinBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMinBookItemBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_min_book_item, null, false, component);
    }
    /**
     * Wraps an already inflated adapter_min_book_item hierarchy, using the default component.
     */
    public static AdapterMinBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMinBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMinBookItemBinding)bind(component, view, com.quatato.xmini.R.layout.adapter_min_book_item);
    }
}
