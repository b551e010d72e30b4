/*
 * Wires the settings popup's views into PopupSettingBinding. The static table assigns each id a
 * slot, mapBindings fills a 31-slot array from the inflated tree, and the constructor passes the
 * slots to the superclass in index order. Nothing in the layout is bound to data, so invalidateAll
 * and executeBindings just raise and clear one dirty bit. The binding still reports pending work
 * until its first pass runs.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.xmini.R;

/**
 * Binds popup_setting: cc is the root and every other view is found by id. No expression reads
 * loginModel, so setLoginModel only stores it.
 */
public class PopupSettingBindingImpl extends PopupSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the argument order of the superclass constructor. Slot 0 is absent
        // because the root is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ad, 1);
        sViewsWithIds.put(R.id.cl_cheer, 2);
        sViewsWithIds.put(R.id.cl_clean, 3);
        sViewsWithIds.put(R.id.cl_effect, 4);
        sViewsWithIds.put(R.id.cl_manager, 5);
        sViewsWithIds.put(R.id.cl_qq, 6);
        sViewsWithIds.put(R.id.cl_share, 7);
        sViewsWithIds.put(R.id.cl_sound, 8);
        sViewsWithIds.put(R.id.imageView17, 9);
        sViewsWithIds.put(R.id.imageView18, 10);
        sViewsWithIds.put(R.id.iv_account, 11);
        sViewsWithIds.put(R.id.iv_bg, 12);
        sViewsWithIds.put(R.id.iv_cheer, 13);
        sViewsWithIds.put(R.id.iv_clean, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.iv_qq, 16);
        sViewsWithIds.put(R.id.iv_share, 17);
        sViewsWithIds.put(R.id.sw_effect, 18);
        sViewsWithIds.put(R.id.sw_personality, 19);
        sViewsWithIds.put(R.id.sw_sound, 20);
        sViewsWithIds.put(R.id.tv_account, 21);
        sViewsWithIds.put(R.id.tv_cheer, 22);
        sViewsWithIds.put(R.id.tv_children, 23);
        sViewsWithIds.put(R.id.tv_clean, 24);
        sViewsWithIds.put(R.id.tv_privacy, 25);
        sViewsWithIds.put(R.id.tv_qq, 26);
        sViewsWithIds.put(R.id.tv_share, 27);
        sViewsWithIds.put(R.id.tv_third, 28);
        sViewsWithIds.put(R.id.tv_user, 29);
        sViewsWithIds.put(R.id.tv_version, 30);
    }

    public PopupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root cc plus the 30 views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private PopupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Each cast must match the view type at
        // that id, or construction fails with ClassCastException; for example, slot 18, sw_effect,
        // must be a Switch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the root's binding tag after mapping, freeing it for other use.
        this.cc.setTag(null);
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules one pass. Since that pass only clears the flag, the view state set in the
        // layout is left as is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One catch-all bit is enough, as there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the loginModel id. Any other id returns false, so a caller can tell
        // the variable is not part of this layout.
        boolean variableSet = true;
        // 7 is the binding variable id of "loginModel".
        if (7 == variableId) {
            setLoginModel((com.quatato.xmini.ui.login.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginModel(@Nullable com.quatato.xmini.ui.login.LoginModel LoginModel) {
        // Replaces any earlier model without touching the dirty flags or asking for a rebind, so
        // hasPendingBindings is unaffected by this call.
        this.mLoginModel = LoginModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable was registered, so no field change can schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; with no expressions in the layout, there is
            // nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
