/*
 * Drives the checked state of the two folder icons from a BookModel's folderType
 * ObservableField<Integer>. setViewModel sets bit 0x2, a set() on folderType reaches onFieldChange
 * and sets bit 0x1, and invalidateAll sets 0x4; each path requests a rebind. executeBindings
 * copies and clears the flags under the lock, re-registers the listener on the current folderType,
 * and picks one drawable per icon from its value. The title field, list, toolbar and finish text
 * are only located here and get no bound values.
 */
package com.quatato.xmini.databinding;

import com.quatato.xmini.BR;
import com.quatato.xmini.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCreateBookBindingImpl extends FragmentCreateBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rv_book, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        // These four views have ids but no expressions, so they take slots 3 to 6. The bound views
        // ivPublic and ivPrivate occupy slots 1 and 2.
        sViewsWithIds.put(R.id.tv_finish, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCreateBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two icons and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreateBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is viewModel.folderType, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.quatato.xmini.widget.ToolbarView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPrivate.setTag(null);
        // Clears the tags after mapBindings has used them to place the two icons.
        this.ivPublic.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass computes both icons even before
                // a model is set.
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
        // The id is compared with BR.viewModel instead of a literal, so it follows whatever id the
        // BR class assigns.
        if (BR.viewModel == variableId) {
            setViewModel((com.quatato.xmini.ui.book.BookModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setViewModel(@Nullable com.quatato.xmini.ui.book.BookModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever registered, in executeBindings, with
                // the result of viewModel.getFolderType().
                return onChangeViewModelFolderType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFolderType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFolderType, int fieldId) {
        // A whole-value set() reports BR._all. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
        java.lang.Integer viewModelFolderTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFolderType = null;
        android.graphics.drawable.Drawable viewModelFolderTypeInt1IvPublicMiniLoginSelectIvPublicMiniLoginUnselect = null;
        android.graphics.drawable.Drawable viewModelFolderTypeInt2IvPrivateMiniLoginSelectIvPrivateMiniLoginUnselect = null;
        com.quatato.xmini.ui.book.BookModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.folderType
                    viewModelFolderType = viewModel.getFolderType();
                }
                // Runs even when the field is null, so a listener left on an old model's
                // folderType is dropped.
                updateRegistration(0, viewModelFolderType);

                if (viewModelFolderType != null) {
                    // read viewModel.folderType.get()
                    viewModelFolderTypeGet = viewModelFolderType.get();
                }

                // read viewModel.folderType.get() == 1 ? @drawable/mini_login_select : @drawable/mini_login_unselect
                viewModelFolderTypeInt1IvPublicMiniLoginSelectIvPublicMiniLoginUnselect = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelFolderTypeGet)) == (1)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPublic.getContext(), R.drawable.mini_login_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPublic.getContext(), R.drawable.mini_login_unselect));
                // read viewModel.folderType.get() == 2 ? @drawable/mini_login_select : @drawable/mini_login_unselect
                viewModelFolderTypeInt2IvPrivateMiniLoginSelectIvPrivateMiniLoginUnselect = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelFolderTypeGet)) == (2)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPrivate.getContext(), R.drawable.mini_login_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPrivate.getContext(), R.drawable.mini_login_unselect));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPrivate, viewModelFolderTypeInt2IvPrivateMiniLoginSelectIvPrivateMiniLoginUnselect);
            // Both icons are set on every pass that reaches this block, since their drawables are
            // always recomputed together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPublic, viewModelFolderTypeInt1IvPublicMiniLoginSelectIvPublicMiniLoginUnselect);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.folderType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
