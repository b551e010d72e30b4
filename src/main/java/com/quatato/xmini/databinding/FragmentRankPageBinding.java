/*
 * Declares the views and four variables of the fragment_rank_page layout, which other code reads
 * and sets, and leaves to the subclass how a variable change reaches the views. Views arrive
 * through the constructor already looked up and stay fixed. The variables start null and change
 * only through the abstract setters, which the Impl in this document implements by storing the
 * value and requesting a rebind. The static inflate and bind methods all end in inflateInternal or
 * bind with R.layout.fragment_rank_page, and use the default component when none is given.
 */
package com.quatato.xmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.RankItemDo;
import com.quatato.xmini.data.bean.RankSelfDo;

/**
 * Base binding for layout fragment_rank_page: the podium of the first three (rank1..rank3), the
 * list below it and the user's own rank (myRank).
 */
public abstract class FragmentRankPageBinding extends ViewDataBinding {

    /**
     * ivCare1 to ivCare3 are the podium buttons for places one to three. The Impl shows each one
     * only when the matching rank's isWatch is 1. Otherwise it sets GONE, which includes the case
     * where that rank is null.
     */
    @NonNull
    public final ImageView ivCare1;

    @NonNull
    public final ImageView ivCare2;

    @NonNull
    public final ImageView ivCare3;

    /**
     * ivHead and the three rvHead image views get no value from executeBindings. Any content in
     * them comes from code that uses these fields directly.
     */
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView rvHead1;

    @NonNull
    public final ImageView rvHead2;

    @NonNull
    public final ImageView rvHead3;

    /**
     * This binding sets no adapter on the list, so the caller must attach one.
     */
    @NonNull
    public final RecyclerView rvRank;

    /**
     * tvLikeNum shows myRank's count, and tvLikeNum1 to tvLikeNum3 show the rankNum of rank1 to
     * rank3. All four show decimal text, and "0" when their variable is null.
     */
    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final TextView tvLikeNum1;

    @NonNull
    public final TextView tvLikeNum2;

    @NonNull
    public final TextView tvLikeNum3;

    /**
     * Shows myRank's rankIndex, or a fixed text when that index is 0 or myRank is null.
     */
    @NonNull
    public final TextView tvMyRank;

    /**
     * tvName is never written by executeBindings, unlike tvName1 to tvName3, which take the podium
     * nicknames.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    /**
     * Only the setters write these fields. A subclass that assigned one directly would skip the
     * dirty bit and the rebind request, and the views would keep their old values.
     */
    @Bindable
    protected RankSelfDo mMyRank;

    @Bindable
    protected RankItemDo mRank1;

    @Bindable
    protected RankItemDo mRank2;

    @Bindable
    protected RankItemDo mRank3;

    protected FragmentRankPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCare1, ImageView ivCare2, ImageView ivCare3, ImageView ivHead,
            ImageView rvHead1, ImageView rvHead2, ImageView rvHead3, RecyclerView rvRank,
            TextView tvLikeNum, TextView tvLikeNum1, TextView tvLikeNum2, TextView tvLikeNum3,
            TextView tvMyRank, TextView tvName, TextView tvName1, TextView tvName2, TextView tvName3) {
        // _localFieldCount is the number of observable fields the subclass watches; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCare1 = ivCare1;
        this.ivCare2 = ivCare2;
        this.ivCare3 = ivCare3;
        this.ivHead = ivHead;
        this.rvHead1 = rvHead1;
        this.rvHead2 = rvHead2;
        this.rvHead3 = rvHead3;
        this.rvRank = rvRank;
        this.tvLikeNum = tvLikeNum;
        this.tvLikeNum1 = tvLikeNum1;
        this.tvLikeNum2 = tvLikeNum2;
        this.tvLikeNum3 = tvLikeNum3;
        this.tvMyRank = tvMyRank;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
    }

    /**
     * The Impl stores the value, sets dirty bit 0x8 and requests a rebind. Passing null later
     * shows the fixed text and a count of 0.
     */
    public abstract void setMyRank(@Nullable RankSelfDo myRank);

    @Nullable
    public RankSelfDo getMyRank() {
        return mMyRank;
    }

    public abstract void setRank1(@Nullable RankItemDo rank1);

    @Nullable
    public RankItemDo getRank1() {
        return mRank1;
    }

    public abstract void setRank2(@Nullable RankItemDo rank2);

    @Nullable
    public RankItemDo getRank2() {
        return mRank2;
    }

    public abstract void setRank3(@Nullable RankItemDo rank3);

    @Nullable
    public RankItemDo getRank3() {
        return mRank3;
    }

    @NonNull
    public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot true the new
        // layout is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRankPageBinding>inflateInternal(inflater,
                R.layout.fragment_rank_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no layout parameters from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRankPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRankPageBinding>inflateInternal(inflater,
                R.layout.fragment_rank_page, null, false, component);
    }

    public static FragmentRankPageBinding bind(@NonNull View view) {
        // The view should be the root of an inflated fragment_rank_page layout, because the
        // binding is tied to that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRankPageBinding) bind(component, view, R.layout.fragment_rank_page);
    }
}
