/*
 * Binds one FindResultDo to a list-item layout: the nickname text view gets the nick name, and the
 * ID text view gets "ID: " followed by the nick id, a fixed separator literal and the city.
 * setUser and invalidateAll only record dirty bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes both texts
 * when bit 0x1 or 0x2 is set. The constructor ends with invalidateAll, so the first pass writes
 * both views even before any user is set.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.FindResultDo;

public class AdapterFindUserItemBindingImpl extends AdapterFindUserItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots here: the card view at 3
        // and the head image at 4. Slot 0 is the root and slots 1 and 2 are the text views, which
        // makes the 5 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView2, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterFindUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterFindUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNickId.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is replaced.
                // executeBindings still rebinds because it tests 0x1 and 0x2 together through the
                // 0x3 mask.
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
        // 26 is the variable id for user. Any other id is ignored and reported with false, so the
        // caller knows this layout has no such variable.
        if (26 == variableId) {
            setUser((FindResultDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable FindResultDo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observed field exists to mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setUser that runs during this pass
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvNicknameJavaLangStringNull = null;
        com.quatato.xmini.data.bean.FindResultDo user = mUser;
        java.lang.String tvNickIdIdJavaLangString = null;
        java.lang.String tvNickIdIdJavaLangStringCityJavaLangString = null;
        java.lang.String userCity = null;
        java.lang.String userNickName = null;
        java.lang.String userNickId = null;
        java.lang.String tvNickIdIdJavaLangStringCity = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null user all three reads stay null, and string concatenation turns
                    // them into "null", giving "ID: null", the separator, then "null". The
                    // nickname view is passed null. For example, nickId "1024" and city "Paris"
                    // give "ID: 1024", then the separator literal, then "Paris".
                    if (user != null) {
                        // read user.city
                        userCity = user.getCity();
                        // read user.nickName
                        userNickName = user.getNickName();
                        // read user.nickId
                        userNickId = user.getNickId();
                    }


                    // read "ID: "
                    tvNickIdIdJavaLangString = "ID: ";
                    // read ("ID: ") + (userNickId)
                    tvNickIdIdJavaLangStringCityJavaLangString = tvNickIdIdJavaLangString + userNickId;
                    // read (("ID: ") + (userNickId)) + (" \u00b7 \u6765\u81ea")
                    tvNickIdIdJavaLangStringCity = tvNickIdIdJavaLangStringCityJavaLangString + " \u00b7 \u6765\u81ea";
                    // read ((("ID: ") + (userNickId)) + (" \u00b7 \u6765\u81ea")) + (userCity)
                    tvNicknameJavaLangStringNull = tvNickIdIdJavaLangStringCity + userCity;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickId, tvNicknameJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
