/*
 * Defines the abstract binding for the adapter_handbook_folder layout. It holds final references
 * to its twelve views and the bindable HandbookFolderDo. The static inflate and bind helpers
 * create an instance from a LayoutInflater or attach one to a view that is already inflated. A
 * subclass supplies setBookInfo, which decides how the stored object reaches the views.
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

import com.quatato.xmini.data.bean.HandbookFolderDo;

public abstract class AdapterHandbookFolderBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed, and the subclass passes views from its binding array by
     * matching position, so reordering here requires the same change there.
     */
    protected AdapterHandbookFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView4
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivKouzi
        , android.widget.ImageView ivSelect
        , android.widget.LinearLayout linearLayout5
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.quatato.xmini.widget.RoundishImageView rvCover
        , android.widget.TextView tvNum
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.ivBg = ivBg;
        this.ivKouzi = ivKouzi;
        this.ivSelect = ivSelect;
        this.linearLayout5 = linearLayout5;
        this.root = root;
        this.rvCover = rvCover;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    /**
     * Holds the last value given to setBookInfo and is null until one is set. Only the subclass
     * setter writes it.
     */
    @Bindable
    protected HandbookFolderDo mBookInfo;

        /**
         * An implementation must store the value in mBookInfo and then schedule a rebind for the
         * views to change.
         */
        public abstract void setBookInfo(@Nullable HandbookFolderDo bookInfo);

    public @Nullable HandbookFolderDo getBookInfo() {
        return mBookInfo;
    }

    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imageView5;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivKouzi;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    /**
     * This is a ConstraintLayout view from the layout. It is not the ViewGroup root parameter of
     * the inflate methods.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.quatato.xmini.widget.RoundishImageView rvCover;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public static AdapterHandbookFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHandbookFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_handbook_folder through ViewDataBinding, which returns the matching
        // binding instance for that layout.
        return ViewDataBinding.<AdapterHandbookFolderBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_handbook_folder, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterHandbookFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned root has no layout parameters from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterHandbookFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterHandbookFolderBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.adapter_handbook_folder, null, false, component);
    }
    /**
     * Attaches a binding to a view hierarchy already inflated from adapter_handbook_folder, using
     * the default component.
     */
    public static AdapterHandbookFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterHandbookFolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterHandbookFolderBinding)bind(component, view, com.quatato.xmini.R.layout.adapter_handbook_folder);
    }
}
