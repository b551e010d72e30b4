/*
 * Binds one VIP privilege row. setVipTq stores the bean, raises dirty flag 0x1 and schedules a
 * rebind, and executeBindings later copies the bean's title into the text view. mDirtyFlags is
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings. It is only touched
 * under the lock on this, so a setter running on another thread cannot lose a flag while a pass
 * reads and clears it.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.TabTittleBean;

/**
 * Shows one VIP privilege: the title of vipTq in the TextView tagged binding_1. The icon is set by
 * the adapter itself.
 */
public class AdapterVipTqBindingImpl extends AdapterVipTqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the title found by its tag, so the icon takes slot 2.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public AdapterVipTqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterVipTqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used on the root and the title view; the root
        // is tagged again with this binding below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. It is not tied to vipTq but falls inside the 0x3
                // mask, so a full invalidation also rebinds the title.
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
        // 29 is the binding variable id of "vipTq".
        if (29 == variableId) {
            setVipTq((TabTittleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipTq(@Nullable TabTittleBean VipTq) {
        this.mVipTq = VipTq;
        synchronized(this) {
            // Or-ing keeps any pending 0x2 from invalidateAll, so the next pass sees both bits.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that property 29, vipTq, changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // raises them again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabTittleBean vipTq = mVipTq;
        String vipTqTitle = null;

        // Example: after setVipTq alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title
        // is read. A pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title stays null, and null is what gets passed to setText
                // below.
                if (vipTq != null) {
                    // read vipTq.title
                    vipTqTitle = vipTq.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vipTqTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipTq
        flag 1 (0x2L): null
    flag mapping end*/
}
