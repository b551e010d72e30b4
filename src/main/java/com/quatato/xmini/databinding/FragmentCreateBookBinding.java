/*
 * Declares the typed handle for the fragment_create_book layout. It exposes the title EditText,
 * the ivPublic and ivPrivate icons, the book RecyclerView, the toolbar and the tvFinish TextView,
 * plus the BookModel property. The static inflate and bind factories all route to ViewDataBinding
 * with this layout id. They return the concrete subclass, which implements setViewModel and
 * refreshes the two icons from the model's folderType.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateBookBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final android.widget.ImageView ivPrivate;
    @NonNull
    public final android.widget.ImageView ivPublic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBook;
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * The base constructor runs first with the local field count. Each view is then stored once in
     * a final field, so the set of views is fixed for the life of the binding.
     */
    protected FragmentCreateBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etTitle
        , android.widget.ImageView ivPrivate
        , android.widget.ImageView ivPublic
        , androidx.recyclerview.widget.RecyclerView rvBook
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.widget.TextView tvFinish
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTitle = etTitle;
        this.ivPrivate = ivPrivate;
        this.ivPublic = ivPublic;
        this.rvBook = rvBook;
        this.toolbar = toolbar;
        this.tvFinish = tvFinish;
    }

    /**
     * The dialog's BookModel, set by BaseVMBDialogFragment; its folderType picks which of ivPublic
     * and ivPrivate shows the check mark.
     */
    @Bindable
    protected com.quatato.xmini.ui.book.BookModel mViewModel;

    /**
     * The concrete binding stores the model, marks it dirty, notifies BR.viewModel and schedules a
     * rebind. A null model leaves folderType unread, so both icons show the unselected drawable.
     */
    public abstract void setViewModel(@Nullable com.quatato.xmini.ui.book.BookModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null before any call.
     */
    @Nullable
    public com.quatato.xmini.ui.book.BookModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCreateBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller attaches the
        // view.
        return ViewDataBinding.<FragmentCreateBookBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_create_book, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the root view somewhere.
        return ViewDataBinding.<FragmentCreateBookBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_create_book, null, false, component);
    }

    public static FragmentCreateBookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the fragment_create_book layout. The cast fixes the return type
        // of the lookup by layout id.
        return (FragmentCreateBookBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_create_book);
    }
}
