/*
 * Declares the views of the like-or-collection message row layout adapter_msg_like_or_collection
 * and the MessageInfoDo variable bound to it. setMsg is left to a subclass that fills the views.
 * Each static inflate and bind method resolves to ViewDataBinding.inflateInternal or bind with
 * this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the versions that take one are deprecated.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMsgLikeOrCollectionBinding extends ViewDataBinding {
    /**
     * The icon image whose drawable a subclass sets from the message type.
     */
    @NonNull
    public final android.widget.ImageView imageView30;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHb;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHead;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Read through getMsg. A subclass's setMsg writes it and marks the binding dirty.
     */
    @Bindable
    protected com.quatato.xmini.data.bean.MessageInfoDo mMsg;

    /**
     * The subclass casts each view from its bindings array and passes them in this order;
     * _localFieldCount gives how many observable fields it tracks.
     */
    protected AdapterMsgLikeOrCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView30
        , com.quatato.xmini.widget.RoundishImageView rvHb
        , com.quatato.xmini.widget.RoundishImageView rvHead
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView30 = imageView30;
        this.rvHb = rvHb;
        this.rvHead = rvHead;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    public abstract void setMsg(@Nullable com.quatato.xmini.data.bean.MessageInfoDo Msg);
    @Nullable
    public com.quatato.xmini.data.bean.MessageInfoDo getMsg() {
        return mMsg;
    }
    @NonNull
    public static AdapterMsgLikeOrCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgLikeOrCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated row is added to root as part of inflation.
        return (AdapterMsgLikeOrCollectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_like_or_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMsgLikeOrCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgLikeOrCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the returned root view.
        return (AdapterMsgLikeOrCollectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_like_or_collection, null, false, bindingComponent);
    }
    public static AdapterMsgLikeOrCollectionBinding bind(@NonNull View view) {
        // Expects view to be the root of a layout already inflated from
        // adapter_msg_like_or_collection.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMsgLikeOrCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterMsgLikeOrCollectionBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.adapter_msg_like_or_collection);
    }
}
