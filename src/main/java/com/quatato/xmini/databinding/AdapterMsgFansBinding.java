/*
 * Declares the views of the fan-message row layout adapter_msg_fans and the MessageInfoDo variable
 * bound to it, and leaves setMsg to a subclass that writes those views. Each static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with that layout id, so the data
 * binding framework decides the concrete binding instance returned. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMsgFansBinding extends ViewDataBinding {
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHead;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Read through getMsg. A subclass's setMsg writes it and also marks the binding dirty, so the
     * views follow the new value.
     */
    @Bindable
    protected com.quatato.xmini.data.bean.MessageInfoDo mMsg;

    /**
     * The subclass passes the views in this order from its bindings array, and _localFieldCount
     * gives how many observable fields it tracks.
     */
    protected AdapterMsgFansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quatato.xmini.widget.RoundishImageView rvHead
        , android.widget.TextView tvFollow
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHead = rvHead;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    public abstract void setMsg(@Nullable com.quatato.xmini.data.bean.MessageInfoDo Msg);
    @Nullable
    public com.quatato.xmini.data.bean.MessageInfoDo getMsg() {
        return mMsg;
    }
    @NonNull
    public static AdapterMsgFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so the layout id
        // stays in one place.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterMsgFansBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_fans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMsgFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return (AdapterMsgFansBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_fans, null, false, bindingComponent);
    }
    public static AdapterMsgFansBinding bind(@NonNull View view) {
        // Expects view to be the root of a layout already inflated from adapter_msg_fans.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMsgFansBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterMsgFansBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.adapter_msg_fans);
    }
}
