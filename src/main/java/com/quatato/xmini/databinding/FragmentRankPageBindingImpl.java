/*
 * Copies the four rank variables into the podium views and the own-rank views of the rank page.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * later takes and clears all bits at once, and refreshes only the view groups whose bit, or the
 * full-invalidation bit 0x10, is set. Several setters called in a row therefore lead to one pass
 * that updates each changed group once. No variable is observed, so a change inside a RankItemDo
 * or RankSelfDo after it was set shows only once the setter is called again or invalidateAll runs.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

/**
 * Binds the podium names, like counts and follow buttons from rank1..rank3, and the user's own
 * place and count from myRank. A follow button shows only for a user not followed yet (isWatch 1).
 */
public class FragmentRankPageBindingImpl extends FragmentRankPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without expressions take the slots after the tagged views 0..11.
        sViewsWithIds.put(R.id.rv_rank, 12);
        sViewsWithIds.put(R.id.rv_head_1, 13);
        sViewsWithIds.put(R.id.rv_head_2, 14);
        sViewsWithIds.put(R.id.rv_head_3, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        // With iv_head at slot 17 as the highest, mapBindings is asked for 18 slots.
        sViewsWithIds.put(R.id.iv_head, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRankPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17: the root, the eleven views that expressions write (slots 1 to
        // 11) and the six views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRankPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // ivHead takes slot 17 and tvName1 takes slot 1. A changed layout must keep both lists in
        // step, or a cast fails or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Each view that an expression writes loses the tag mapBindings used to find it. The six
        // views listed in sViewsWithIds are found by id and need no clearing.
        this.ivCare1.setTag(null);
        this.ivCare2.setTag(null);
        this.ivCare3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvLikeNum1.setTag(null);
        this.tvLikeNum2.setTag(null);
        this.tvLikeNum3.setTag(null);
        this.tvMyRank.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvName3.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so that the first pass fills every group before any variable is set; all
        // views then show their null-case values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one bit that all four masks in executeBindings include, so it forces
                // every group. It also drops any pending per-variable bits, which that pass covers
                // anyway.
                mDirtyFlags = 0x10L;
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
        // The ids 13, 14, 15 and 10 are the same ones the setters pass to notifyPropertyChanged.
        // Any other id changes nothing and returns false. A value of the wrong type fails its cast
        // with ClassCastException.
        if (13 == variableId) {
            setRank1((com.quatato.xmini.data.bean.RankItemDo) variable);
        }
        else if (14 == variableId) {
            setRank2((com.quatato.xmini.data.bean.RankItemDo) variable);
        }
        else if (15 == variableId) {
            setRank3((com.quatato.xmini.data.bean.RankItemDo) variable);
        }
        else if (10 == variableId) {
            setMyRank((com.quatato.xmini.data.bean.RankSelfDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRank1(@Nullable com.quatato.xmini.data.bean.RankItemDo Rank1) {
        this.mRank1 = Rank1;
        synchronized(this) {
            // Bit 0x1 selects only the rank1 group. For example, calling setRank1 alone leaves
            // dirtyFlags at 0x1, which meets mask 0x11 but not 0x12, 0x14 or 0x18, so only
            // tvName1, tvLikeNum1 and ivCare1 are redrawn.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new value first. requestRebind then schedules
        // executeBindings instead of running it at once, so further setters can join the same
        // pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setRank2(@Nullable com.quatato.xmini.data.bean.RankItemDo Rank2) {
        this.mRank2 = Rank2;
        synchronized(this) {
            // Bit 0x2 meets only mask 0x12, the rank2 group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRank3(@Nullable com.quatato.xmini.data.bean.RankItemDo Rank3) {
        this.mRank3 = Rank3;
        synchronized(this) {
            // Bit 0x4 meets only mask 0x14, the rank3 group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setMyRank(@Nullable com.quatato.xmini.data.bean.RankSelfDo MyRank) {
        // Null is accepted: the next pass shows the fixed text for index 0 and a count of 0.
        this.mMyRank = MyRank;
        synchronized(this) {
            // Bit 0x8 meets only mask 0x18, the myRank group.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed, so there is no field change to react to, and nothing here asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock lets a setter that runs during the pass add bits
            // for the next pass, instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every group uses one value for the whole
        // pass even if a setter replaces the field meanwhile.
        com.quatato.xmini.data.bean.RankItemDo rank1 = mRank1;
        com.quatato.xmini.data.bean.RankItemDo rank2 = mRank2;
        com.quatato.xmini.data.bean.RankItemDo rank3 = mRank3;
        com.quatato.xmini.data.bean.RankSelfDo myRank = mMyRank;

        // rank1 (0x1) or full invalidation (0x10)
        if ((dirtyFlags & 0x11L) != 0) {
            // read rank1.nickName, rank1.rankNum, rank1.isWatch == 1 ? View.VISIBLE : View.GONE
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, rank1 != null ? rank1.getNickName() : null);
            // Integer.toString always yields text, so a null rank1 shows "0" here, while tvName1
            // is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum1, java.lang.Integer.toString(rank1 != null ? rank1.getRankNum() : 0));
            // Only exactly 1 shows the button. A value of 0, any other value or a null rank1 gives
            // GONE, which also removes the view from layout.
            this.ivCare1.setVisibility((rank1 != null ? rank1.isWatch() : 0) == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // rank2 (0x2) or full invalidation (0x10)
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, rank2 != null ? rank2.getNickName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum2, java.lang.Integer.toString(rank2 != null ? rank2.getRankNum() : 0));
            this.ivCare2.setVisibility((rank2 != null ? rank2.isWatch() : 0) == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // rank3 (0x4) or full invalidation (0x10)
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName3, rank3 != null ? rank3.getNickName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum3, java.lang.Integer.toString(rank3 != null ? rank3.getRankNum() : 0));
            // Same rules as the rank1 group, applied to rank3 and its three views.
            this.ivCare3.setVisibility((rank3 != null ? rank3.isWatch() : 0) == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // myRank (0x8) or full invalidation (0x10)
        if ((dirtyFlags & 0x18L) != 0) {
            // read myRank.rankIndex == 0 ? "未上榜" : String.valueOf(myRank.rankIndex), myRank.count
            int myRankRankIndex = myRank != null ? myRank.getRankIndex() : 0;
            // A null myRank reads as index 0 and so gets the same fixed text as an unranked user.
            // An index of 7 shows "7".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyRank, myRankRankIndex == 0 ? "\u672a\u4e0a\u699c" : java.lang.String.valueOf(myRankRankIndex));
            // The count comes from getCount, not from rankIndex; a null myRank shows "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, java.lang.Integer.toString(myRank != null ? myRank.getCount() : 0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rank1
        flag 1 (0x2L): rank2
        flag 2 (0x4L): rank3
        flag 3 (0x8L): myRank
        flag 4 (0x10L): null
    flag mapping end*/
}
