/*
 * Fills a user list row from a FindResultDo. setUser stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then computes the name, a line joining nickId, a separator
 * text and the city, the VIP icon's visibility, and the care button's label and background.
 * mDirtyFlags, guarded by the instance lock, carries pending work. Bits 0x1 and 0x2 trigger the
 * whole recompute, while bits 0x4 to 0x80 only mark which branch each condition took. The
 * constructor maps six view slots and calls invalidateAll so the row is bound before it is first
 * shown.
 */
package com.quatato.xmini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quatato.xmini.R;

public class AdapterUserItemBindingImpl extends AdapterUserItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_head is the only view found by id alone, in slot 5. Slots 0 to 4 are the root and the
        // four expression-bound views.
        sViewsWithIds.put(R.id.rv_head, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 5 for rv_head and 0 to 4 for the root, tvName, ivVip, tvTime and
        // tvCare.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so FindResultDo is read once per pass, and later
        // changes inside it need another setUser or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCare.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, because 0x2 already forces every expression and makes any
                // earlier 0x1 redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true until executeBindings clears the flags.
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
        // Id 26 matches the id setUser passes to notifyPropertyChanged. Every other id returns
        // false.
        if (26 == variableId) {
            setUser((com.quatato.xmini.data.bean.FindResultDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.quatato.xmini.data.bean.FindResultDo User) {
        this.mUser = User;
        synchronized(this) {
            // ORed so that a pending full refresh from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before mUser is read, so a setUser that runs during this pass
            // sets 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        // variable user
        com.quatato.xmini.data.bean.FindResultDo user = mUser;
        // field com.quatato.xmini.data.bean.FindResultDo.city
        java.lang.String userCity = null;
        // field com.quatato.xmini.data.bean.FindResultDo.vipType
        int userVipType = 0;
        // field com.quatato.xmini.data.bean.FindResultDo.nickName
        java.lang.String userNickName = null;
        // field com.quatato.xmini.data.bean.FindResultDo.nickId
        java.lang.String userNickId = null;
        // field com.quatato.xmini.data.bean.FindResultDo.watch
        int userWatch = 0;
        // These are the values used when user is null. vipType and watch stay 0, so the VIP icon
        // is hidden and the not-1 branch picks the second label and the shape_button_ebf_bg
        // background.
        boolean userVipTypeIsZero = false;
        int userVipVisibility = 0;
        java.lang.String userNickIdFrom = null;
        boolean userWatchIsOne = false;
        java.lang.String userNickIdFromCity = null;
        Drawable userWatchBackground = null;
        java.lang.String userWatchText = null;

        // Either bit 0x1 or 0x2 reruns every expression below together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, city, nickName and nickId all stay null.
            if (user != null) {
                // read com.quatato.xmini.data.bean.FindResultDo.city
                userCity = user.getCity();
                // read com.quatato.xmini.data.bean.FindResultDo.vipType
                userVipType = user.getVipType();
                // read com.quatato.xmini.data.bean.FindResultDo.nickName
                userNickName = user.getNickName();
                // read com.quatato.xmini.data.bean.FindResultDo.nickId
                userNickId = user.getNickId();
                // read com.quatato.xmini.data.bean.FindResultDo.watch
                userWatch = user.isWatch();
            }


                // read user.vipType == 0
                userVipTypeIsZero = ((userVipType) == (0));
            // The chosen branch is marked only in the local copy: 0x8 when vipType is 0, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(userVipTypeIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read user.nickId + " · 来自"
                userNickIdFrom = (userNickId) + (" \u00b7 来自");


                // read user.watch == 1
                userWatchIsOne = ((userWatch) == (1));
            // watch is compared to exactly 1. A value of 1 sets 0x20 and 0x80, and any other
            // value, such as 0 or 2, sets 0x10 and 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(userWatchIsOne) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // read user.vipType == 0 ? View.GONE : View.VISIBLE
            userVipVisibility = ((userVipTypeIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read user.nickId + " · 来自" + user.city
            userNickIdFromCity = (userNickIdFrom) + (userCity);
            // read user.watch == 1 ? shape_button_theme_bg : shape_button_ebf_bg
            userWatchBackground = AppCompatResources.getDrawable(this.tvCare.getContext(), userWatchIsOne ? R.drawable.shape_button_theme_bg : R.drawable.shape_button_ebf_bg);
            // read user.watch == 1 ? "关注" : "已关注"
            userWatchText = userWatchIsOne ? "关注" : "已关注";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a vipType 0 user's icon takes no layout space. Any
            // other vipType, for example 2, shows it.
            this.ivVip.setVisibility(userVipVisibility);
            // The drawable is resolved from tvCare's own context on each pass, so it follows that
            // context's theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCare, userWatchBackground);
            // With watch 1, tvCare gets the theme background and the first label; any other value
            // gets the ebf background and the second label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCare, userWatchText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userNickName);
            // Java string concatenation turns a null nickId or city into the text "null", so a
            // null user shows that word around the separator.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, userNickIdFromCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flags 2-3 (0x4L, 0x8L): user.vipType == 0
        flags 4-7 (0x10L - 0x80L): user.watch == 1
    flag mapping end*/
}
