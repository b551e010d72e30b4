/*
 * Keeps the login popup's views in step with a LoginModel and writes text the user types back into
 * it. Each change arrives as a bit in mDirtyFlags: setLoginModel, invalidateAll and the observers
 * behind onFieldChange set their bit under the object lock and then ask for a rebind.
 * executeBindings takes and clears the bits and refreshes only the views whose inputs changed.
 * isPhoneLogin and agree are watched as ObservableField and phoneNumber and checkCode as LiveData,
 * while the two EditTexts push edits back through InverseBindingListeners, so model and inputs
 * form a two-way loop.
 */
package com.quatato.xmini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.quatato.xmini.R;

public class PopupLoginBindingImpl extends PopupLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this table to put each view found only by id at its fixed slot (11 to
        // 16) of the bindings array; slots 0 to 10 hold the root and the views found through
        // layout tags, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.tv_get_code, 13);
        sViewsWithIds.put(R.id.tv_other, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.tv_agree, 16);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModel.checkCode.getValue()
            //         is loginModel.checkCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel
            com.quatato.xmini.ui.login.LoginModel loginModel = mLoginModel;
            // loginModel.checkCode != null
            boolean loginModelCheckCodeJavaLangObjectNull = false;
            // loginModel.checkCode
            androidx.lifecycle.MutableLiveData<java.lang.String> loginModelCheckCode = null;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModelCheckCode = loginModel.getCheckCode();
                loginModelCheckCodeJavaLangObjectNull = (loginModelCheckCode) != (null);
                if (loginModelCheckCodeJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds here because the
                    // EditText's text-change callbacks arrive there.
                    loginModelCheckCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the code field, from etPhone into loginModel.phoneNumber, whose
     * observer reports as flag 0x2.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModel.phoneNumber.getValue()
            //         is loginModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel
            com.quatato.xmini.ui.login.LoginModel loginModel = mLoginModel;
            // loginModel.phoneNumber != null
            boolean loginModelPhoneNumberJavaLangObjectNull = false;
            // loginModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> loginModelPhoneNumber = null;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {




                loginModelPhoneNumber = loginModel.getPhoneNumber();
                loginModelPhoneNumberJavaLangObjectNull = (loginModelPhoneNumber) != (null);
                if (loginModelPhoneNumberJavaLangObjectNull) {




                    loginModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    
    /**
     * mapBindings walks root and fills a 17-slot array, covering indices 0 to 16 used by the casts
     * below.
     */
    public PopupLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopupLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange;
        // each cast takes the view from the slot mapBindings gave it.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The 11 views located by tag (slots 0 to 10) get their tags reset to null now that they
        // are held in fields.
        this.cc.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivAgree.setTag(null);
        this.llInputCode.setTag(null);
        this.llInputPhone.setTag(null);
        this.llPhone.setTag(null);
        this.llPhoneLogin.setTag(null);
        this.llQq.setTag(null);
        this.llSelectTips.setTag(null);
        this.llWechat.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass, which is also the one that attaches the text
        // watchers, runs on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x20 is set, yet every mask tested in executeBindings includes it, so
                // this single bit forces a full refresh; it is also the only bit that attaches the
                // text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting, which includes the time from construction until
        // executeBindings has run once.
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
        // 7 is the same id setLoginModel reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setLoginModel((com.quatato.xmini.ui.login.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x10 is part of all four field masks, so a new model, or null, makes executeBindings
     * read every field again and move each observer registration onto the new model's objects;
     * with null, each text reads as null and each flag as false.
     */
    public void setLoginModel(@Nullable com.quatato.xmini.ui.login.LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 isPhoneLogin, 1 phoneNumber, 2 checkCode, 3 agree. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelIsPhoneLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginModelCheckCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginModelAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 only for BR._all, the id an ObservableField reports when its value is set;
     * returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeLoginModelIsPhoneLogin(androidx.databinding.ObservableField<java.lang.Boolean> LoginModelIsPhoneLogin, int fieldId) {
        if (fieldId == com.quatato.xmini.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2; LiveData updates reach this with BR._all as the field id.
     */
    private boolean onChangeLoginModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> LoginModelPhoneNumber, int fieldId) {
        if (fieldId == com.quatato.xmini.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4 for the check code, on the same BR._all rule.
     */
    private boolean onChangeLoginModelCheckCode(androidx.lifecycle.MutableLiveData<java.lang.String> LoginModelCheckCode, int fieldId) {
        if (fieldId == com.quatato.xmini.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x8 for the agree state, on the same BR._all rule.
     */
    private boolean onChangeLoginModelAgree(androidx.databinding.ObservableField<java.lang.Boolean> LoginModelAgree, int fieldId) {
        if (fieldId == com.quatato.xmini.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loginModel.phoneNumber.getValue()
        java.lang.String loginModelPhoneNumberGetValue = null;
        // loginModel.checkCode.getValue()
        java.lang.String loginModelCheckCodeGetValue = null;
        // loginModel
        com.quatato.xmini.ui.login.LoginModel loginModel = mLoginModel;
        // safeUnbox(loginModel.agree.get())
        boolean loginModelAgreeGetValue = false;
        // safeUnbox(loginModel.isPhoneLogin.get())
        boolean loginModelIsPhoneLoginGetValue = false;
        // loginModel.isPhoneLogin ? View.GONE : View.VISIBLE
        int loginModelIsPhoneLoginViewGONELoginModelIsPhoneLoginViewVISIBLE = 0;
        // loginModel.agree
        ObservableField<Boolean> loginModelAgree = null;
        // loginModel.phoneNumber
        MutableLiveData<String> loginModelPhoneNumber = null;
        // loginModel.isPhoneLogin
        ObservableField<Boolean> loginModelIsPhoneLogin = null;
        // loginModel.isPhoneLogin ? View.VISIBLE : View.GONE
        int loginModelIsPhoneLoginViewVISIBLELoginModelIsPhoneLoginViewGONE = 0;
        Drawable androidxDatabindingViewDataBindingSafeUnboxLoginModelAgreeGetValueJavaLangBooleanUnboxedJavaObjectNullIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginSelectIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginUnselect = null;
        int llSelectTipsViewVISIBLELoginModelAgreeLlSelectTipsViewINVISIBLE = 0;
        // loginModel.checkCode
        MutableLiveData<String> loginModelCheckCode = null;

        // 0x3f covers all six flags; each block below tests its own field flag together with 0x10
        // and 0x20, so a field is re-read when it changed, when the model was replaced, or on a
        // full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    // read loginModel != null ? loginModel.isPhoneLogin : null
                    loginModelIsPhoneLogin = (((loginModel) != (null)) ? (loginModel.isPhoneLogin()) : (null));
                    // updateRegistration moves slot 0's listener to the current ObservableField,
                    // or removes it when that is null, so later set calls on it come back through
                    // onFieldChange.
                    updateRegistration(0, loginModelIsPhoneLogin);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginModel.isPhoneLogin.get())
                    loginModelIsPhoneLoginGetValue = ViewDataBinding.safeUnbox(((loginModelIsPhoneLogin) != (null)) ? (loginModelIsPhoneLogin.get()) : (null));
                if((dirtyFlags & 0x31L) != 0) {
                    if(loginModelIsPhoneLoginGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read loginModel.isPhoneLogin ? View.GONE : View.VISIBLE
                    loginModelIsPhoneLoginViewGONELoginModelIsPhoneLoginViewVISIBLE = ((loginModelIsPhoneLoginGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read loginModel.isPhoneLogin ? View.VISIBLE : View.GONE
                    loginModelIsPhoneLoginViewVISIBLELoginModelIsPhoneLoginViewGONE = ((loginModelIsPhoneLoginGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read loginModel.phoneNumber
                    loginModelPhoneNumber = (((loginModel) != (null)) ? (loginModel.getPhoneNumber()) : (null));
                    // LiveData is observed only once a LifecycleOwner has been set on the binding;
                    // without one the value is still read here, but later changes do not set flag
                    // 0x2.
                    updateLiveDataRegistration(1, loginModelPhoneNumber);
                // A null LiveData, or a null value inside it, leaves the text null for etPhone
                // below.
                if ((loginModelPhoneNumber) != (null)) {
                    // read loginModel.phoneNumber.getValue()
                    loginModelPhoneNumberGetValue = loginModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read loginModel != null ? loginModel.agree : null
                    loginModelAgree = (((loginModel) != (null)) ? (loginModel.getAgree()) : (null));
                    updateRegistration(3, loginModelAgree);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loginModel.agree.get())
                    loginModelAgreeGetValue = ViewDataBinding.safeUnbox(((loginModelAgree) != (null)) ? (loginModelAgree.get()) : (null));
                if((dirtyFlags & 0x38L) != 0) {
                    if(loginModelAgreeGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read loginModel.agree.get() ? View.INVISIBLE : View.VISIBLE
                    llSelectTipsViewVISIBLELoginModelAgreeLlSelectTipsViewINVISIBLE = ((loginModelAgreeGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read loginModel.agree.get() ? @drawable/mini_login_select : @drawable/mini_login_unselect
                    androidxDatabindingViewDataBindingSafeUnboxLoginModelAgreeGetValueJavaLangBooleanUnboxedJavaObjectNullIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginSelectIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginUnselect = ((loginModelAgreeGetValue) ? (AppCompatResources.getDrawable(ivAgree.getContext(), R.drawable.mini_login_select)) : (AppCompatResources.getDrawable(ivAgree.getContext(), R.drawable.mini_login_unselect)));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read loginModel.checkCode
                    loginModelCheckCode = (((loginModel) != (null)) ? (loginModel.getCheckCode()) : (null));
                    updateLiveDataRegistration(2, loginModelCheckCode);
                if ((loginModelCheckCode) != (null)) {
                    // read loginModel.checkCode.getValue()
                    loginModelCheckCodeGetValue = loginModelCheckCode.getValue();
                }
            }
        }
        // Text is written only when its own inputs changed, so an unrelated rebind such as an
        // agree toggle does not overwrite what is in etCode.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, loginModelCheckCodeGetValue);
        }
        // Watchers are attached only under the full-refresh bit, so field changes and model swaps
        // do not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAgree, androidxDatabindingViewDataBindingSafeUnboxLoginModelAgreeGetValueJavaLangBooleanUnboxedJavaObjectNullIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginSelectIvAgreeAndroidContentContextGetDrawableR_drawableMiniLoginUnselect);
            this.llSelectTips.setVisibility(llSelectTipsViewVISIBLELoginModelAgreeLlSelectTipsViewINVISIBLE);
        }
        // All six containers take one of two values computed from the same flag, so the
        // phone-login group and the other group are always shown opposite to each other.
        if ((dirtyFlags & 0x31L) != 0) {

            this.llInputCode.setVisibility(loginModelIsPhoneLoginViewVISIBLELoginModelIsPhoneLoginViewGONE);
            this.llInputPhone.setVisibility(loginModelIsPhoneLoginViewVISIBLELoginModelIsPhoneLoginViewGONE);
            this.llPhone.setVisibility(loginModelIsPhoneLoginViewGONELoginModelIsPhoneLoginViewVISIBLE);
            this.llPhoneLogin.setVisibility(loginModelIsPhoneLoginViewVISIBLELoginModelIsPhoneLoginViewGONE);
            this.llQq.setVisibility(loginModelIsPhoneLoginViewGONELoginModelIsPhoneLoginViewVISIBLE);
            this.llWechat.setVisibility(loginModelIsPhoneLoginViewGONELoginModelIsPhoneLoginViewVISIBLE);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginModel.isPhoneLogin
        flag 1 (0x2L): loginModel.phoneNumber
        flag 2 (0x4L): loginModel.checkCode
        flag 3 (0x8L): loginModel.agree
        flag 4 (0x10L): loginModel
        flag 5 (0x20L): null
    flag mapping end*/
}
