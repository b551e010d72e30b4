/*
 * Drives a two-tab header from TaskModel.tabSelect, an ObservableField<Integer>: value 1
 * highlights tvDay and shows viewDay, value 2 highlights tvNom and shows viewNom. setTaskModel
 * marks bit 0x2 and requests a rebind. executeBindings reads the model's tabSelect field and
 * registers it as local field 0, so later set() calls on it come back through onFieldChange, mark
 * bit 0x1 and trigger another rebind. All three dirty bits lead to the same full recompute of two
 * text colors and two visibilities.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class PopupTaskBindingImpl extends PopupTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 hold views without expressions; slots 0 to 4 are the root and the four
        // expression-bound views cleared in the constructor.
        sViewsWithIds.put(R.id.imageView14, 5);
        sViewsWithIds.put(R.id.rv_task, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public PopupTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, tabSelect, which updateRegistration places in local
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (View) bindings[4]
            );
        this.root.setTag(null);
        this.tvDay.setTag(null);
        this.tvNom.setTag(null);
        this.viewDay.setTag(null);
        this.viewNom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable; it lies inside the 0x7 mask, so the
                // constructor's first pass computes every view value.
                mDirtyFlags = 0x4L;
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
        // 25 matches the id passed to notifyPropertyChanged in setTaskModel; other ids return
        // false.
        if (25 == variableId) {
            setTaskModel((com.quatato.xmini.ui.task.TaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskModel(@Nullable com.quatato.xmini.ui.task.TaskModel TaskModel) {
        this.mTaskModel = TaskModel;
        synchronized(this) {
            // ORs in the bit so a pending tabSelect change (0x1) or full invalidate (0x4) is not
            // lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered one, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskModelTabSelect((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskModelTabSelect(androidx.databinding.ObservableField<java.lang.Integer> TaskModelTabSelect, int fieldId) {
        // fieldId 0 is what ObservableField.set reports; returning true makes the base class
        // schedule a rebind, and bit 0x1 makes executeBindings recompute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock keeps bits set during the view updates for the next
        // rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer taskModelTabSelectGetValue = null;
        boolean taskModelTabSelect1 = false;
        int taskModelTabSelect0ViewVISIBLEViewINVISIBLE = 0;
        boolean taskModelTabSelect0 = false;
        int taskModelTabSelectAndroidColorTextThemeAndroidColorText323 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> taskModelTabSelect = null;
        int taskModelTabSelect1ViewVISIBLEViewINVISIBLE = 0;
        int taskModelTabSelectAndroidColorTextThemeAndroidColorText3231 = 0;
        com.quatato.xmini.ui.task.TaskModel taskModel = mTaskModel;

        // Any of 0x1, 0x2 or 0x4 leads here, so a new model, a new tab value or a full invalidate
        // all recompute everything.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (taskModel != null) {
                        // read taskModel.tabSelect
                        taskModelTabSelect = taskModel.getTabSelect();
                    }
                    // Registration runs on every pass so a replaced model's field is swapped for
                    // the new one; with a null model it passes null, which drops the old
                    // registration, so a stale field no longer triggers rebinds.
                    updateRegistration(0, taskModelTabSelect);


                    // A null field or value unboxes to 0 through safeUnbox, making both
                    // comparisons false: both texts get text_323 and both indicator views are
                    // INVISIBLE, the same as any value other than 1 or 2.
                    if (taskModelTabSelect != null) {
                        // read taskModel.tabSelect.get()
                        taskModelTabSelectGetValue = taskModelTabSelect.get();
                    }

                // read taskModel.tabSelect.get() == 2
                taskModelTabSelect1 = (androidx.databinding.ViewDataBinding.safeUnbox(taskModelTabSelectGetValue)) == (2);
                // read taskModel.tabSelect.get() == 1
                taskModelTabSelect0 = (androidx.databinding.ViewDataBinding.safeUnbox(taskModelTabSelectGetValue)) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(taskModelTabSelect1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(taskModelTabSelect0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read taskModel.tabSelect.get() == 1 ? View.VISIBLE : View.INVISIBLE
                taskModelTabSelect0ViewVISIBLEViewINVISIBLE = ((taskModelTabSelect0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read taskModel.tabSelect.get() == 2 ? @color/text_theme : @color/text_323
                taskModelTabSelectAndroidColorTextThemeAndroidColorText323 = ((taskModelTabSelect1) ? (getColorFromResource(tvNom, R.color.text_theme)) : (getColorFromResource(tvNom, R.color.text_323)));
                // read taskModel.tabSelect.get() == 2 ? View.VISIBLE : View.INVISIBLE
                taskModelTabSelect1ViewVISIBLEViewINVISIBLE = ((taskModelTabSelect1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read taskModel.tabSelect.get() == 1 ? @color/text_theme : @color/text_323
                taskModelTabSelectAndroidColorTextThemeAndroidColorText3231 = ((taskModelTabSelect0) ? (getColorFromResource(tvDay, R.color.text_theme)) : (getColorFromResource(tvDay, R.color.text_323)));
        }
        // Example: tabSelect 2 gives tvNom text_theme, viewNom VISIBLE, tvDay text_323 and viewDay
        // INVISIBLE; INVISIBLE rather than GONE keeps the hidden indicator's space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvDay.setTextColor(taskModelTabSelectAndroidColorTextThemeAndroidColorText3231);
            this.tvNom.setTextColor(taskModelTabSelectAndroidColorTextThemeAndroidColorText323);
            this.viewDay.setVisibility(taskModelTabSelect0ViewVISIBLEViewINVISIBLE);
            this.viewNom.setVisibility(taskModelTabSelect1ViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taskModel.tabSelect
        flag 1 (0x2L): taskModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 7 (0x80L): taskModel.tabSelect.get() != 1
        flag 4 (0x10L), flag 8 (0x100L): taskModel.tabSelect.get() == 1
        flag 5 (0x20L), flag 9 (0x200L): taskModel.tabSelect.get() != 2
        flag 6 (0x40L), flag 10 (0x400L): taskModel.tabSelect.get() == 2
    flag mapping end*/
}
