/*
 * Holds the eighteen views of the fragment_book_detail layout and one bindable
 * HandbookDetailInfoDo, detailInfo, for a handbook detail screen. The views are a zoomable cover
 * image, a toolbar, text views for name, time, title, option text and counts, and LinearLayout
 * rows for like, collect, comment, share, report, block, delete and recommend. inflate creates the
 * layout and binding together, while bind wraps a view already inflated from that layout. In both
 * cases the concrete subclass resolves the views and passes them in constructor order. Data goes
 * in through setDetailInfo and comes back out through getDetailInfo.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBookDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivCollect;
    /**
     * This is a SubsamplingScaleImageView from the subscaleview library rather than an ImageView,
     * so the cover is set through that view's own image API.
     */
    @NonNull
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivLike;
    /**
     * The eight LinearLayout rows are plain containers here; this class attaches no listener or
     * state to them.
     */
    @NonNull
    public final android.widget.LinearLayout llBlock;
    @NonNull
    public final android.widget.LinearLayout llCollect;
    @NonNull
    public final android.widget.LinearLayout llComment;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llRecommend;
    @NonNull
    public final android.widget.LinearLayout llReport;
    @NonNull
    public final android.widget.LinearLayout llShare;
    /**
     * Typed as the app's own ToolbarView, so its methods can be called without a cast.
     */
    @NonNull
    public final com.quatato.xmini.widget.ToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvCollectNum;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOpt;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Last value passed to setDetailInfo; null until then.
     */
    @Bindable
    protected com.quatato.xmini.data.bean.HandbookDetailInfoDo mDetailInfo;

    /**
     * Parameters follow the field order and each is stored once. The subclass must pass views in
     * exactly this order, or fields of the same type end up holding the wrong views.
     */
    protected FragmentBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCollect
        , com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivCover
        , android.widget.ImageView ivLike
        , android.widget.LinearLayout llBlock
        , android.widget.LinearLayout llCollect
        , android.widget.LinearLayout llComment
        , android.widget.LinearLayout llDelete
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llRecommend
        , android.widget.LinearLayout llReport
        , android.widget.LinearLayout llShare
        , com.quatato.xmini.widget.ToolbarView toolbar
        , android.widget.TextView tvCollectNum
        , android.widget.TextView tvLikeNum
        , android.widget.TextView tvName
        , android.widget.TextView tvOpt
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.llBlock = llBlock;
        this.llCollect = llCollect;
        this.llComment = llComment;
        this.llDelete = llDelete;
        this.llLike = llLike;
        this.llRecommend = llRecommend;
        this.llReport = llReport;
        this.llShare = llShare;
        this.toolbar = toolbar;
        this.tvCollectNum = tvCollectNum;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvOpt = tvOpt;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Only declared here; updating views from detailInfo is left to the concrete binding.
     */
    public abstract void setDetailInfo(@Nullable com.quatato.xmini.data.bean.HandbookDetailInfoDo detailInfo);

    @Nullable
    public com.quatato.xmini.data.bean.HandbookDetailInfoDo getDetailInfo() {
        return mDetailInfo;
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_book_detail under root, attaching only when attachToRoot is true, and
        // returns the binding made for it.
        return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_book_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller is left to place the root view.
        return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, com.quatato.xmini.R.layout.fragment_book_detail, null, false, component);
    }

    public static FragmentBookDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Only for a view inflated from fragment_book_detail; the result is cast to this type.
        return (FragmentBookDetailBinding)bind(component, view, com.quatato.xmini.R.layout.fragment_book_detail);
    }
}
