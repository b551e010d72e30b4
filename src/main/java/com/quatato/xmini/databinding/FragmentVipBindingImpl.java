/*
 * Keeps the two payment check images in fragment_vip in step with the view model's payType. Both
 * setViewModel and a change to the observed payType field set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads payType, and
 * sets each image to the checked or unchecked drawable. mDirtyFlags is the only shared state and
 * is guarded by synchronized(this), so several changes before a pass collapse into one.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.ui.vip.VipModel;

/**
 * Marks the chosen payment: viewModel.payType 2 checks the Alipay row (binding_1), 1 the WeChat
 * row (binding_2).
 */
public class FragmentVipBindingImpl extends FragmentVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 2 are absent
        // here because the root and the two check images are located through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.riv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_vip, 6);
        sViewsWithIds.put(R.id.tv_tittle, 7);
        sViewsWithIds.put(R.id.cl_space, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.anim_num, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_preempt_buy, 12);
        sViewsWithIds.put(R.id.rv_item, 13);
        sViewsWithIds.put(R.id.cl_ali_pay, 14);
        sViewsWithIds.put(R.id.cl_wechat_pay, 15);
        sViewsWithIds.put(R.id.tv_buy, 16);
        sViewsWithIds.put(R.id.rv_tq, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one past the highest slot, 17, so every index cast below has room. mapBindings
        // walks the root once to fill the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, matching the single
        // payType registration at local id 0. The casts pick slots by the numbers in
        // sViewsWithIds, so a wrong slot here would throw ClassCastException or hand a field the
        // wrong view.
        super(bindingComponent, root, 1
            , (com.quatato.xmini.widget.AnimNumberView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag by which the view was found, leaving the tag free for app code.
        // The same is done for both check images.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the images are set even if no
        // model is ever supplied. With a null model both images show select_uncheck.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It is assigned rather than or-ed, but any one of the
                // three bits is enough for executeBindings to redo both images.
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
        // 27 is the variable id this binding accepts for viewModel. Any other id returns false, so
        // callers can tell the variable does not belong to this layout.
        if (27 == variableId) {
            setViewModel((VipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is or-ed in so that bits set by other changes before the pass are kept.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of the bindable viewModel property, id 27, learn that it was replaced.
        notifyPropertyChanged(27);
        // Only schedules the pass; the images keep their old drawables until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot payType was registered under in executeBindings, and the
                // cast relies on that registration.
                return onChangeViewModelPayType((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayType(ObservableField<Integer> ViewModelPayType, int fieldId) {
        // Only a fieldId of 0 is treated as a change of the held value. It sets flag 0x1 and
        // returns true so the base class schedules a rebind; any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipModel viewModel = mViewModel;
        ObservableField<Integer> viewModelPayType = null;
        Integer viewModelPayTypeGet = null;
        boolean viewModelPayTypeInt2 = false;
        boolean viewModelPayTypeInt1 = false;
        android.graphics.drawable.Drawable mboundView1AndroidDrawable = null;
        android.graphics.drawable.Drawable mboundView2AndroidDrawable = null;

        // 0x7 covers payType, viewModel and the catch-all bit, so any of them causes both
        // drawables to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payType
                    viewModelPayType = viewModel.getPayType();
                }
                // Runs even when payType is null. Registering null drops any listener on a
                // previous model's field, so a replaced model stops driving the images.
                updateRegistration(0, viewModelPayType);

                // A missing model or field leaves the value null, which safeUnbox turns into 0, so
                // neither row is checked. Any value other than 1 or 2, such as 3, also leaves both
                // images on select_uncheck.
                if (viewModelPayType != null) {
                    // read viewModel.payType.get()
                    viewModelPayTypeGet = viewModelPayType.get();
                }

                // read viewModel.payType.get() == 2
                viewModelPayTypeInt2 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayTypeGet)) == (2);
                // read viewModel.payType.get() == 1
                viewModelPayTypeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayTypeGet)) == (1);

                // read viewModel.payType.get() == 2 ? @drawable/select_check : @drawable/select_uncheck
                mboundView1AndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModelPayTypeInt2 ? R.drawable.select_check : R.drawable.select_uncheck);
                // read viewModel.payType.get() == 1 ? @drawable/select_check : @drawable/select_uncheck
                mboundView2AndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), viewModelPayTypeInt1 ? R.drawable.select_check : R.drawable.select_uncheck);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both images are set together on every dirty pass, even if only one drawable actually
            // changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2AndroidDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
