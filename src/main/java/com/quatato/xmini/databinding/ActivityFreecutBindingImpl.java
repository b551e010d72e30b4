/*
 * Builds the free-cut screen binding. mapBindings finds the root and the eight ids in
 * sViewsWithIds in one pass, and the private constructor casts those views into the
 * ActivityFreecutBinding fields. There are no variables or observed fields, so the dirty flag only
 * signals that executeBindings is due. executeBindings then clears the flag without touching any
 * view.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class ActivityFreecutBindingImpl extends ActivityFreecutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the views and slot 0 holds the root, which is why the public constructor
     * asks for an array of 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cut_view, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.ll_cut, 4);
        sViewsWithIds.put(R.id.ll_daub, 5);
        sViewsWithIds.put(R.id.ll_erase, 6);
        sViewsWithIds.put(R.id.ll_preview, 7);
        sViewsWithIds.put(R.id.sb_size, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Clears the flag under the same lock used by invalidateAll and hasPendingBindings; there are
     * no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * A nonzero flag plus requestRebind means executeBindings is scheduled, and it resets the flag
     * to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    /**
     * No variables are declared, so this stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every change report is ignored and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityFreecutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes views in field order, so slot 2 (cut_view) is passed first and slot 1
     * (toolbar) last.
     */
    private ActivityFreecutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quatato.xmini.widget.CutView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.quatato.seekbar.IndicatorSeekBar) bindings[8]
            , (com.quatato.xmini.widget.ToolbarView) bindings[1]
            );
        // The root LinearLayout-free tree starts at a RelativeLayout; its tag is cleared before
        // setRootTag stores this binding on the root, and invalidateAll queues the first pass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
