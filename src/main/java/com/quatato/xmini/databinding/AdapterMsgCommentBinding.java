/*
 * Declares the abstract binding for the adapter_msg_comment layout. It keeps final references to
 * two image views and two text views, plus the bindable MessageInfoDo. The static inflate and bind
 * helpers create or attach an instance for that layout, and a subclass implements setMsg to carry
 * the message into the views.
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

import com.quatato.xmini.data.bean.MessageInfoDo;

public abstract class AdapterMsgCommentBinding extends ViewDataBinding {

    /**
     * A subclass passes the four views in this order, so changes must be mirrored there.
     */
    protected AdapterMsgCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quatato.xmini.widget.RoundishImageView rvHb
        , com.quatato.xmini.widget.RoundishImageView rvHead
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHb = rvHb;
        this.rvHead = rvHead;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Holds the last message given to setMsg, or null before any is set.
     */
    @Bindable
    protected MessageInfoDo mMsg;

        /**
         * An implementation must store the message and schedule a rebind for the views to update.
         */
        public abstract void setMsg(@Nullable MessageInfoDo msg);

    public @Nullable MessageInfoDo getMsg() {
        return mMsg;
    }

    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHb;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHead;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterMsgCommentBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_comment, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterMsgCommentBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_comment, null, false, component);
    }
    /**
     * Wraps an already inflated adapter_msg_comment hierarchy with the default component.
     */
    public static AdapterMsgCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMsgCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterMsgCommentBinding)bind(component, view, com.quatato.xmini.R.layout.adapter_msg_comment);
    }
}
