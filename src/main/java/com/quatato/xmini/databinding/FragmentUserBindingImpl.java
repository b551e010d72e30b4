/*
 * Connects the user-profile layout to an AppViewModel: it finds the views, watches the model's two
 * LiveData values and copies their contents into seven views. Bits in mDirtyFlags record what
 * changed: 0x1 is a new user-info value, 0x2 a new extra-info value, 0x4 a new user, and 0x8 a
 * full refresh. setUser, the LiveData callbacks and invalidateAll set these bits and request a
 * rebind. executeBindings takes and clears the bits under the lock and refreshes only the view
 * groups whose masks they hit. It also re-registers the LiveData it reads, so later changes arrive
 * here.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 7 are the seven bound views whose tags the constructor
        // clears. So the id table starts at 8, and mapBindings gets 36 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 8);
        sViewsWithIds.put(R.id.coordinator, 9);
        sViewsWithIds.put(R.id.abl_user, 10);
        sViewsWithIds.put(R.id.ctl_user, 11);
        sViewsWithIds.put(R.id.iv_top, 12);
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.iv_head, 14);
        sViewsWithIds.put(R.id.linearLayout3, 15);
        sViewsWithIds.put(R.id.linearLayout4, 16);
        sViewsWithIds.put(R.id.cl_follow, 17);
        sViewsWithIds.put(R.id.tv_add_follow, 18);
        sViewsWithIds.put(R.id.tv_follow_text, 19);
        sViewsWithIds.put(R.id.barrier2, 20);
        sViewsWithIds.put(R.id.cl_fans, 21);
        sViewsWithIds.put(R.id.tv_add_fans, 22);
        sViewsWithIds.put(R.id.tv_fans_text, 23);
        sViewsWithIds.put(R.id.barrier3, 24);
        sViewsWithIds.put(R.id.tv_add_like, 25);
        sViewsWithIds.put(R.id.tv_like_text, 26);
        sViewsWithIds.put(R.id.barrier4, 27);
        sViewsWithIds.put(R.id.ll_id, 28);
        sViewsWithIds.put(R.id.iv_copy, 29);
        sViewsWithIds.put(R.id.ll_sign, 30);
        sViewsWithIds.put(R.id.iv_sign, 31);
        sViewsWithIds.put(R.id.iv_sign_edit, 32);
        sViewsWithIds.put(R.id.view_top, 33);
        sViewsWithIds.put(R.id.tab_item, 34);
        sViewsWithIds.put(R.id.vp_detail, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local field 0 is user.userInfo and local field 1
        // is user.userExtInfo, matching onFieldChange. Casts follow the parent's parameter order,
        // not slot order; for example, ivVip comes from slot 2 and tvName from slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.quatato.xmini.base.VpSwipeRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            );
        // Clears the tags on the seven bound views and the root after mapping. setRootTag then
        // marks the root with this binding.
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvInfo.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvSign.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass fills every bound view even before a user
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies in both masks, 0xd and 0xe, so the next pass
                // rebuilds both view groups anyway.
                mDirtyFlags = 0x8L;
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
        // Ids other than the user id return false, which tells the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 26 is the binding variable id of "user"
        if (26 == variableId) {
            setUser((com.quatato.xmini.base.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quatato.xmini.base.AppViewModel User) {
        // The field is written before the flag, so the pass that requestRebind schedules reads the
        // new model. Flag 0x4 hits both masks, so both view groups and both LiveData registrations
        // are refreshed.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's property listeners that user changed, before the rebind is
        // queued.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0 is
        // userInfo and 1 is userExtInfo. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserUserInfo((androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserInfoDo>) object, fieldId);
            case 1 :
                return onChangeUserUserExtInfo((androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserUserInfo(androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserInfoDo> UserInfo, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the user-info group. A new info value refreshes name, sign, info
                    // line and vip icon but leaves the counters untouched.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that this change affects the bound views.
            return true;
        }
        return false;
    }
    private boolean onChangeUserUserExtInfo(androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo> UserExtInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the counter group. For example, a new extra-info value leaves
                    // dirty bits at 0x2, which misses mask 0xd (0x2 & 0xd is 0) and hits 0xe.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock. A change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once means the whole pass uses one user, even if setUser runs
        // meanwhile.
        com.quatato.xmini.base.AppViewModel user = mUser;
        // These defaults stand in when the user, a LiveData or its value is null: null strings,
        // false for vip and 0 for counts.
        java.lang.String userInfoNickName = null;
        boolean userInfoVip = false;
        java.lang.String userInfoCity = null;
        android.graphics.drawable.Drawable userVipAndroidDrawableMiniVipAndroidDrawableMiniUnVip = null;
        java.lang.String userInfoNickId = null;
        java.lang.String userInfoNickIdUserInfoCity = null;
        int userExtInfoGetBeFollowNum = 0;
        java.lang.String userExtInfoGetBeFollowNumToString = null;
        java.lang.String userInfoUserSign = null;
        com.quatato.xmini.data.bean.UserInfoDo userInfoValue = null;
        int userExtInfoGetLikeNum = 0;
        androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserInfoDo> userInfo = null;
        java.lang.String userExtInfoGetLikeNumToString = null;
        com.quatato.xmini.data.bean.UserExtInfo userExtInfoValue = null;
        int userExtInfoGetFollowNum = 0;
        androidx.lifecycle.MutableLiveData<com.quatato.xmini.data.bean.UserExtInfo> userExtInfo = null;
        java.lang.String userExtInfoGetFollowNumToString = null;

        // 0xf is the union of all four bits; each inner block then checks its own narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: a new info value, a new user, or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read user.userInfo
                    userInfo = (user != null) ? user.getUserInfo() : null;
                    // Points local field 0 at the current LiveData, or at null when there is none.
                    // This keeps the observation on the right object after the user is swapped.
                    updateLiveDataRegistration(0, userInfo);


                    if (userInfo != null) {
                        // read user.userInfo.getValue()
                        userInfoValue = userInfo.getValue();
                    }


                    // Without a value, all five locals keep their defaults.
                    if (userInfoValue != null) {
                        // read user.userInfo.getValue().vip
                        userInfoVip = userInfoValue.isVip();
                        // read user.userInfo.getValue().city
                        userInfoCity = userInfoValue.getCity();
                        // read user.userInfo.getValue().userSign
                        userInfoUserSign = userInfoValue.getUserSign();
                        // read user.userInfo.getValue().nickId
                        userInfoNickId = userInfoValue.getNickId();
                        // read user.userInfo.getValue().nickName
                        userInfoNickName = userInfoValue.getNickName();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(userInfoVip) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read user.userInfo.getValue().vip ? @drawable/mini_vip : @drawable/mini_un_vip
                    userVipAndroidDrawableMiniVipAndroidDrawableMiniUnVip = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVip.getContext(), userInfoVip ? R.drawable.mini_vip : R.drawable.mini_un_vip);
                    // read (user.userInfo.getValue().nickId) + ("\u00b7")
                    userInfoNickIdUserInfoCity = (userInfoNickId) + ("\u00b7");
                    // read ((user.userInfo.getValue().nickId) + ("\u00b7")) + (user.userInfo.getValue().city)
                    userInfoNickIdUserInfoCity = (userInfoNickIdUserInfoCity) + (userInfoCity);
            }
            // 0xe covers 0x2, 0x4 and 0x8: a new extra-info value, a new user, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read user.userExtInfo
                    userExtInfo = (user != null) ? user.getUserExtInfo() : null;
                    // Same re-registration as for userInfo, on local field 1.
                    updateLiveDataRegistration(1, userExtInfo);


                    if (userExtInfo != null) {
                        // read user.userExtInfo.getValue()
                        userExtInfoValue = userExtInfo.getValue();
                    }


                    // Without a value the three counts stay 0. Integer.toString then gives "0", so
                    // the counters show 0 rather than empty text.
                    if (userExtInfoValue != null) {
                        // read user.userExtInfo.getValue().beFollowNum
                        userExtInfoGetBeFollowNum = userExtInfoValue.getBeFollowNum();
                        // read user.userExtInfo.getValue().likeNum
                        userExtInfoGetLikeNum = userExtInfoValue.getLikeNum();
                        // read user.userExtInfo.getValue().followNum
                        userExtInfoGetFollowNum = userExtInfoValue.getFollowNum();
                    }


                    // read (user.userExtInfo.getValue().beFollowNum).toString()
                    userExtInfoGetBeFollowNumToString = java.lang.Integer.toString(userExtInfoGetBeFollowNum);
                    // read (user.userExtInfo.getValue().likeNum).toString()
                    userExtInfoGetLikeNumToString = java.lang.Integer.toString(userExtInfoGetLikeNum);
                    // read (user.userExtInfo.getValue().followNum).toString()
                    userExtInfoGetFollowNumToString = java.lang.Integer.toString(userExtInfoGetFollowNum);
            }
        }
        // Views are written outside the lock from the locals above, and the same masks decide
        // which group is touched.
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable was loaded with ivVip's context. With no info value, vip stays false,
            // so the non-vip icon is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivVip, userVipAndroidDrawableMiniVipAndroidDrawableMiniUnVip);
            // The info text was joined with +, so a null nickId or city appears as the word null
            // on its side of the separator. With no value at all, both sides read null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, userInfoNickIdUserInfoCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, userInfoUserSign);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The fans counter takes beFollowNum; for example, beFollowNum 12 sets tvFansNum to
            // "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, userExtInfoGetBeFollowNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, userExtInfoGetFollowNumToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, userExtInfoGetLikeNumToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
