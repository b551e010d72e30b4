/*
 * Binds the edit-screen layout. At construction it walks the inflated view tree once and collects
 * the root plus the 25 views whose ids are listed in sViewsWithIds. It then passes those views to
 * the ActivityEditBinding constructor, where they become typed fields. No variables are held and
 * no fields are observed, so the binding's only cycle is this: invalidateAll sets a bit and
 * schedules a rebind, hasPendingBindings reports that bit, and executeBindings clears it without
 * writing to any view.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class ActivityEditBindingImpl extends ActivityEditBinding  {

    /**
     * There are no included layouts, so mapBindings only has the id table below to locate views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * values start at 1, and the largest, 25, must stay below the array size of 26 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.ll_top_fun, 3);
        sViewsWithIds.put(R.id.tv_backward, 4);
        sViewsWithIds.put(R.id.tv_forward, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.tv_assist, 8);
        sViewsWithIds.put(R.id.tv_finish, 9);
        sViewsWithIds.put(R.id.msv_edit, 10);
        sViewsWithIds.put(R.id.fl_edit, 11);
        sViewsWithIds.put(R.id.ll_add, 12);
        sViewsWithIds.put(R.id.ll_del_page, 13);
        sViewsWithIds.put(R.id.tv_del_page, 14);
        sViewsWithIds.put(R.id.ll_add_page, 15);
        sViewsWithIds.put(R.id.tv_add_page, 16);
        sViewsWithIds.put(R.id.edit_front, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.ll_picture, 19);
        sViewsWithIds.put(R.id.ll_background, 20);
        sViewsWithIds.put(R.id.ll_text, 21);
        sViewsWithIds.put(R.id.ll_pen, 22);
        sViewsWithIds.put(R.id.ll_sticker, 23);
        sViewsWithIds.put(R.id.ll_cut, 24);
        sViewsWithIds.put(R.id.edit_top, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Nothing here is bound from expressions, so running pending bindings only clears the flags.
     * The lock matches the one taken in invalidateAll and hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaces the all-ones starting value with a single nonzero bit, then asks the library to
     * schedule executeBindings. Until that runs, hasPendingBindings returns true.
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
     * The layout declares no variables, so this stores nothing and returns true for whatever id is
     * passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count of 0 passed to the superclass means nothing is observed, so a field
     * change never leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings fills a 26-slot array: slot 0 gets the root, and each view whose id is in
     * sViewsWithIds lands at the slot listed there, for example R.id.edit_front at 17.
     */
    public ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass field. The arguments follow the
     * superclass constructor's order, not the slot numbers: bindings[17] (edit_front) comes first
     * and bindings[1] (rl_top) comes seventeenth.
     */
    private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[25]
            , (com.quatato.drawingboard.DrawingBoardView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (com.quatato.xmini.widget.EditScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root gets its own field because no superclass field receives it. Its tag is cleared
        // first, and then setRootTag stores this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending binding, so executeBindings runs on the first scheduled pass.
        invalidateAll();
    }

}
