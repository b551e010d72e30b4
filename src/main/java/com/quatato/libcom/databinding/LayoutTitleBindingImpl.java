/*
 * Concrete binding for the title bar. The public constructor walks the layout with mapBindings,
 * collecting the root and five id'd views into an array handed to LayoutTitleBinding. Dirty state
 * lives in mDirtyFlags under the object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package com.quatato.libcom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.libcom.BR;
import com.quatato.libcom.R;
import com.quatato.libcom.base.BaseViewModel;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots in the bindings array; slot 0 holds the root, so these start at 1 and the constructor
    // asks mapBindings for 6 slots.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_menu, 2);
    sViewsWithIds.put(R.id.tv_menu, 3);
    sViewsWithIds.put(R.id.tv_titleText, 4);
    sViewsWithIds.put(R.id.view_red, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll call then sets it to 0x2.
   */
  private long mDirtyFlags = -1;

  public LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        );
    // Removes the tag that getDataBinder checked, then setRootTag records this binding on the root
    // view.
    this.clTitleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Other ids return false, telling the caller the variable is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the model without marking it dirty or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, no change ever needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
