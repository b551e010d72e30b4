/*
 * Keeps the profile views in step with a UserModel's two LiveData sources. The constructor maps
 * the view tree into 25 slots, fills the base fields and sets the init flag. setOtherModel and the
 * LiveData callbacks each set further bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the bits, re-registers observers on the model's current LiveData and
 * reads their values. It writes only the view groups whose inputs changed: the otherInfo group
 * (name, sign, nick id with city, VIP badge) or the otherExitInfo group (three counts). All reads
 * and writes of the flags are synchronized on the binding.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

public class FragmentOtherUserBindingImpl extends FragmentOtherUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 8 because slots 1 to 7 hold the views that carry bound expressions.
        // Those have no entry here and are found by their binding tags: tvName 1, badge image 2,
        // fans 3, follow 4, like 5, info 6, sign 7.
        sViewsWithIds.put(R.id.constraintLayout4, 8);
        sViewsWithIds.put(R.id.iv_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.iv_care, 12);
        sViewsWithIds.put(R.id.linearLayout3, 13);
        sViewsWithIds.put(R.id.linearLayout4, 14);
        sViewsWithIds.put(R.id.tv_fans_text, 15);
        sViewsWithIds.put(R.id.tv_follow_text, 16);
        sViewsWithIds.put(R.id.tv_like_text, 17);
        sViewsWithIds.put(R.id.ll_id, 18);
        sViewsWithIds.put(R.id.iv_copy, 19);
        sViewsWithIds.put(R.id.ll_sign, 20);
        sViewsWithIds.put(R.id.iv_sign, 21);
        sViewsWithIds.put(R.id.iv_eidt, 22);
        sViewsWithIds.put(R.id.tab_item, 23);
        sViewsWithIds.put(R.id.vp_detail, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The badge image in slot 2; only its visibility is bound.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentOtherUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots covers the root at 0, expression views 1 to 7 and the views with ids at 8 to
        // 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOtherUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for otherInfo and slot 1 for otherExitInfo.
        // Casts follow the base parameter order, not slot order: for example ivBack is slot 10 and
        // ivHead is 11.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tags on the expression views once they have been mapped.
        this.tvFansNum.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvInfo.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        // Sets bit 3, which passes both the 0xd and 0xe masks, so the first pass fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 3 alone already selects both groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from a LiveData change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any other id it returns false, so the caller knows the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 11 is the id of the otherModel variable
        if (11 == variableId) {
            setOtherModel((com.quatato.xmini.ui.user.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtherModel(@Nullable com.quatato.xmini.ui.user.UserModel OtherModel) {
        // The field is written before the lock is taken; only the dirty bit is set under it.
        this.mOtherModel = OtherModel;
        synchronized(this) {
            // Bit 2 (model replaced) falls in both 0xd and 0xe. Both groups are therefore re-read
            // from the new model, and both LiveData observers are moved to it.
            mDirtyFlags |= 0x4L;
        }
        // Id 11 is the same otherModel id that setVariable matches.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used. A true return tells
        // ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherModelOtherInfo((androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.FindResultDo>) object, fieldId);
            case 1 :
                return onChangeOtherModelOtherExitInfo((androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeOtherModelOtherInfo(androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.FindResultDo> OtherModelOtherInfo, int fieldId) {
        // Bit 0 passes only the 0xd mask, so just the name, sign, info and badge are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherModelOtherExitInfo(androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo> OtherModelOtherExitInfo, int fieldId) {
        // Bit 1 passes only the 0xe mask, so only the three counts are rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock. A change that arrives while views are
        // being written sets fresh bits and schedules another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same model even if setOtherModel runs meanwhile.
        com.quatato.xmini.ui.user.UserModel model = mOtherModel;
        // Each value keeps this default unless its group is dirty and the data exists.
        androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.FindResultDo> otherInfo = null;
        com.quatato.xmini.data.bean.FindResultDo otherInfoValue = null;
        int otherInfoVipType = 0;
        java.lang.String otherInfoNickId = null;
        java.lang.String otherInfoUserSign = null;
        java.lang.String otherInfoNickName = null;
        java.lang.String otherInfoCity = null;
        boolean isVip = false;
        java.lang.String otherInfoNickIdDot = null;
        java.lang.String otherInfoNickIdDotCity = null;
        int vipVisibility = 0;
        androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo> otherExitInfo = null;
        com.quatato.xmini.data.bean.UserExtInfo otherExitInfoValue = null;
        int otherExitInfoFollowNum = 0;
        int otherExitInfoBeFollowNum = 0;
        int otherExitInfoLikeNum = 0;
        java.lang.String followNumText = null;
        java.lang.String beFollowNumText = null;
        java.lang.String likeNumText = null;

        // 0xf covers bits 0 to 3, every input. With none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

                    // 0xd is bits 0, 2 and 3: otherInfo changed, model replaced, or full
                    // invalidation.
                    if ((dirtyFlags & 0xdL) != 0) {

                            // read otherModel.otherInfo
                            otherInfo = (model != null) ? model.getOtherInfo() : null;
                            // Moves observer slot 0 onto the current LiveData; a null model or a
                            // null getter result drops the old observer. LiveData is observed only
                            // after a lifecycle owner is set on the binding.
                            updateLiveDataRegistration(0, otherInfo);
                            // read otherModel.otherInfo.value
                            otherInfoValue = (otherInfo != null) ? otherInfo.getValue() : null;

                            // With no value loaded, vipType stays 0 and the strings stay null.
                            if (otherInfoValue != null) {
                                otherInfoVipType = otherInfoValue.getVipType();
                                otherInfoNickId = otherInfoValue.getNickId();
                                otherInfoUserSign = otherInfoValue.getUserSign();
                                otherInfoNickName = otherInfoValue.getNickName();
                                otherInfoCity = otherInfoValue.getCity();
                            }


                            // Example: vipType 2 gives isVip true and a VISIBLE badge. A vipType
                            // of 0 or below gives GONE.
                            isVip = (otherInfoVipType) > (0);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(isVip) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // Example: nickId u123 with city Lyon gives u123·Lyon, which is shown in
                        // tvInfo.
                        otherInfoNickIdDot = (otherInfoNickId) + ("\u00b7");
                        otherInfoNickIdDotCity = (otherInfoNickIdDot) + (otherInfoCity);

                        // the vip badge is only shown for vipType > 0
                        vipVisibility = ((isVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }


                // 0xe is bits 1, 2 and 3: otherExitInfo changed, model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read otherModel.otherExitInfo
                        otherExitInfo = (model != null) ? model.getOtherExitInfo() : null;
                        // Moves observer slot 1 onto the current otherExitInfo LiveData, or clears
                        // it when there is none.
                        updateLiveDataRegistration(1, otherExitInfo);
                        // read otherModel.otherExitInfo.value
                        otherExitInfoValue = (otherExitInfo != null) ? otherExitInfo.getValue() : null;

                        // With no value loaded, all three counts stay 0.
                        if (otherExitInfoValue != null) {
                            otherExitInfoFollowNum = otherExitInfoValue.getFollowNum();
                            otherExitInfoBeFollowNum = otherExitInfoValue.getBeFollowNum();
                            otherExitInfoLikeNum = otherExitInfoValue.getLikeNum();
                        }


                        // Example: followNum 25 becomes "25". A missing UserExtInfo value shows
                        // "0".
                        followNumText = java.lang.Integer.toString(otherExitInfoFollowNum);
                        beFollowNumText = java.lang.Integer.toString(otherExitInfoBeFollowNum);
                        likeNumText = java.lang.Integer.toString(otherExitInfoLikeNum);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView2 is the badge image from slot 2.
            this.mboundView2.setVisibility(vipVisibility);
            // TextViewBindingAdapter.setText skips the call when the new text matches the current
            // text, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, otherInfoNickIdDotCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, otherInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, otherInfoUserSign);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // beFollowNum goes to tvFansNum and followNum goes to tvFollowNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, beFollowNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, followNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, likeNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherModel.otherInfo
        flag 1 (0x2L): otherModel.otherExitInfo
        flag 2 (0x4L): otherModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ((otherModel.otherInfo.vipType) > (0)) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ((otherModel.otherInfo.vipType) > (0)) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
