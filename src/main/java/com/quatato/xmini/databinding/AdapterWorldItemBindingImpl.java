/*
 * Fills a square list row. setSquare stores a StarHandbookBean, raises flag 0x1 and asks for a
 * rebind. executeBindings then writes the bean's nick name and title into tvName and tvTitle. The
 * other six views are only located by id and handed to the parent; nothing here writes to them.
 * mDirtyFlags is guarded by the lock on this and links the setter and invalidateAll to
 * hasPendingBindings and executeBindings.
 */
package com.quatato.xmini.databinding;

import com.quatato.xmini.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterWorldItemBindingImpl extends AdapterWorldItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to array slots 3 to 8. Slot 0 is the root, and slots 1 and 2 are left for tvName
        // and tvTitle, which mapBindings finds by their binding tags instead of by id.
        sViewsWithIds.put(R.id.iv_collect, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
        sViewsWithIds.put(R.id.tv_collect_num, 7);
        sViewsWithIds.put(R.id.tv_like_num, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdapterWorldItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterWorldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: tvName and tvTitle come last but
        // sit in slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on the two text views are cleared once they are captured.
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Under the 0x3 mask it rebinds both texts, just as a
                // setSquare would.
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
        // 20 is the binding variable id of square; any other id returns false and nothing is
        // stored.
        if (20 == variableId) {
            setSquare((com.quatato.xmini.data.bean.StarHandbookBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSquare(@Nullable com.quatato.xmini.data.bean.StarHandbookBean Square) {
        this.mSquare = Square;
        synchronized(this) {
            // Or-ing keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property 20 is square, so listeners observing it are notified before the rebind runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so a setSquare that lands mid-pass sets the flag
        // again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.data.bean.StarHandbookBean square = mSquare;
        // Example: flags 0x1 with a non-null bean give 0x1 & 0x3 != 0, so both texts are set. With
        // square null, both setText calls are skipped.
        if ((dirtyFlags & 0x3L) != 0 && square != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, square.getNickName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, square.getTitle());
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): square
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
