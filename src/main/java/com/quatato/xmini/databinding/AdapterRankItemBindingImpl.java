/*
 * Binds one ranking row from a RankItemDo: setRank stores it, sets bit 0x1 and requests a rebind.
 * executeBindings then reads nick name, watch state, rank index, VIP type and like count, and
 * writes every view in one block. isWatch equal to 1 selects the "关注" text with the theme
 * background, and any other value selects "已关注" with the other background. vipType 0 hides the VIP
 * badge, and any other value shows it. The constructor's invalidateAll guarantees a first pass
 * even with no item.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterRankItemBindingImpl extends AdapterRankItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // rv_head and imageView25 are found by id into slots 6 and 7; slots 1 to 5 are reached by
        // tag and slot 0 is the root layout.
        sViewsWithIds.put(R.id.rv_head, 6);
        sViewsWithIds.put(R.id.imageView25, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 7 imageView25, 3 ivVip, 6 rvHead, 5
        // tvCare, 4 tvLikeNum, 2 tvName, 1 tvRank.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset only on the tag-located views; rvHead and imageView25 keep theirs.
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCare.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvRank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full rebind recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable here; other ids return false.
        if (12 == variableId) {
            setRank((com.quatato.xmini.data.bean.RankItemDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRank(@Nullable com.quatato.xmini.data.bean.RankItemDo Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setRank that runs during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quatato.xmini.data.bean.RankItemDo rank = mRank;
        int ivVipVisibility = 0;
        java.lang.String javaLangStringRankIndex = null;
        java.lang.String tvCareText = null;
        java.lang.String rankNickName = null;
        android.graphics.drawable.Drawable tvCareBg = null;
        int rankIsWatch = 0;
        boolean rankIsWatchInt = false;
        int rankRankIndex = 0;
        int rankRankNum = 0;
        java.lang.String javaLangStringRankRankNum = null;
        boolean rankVipTypeInt = false;
        int rankVipType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null rank every number stays 0 and the name stays null, so the row shows
                // rank "0", like count "0", the "已关注" text and a hidden VIP badge.
                if (rank != null) {
                    // read rank.nickName
                    rankNickName = rank.getNickName();
                    // read rank.isWatch
                    rankIsWatch = rank.isWatch();
                    // read rank.rankIndex
                    rankRankIndex = rank.getRankIndex();
                    // read rank.vipType
                    rankVipType = rank.getVipType();
                    // read rank.rankNum
                    rankRankNum = rank.getRankNum();
                }


                // read rank.isWatch == 1
                rankIsWatchInt = (rankIsWatch) == (1);
                // read java.lang.Integer.toString(rank.rankIndex)
                javaLangStringRankIndex = java.lang.Integer.toString(rankRankIndex);
                // read rank.vipType == 0
                rankVipTypeInt = (rankVipType) == (0);
                // read java.lang.Integer.toString(rank.rankNum)
                javaLangStringRankRankNum = java.lang.Integer.toString(rankRankNum);
            // Bits 0x4 to 0x80 only record which branches were taken; nothing after these blocks
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankIsWatchInt) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rankIsWatchInt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rankVipTypeInt) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read if (rank.isWatch == 1) { "关注" } else { "已关注" }
                tvCareText = ((rankIsWatchInt) ? ("关注") : ("已关注"));

                // Example: isWatch 1 picks shape_button_theme_bg, while 0 or 2 picks
                // shape_button_ebf_bg, following the same test as the text chosen just above.
                tvCareBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvCare.getContext(),
                        rankIsWatchInt ? com.quatato.xmini.R.drawable.shape_button_theme_bg : com.quatato.xmini.R.drawable.shape_button_ebf_bg);

                // read if (rank.vipType == 0) { View.GONE } else { View.VISIBLE }
                ivVipVisibility = rankVipTypeInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: rankIndex 3, rankNum 120, vipType 2 and isWatch 1 give tvRank "3", tvLikeNum
        // "120", a visible badge and the "关注" text on the theme background.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivVip.setVisibility(ivVipVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCare, tvCareBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCare, tvCareText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, javaLangStringRankRankNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, rankNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, javaLangStringRankIndex);
        }
    }
    // dirty flag: 0x1 rank, 0x2 rebind all; higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
