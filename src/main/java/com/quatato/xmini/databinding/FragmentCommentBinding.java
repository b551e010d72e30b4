/*
 * Declares the typed handle for the fragment_comment layout. It holds public final fields for the
 * five views callers touch, the bindable CommentModel slot, and static inflate and bind factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id and a binding
 * component. The concrete subclass that comes back supplies setViewModel and the actual view
 * updates.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clComment;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComment;
    @NonNull
    public final android.widget.TextView tvCommentNum;
    @NonNull
    public final android.widget.TextView tvMsg;

    @Bindable
    protected com.quatato.xmini.ui.comment.CommentModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for watched
     * fields. The subclass passes 2, one slot for each ObservableField it registers.
     */
    protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clComment
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvComment
        , android.widget.TextView tvCommentNum
        , android.widget.TextView tvMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clComment = clComment;
        this.ivClose = ivClose;
        this.rvComment = rvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvMsg = tvMsg;
    }

    /**
     * The concrete binding stores the model, marks it dirty and schedules a rebind. Passing null
     * makes the next pass show a total of 0 and an empty hint.
     */
    public abstract void setViewModel(@Nullable com.quatato.xmini.ui.comment.CommentModel viewModel);

    @Nullable
    public com.quatato.xmini.ui.comment.CommentModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // still supplies the layout params.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_comment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent-derived layout params and the caller
        // must attach the view itself.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_comment, null, false, component);
    }

    public static FragmentCommentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_comment inflation. bind finds the binding class
        // for that layout id, and the cast fixes the return type.
        return (FragmentCommentBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_comment);
    }
}
