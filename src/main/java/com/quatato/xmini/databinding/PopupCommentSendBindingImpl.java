/*
 * Fills the popup_comment_send binding. Four slots from mapBindings, the root plus three listed
 * ids, become the cc, msgEditText, tvAt and tvSend fields. A dirty-flag word guarded by the object
 * lock makes hasPendingBindings true until executeBindings clears it. No view reads the
 * CommentModel, so a binding pass only resets the flags.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

@SuppressWarnings("unchecked")
public class PopupCommentSendBindingImpl extends PopupCommentSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these ids take slots 1 to 3, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.msgEditText, 1);
        sViewsWithIds.put(R.id.tv_at, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
    }

    public PopupCommentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupCommentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quatato.xmini.widget.MsgEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root's lookup tag is cleared after mapping, and then setRootTag stores this binding
        // on the root.
        this.cc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; a pass is still scheduled even though
                // executeBindings writes nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 17 is accepted, and any other id returns false so the caller knows the
            // variable was not taken.
            if (17 == variableId) {
                setSendModel((com.quatato.xmini.ui.comment.CommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendModel(@Nullable com.quatato.xmini.ui.comment.CommentModel SendModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mSendModel = SendModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
