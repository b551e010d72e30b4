/*
 * Declares the views of the row layout adapter_msg_my and two bindable variables: a UserHandbookDo
 * message and an Integer showType. Both setters are left to a subclass, which fills the views from
 * them. Each static inflate and bind method resolves to ViewDataBinding.inflateInternal or bind
 * with this layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMsgMyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView30;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvHb;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * A boxed Integer, so it can be null, meaning no show type has been set.
     */
    @Bindable
    protected Integer mShowType;
    /**
     * Its type is UserHandbookDo, not MessageInfoDo, so callers must pass that type to setMsg.
     */
    @Bindable
    protected com.quatato.xmini.data.bean.UserHandbookDo mMsg;

    /**
     * The subclass passes its views in this order; _localFieldCount gives how many observable
     * fields it tracks.
     */
    protected AdapterMsgMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView30
        , com.quatato.xmini.widget.RoundishImageView rvHb
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView30 = imageView30;
        this.rvHb = rvHb;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
    /**
     * Setting the show type is a separate call from setting msg, so each variable is set on its
     * own.
     */
    public abstract void setShowType(@Nullable Integer ShowType);
    @Nullable
    public Integer getShowType() {
        return mShowType;
    }
    public abstract void setMsg(@Nullable com.quatato.xmini.data.bean.UserHandbookDo Msg);
    @Nullable
    public com.quatato.xmini.data.bean.UserHandbookDo getMsg() {
        return mMsg;
    }
    @NonNull
    public static AdapterMsgMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterMsgMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMsgMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterMsgMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root view.
        return (AdapterMsgMyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_msg_my, null, false, bindingComponent);
    }
    public static AdapterMsgMyBinding bind(@NonNull View view) {
        // Expects view to be the root of a layout already inflated from adapter_msg_my.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMsgMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterMsgMyBinding)bind(bindingComponent, view, com.quatato.xmini.R.layout.adapter_msg_my);
    }
}
