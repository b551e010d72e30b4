/*
 * Keeps the comment panel's count line and hint text in step with a CommentModel. setViewModel
 * stores the model and sets dirty bit 0x4. executeBindings then reads the model's commentTotal and
 * commentHint ObservableFields, registers listeners on them in slots 0 and 1, and writes the
 * derived strings. A later set() on either field arrives through onFieldChange, sets bit 0x1 or
 * 0x2 and requests another pass, so the model and its two fields can change independently. Every
 * read and write of the dirty flags happens under the object lock.
 */
package com.quatato.xmini.databinding;

import com.quatato.xmini.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCommentBindingImpl extends FragmentCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_comment, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        // cl_comment, iv_close and rv_comment have ids but no expressions, so they take slots 3 to
        // 5, after the two bound text views in slots 1 and 2.
        sViewsWithIds.put(R.id.rv_comment, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local field slots: 0 for commentTotal and 1 for commentHint. These match
        // the indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentNum.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no field, yet it lies inside the 0xf mask, so on its own it
                // forces a complete pass.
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
        boolean variableSet = true;
        // Only variable id 27 maps to the view model; any other id returns false.
        if (27 == variableId) {
            setViewModel((com.quatato.xmini.ui.comment.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quatato.xmini.ui.comment.CommentModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both slots share one handler, because the flag bit is derived from the slot index.
        switch (localFieldId) {
            case 0 :
            case 1 :
                return onChangeViewModelField(localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(int localFieldId, int fieldId) {
        // fieldId 0 is a whole-value change of commentTotal (slot 0, 0x1) or commentHint (slot 1, 0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quatato.xmini.ui.comment.CommentModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Long> viewModelCommentTotal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCommentHint = null;
        java.lang.String commentTotalText = null;
        java.lang.String viewModelCommentHintGet = null;

        // Any of the four bits reruns the whole block, so a change to the hint alone still
        // rebuilds the total text.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.commentTotal, viewModel.commentHint
                viewModelCommentTotal = viewModel.getCommentTotal();
                viewModelCommentHint = viewModel.getCommentHint();
            }
            // Registration runs on every pass, so switching to a different model moves the
            // listeners to that model's fields. A null model registers null, which stops watching
            // the old fields.
            updateRegistration(0, viewModelCommentTotal);
            updateRegistration(1, viewModelCommentHint);
            // read "共" + viewModel.commentTotal.get() + "条评论"
            commentTotalText = "共" + (viewModelCommentTotal != null && viewModelCommentTotal.get() != null ? viewModelCommentTotal.get() : 0L) + "条评论";
            if (viewModelCommentHint != null) {
                viewModelCommentHintGet = viewModelCommentHint.get();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, commentTotalText);
            // When the hint field or its value is null, tvMsg is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewModelCommentHintGet);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentTotal
        flag 1 (0x2L): viewModel.commentHint
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
