/*
 * Binds a StickerClassifyDo to the sticker info popup. It writes the sticker's name, author name
 * and a count line into text views, and picks the get-button text and background by whether
 * authType equals 3. Setting the sticker through setStickerInfo or setVariable marks dirty bit 0x1
 * and requests a rebind. executeBindings later snapshots and clears the dirty bits under the lock,
 * reads the bean once and pushes the results to the views. Views are resolved once at construction
 * from the inflated tree into a ten-slot array and handed to the superclass.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.widget.RoundishImageView;

public class PopupStickerInfoBindingImpl extends PopupStickerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 5 to 9 here; slots 0 to 4
        // go to the root and the four text views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView14, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.textView15, 7);
        sViewsWithIds.put(R.id.rv_head, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public PopupStickerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one past the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupStickerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; nothing here is observed, which is why
        // onFieldChange always returns false. Argument order must follow the superclass
        // constructor: for example bindings[9] becomes ivClose and bindings[1] becomes tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RoundishImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings read from the expression-bound views once they are
        // mapped into slots.
        this.root.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvGet.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views get values even before any sticker is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; it lies inside the 0x3 mask tested
                // in executeBindings, so the first pass fills every view.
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
        // 22 is the same id passed to notifyPropertyChanged in setStickerInfo; any other id
        // returns false to tell the caller this layout has no such variable, and a value of the
        // wrong type fails the cast.
        if (22 == variableId) {
            setStickerInfo((com.quatato.xmini.data.bean.StickerClassifyDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerInfo(@Nullable com.quatato.xmini.data.bean.StickerClassifyDo StickerInfo) {
        this.mStickerInfo = StickerInfo;
        synchronized(this) {
            // ORs in the bit instead of assigning, so a pending full-invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter call made while the views are being
        // updated sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stickerInfoName = null;
        com.quatato.xmini.data.bean.StickerClassifyDo stickerInfo = mStickerInfo;
        int stickerInfoNum = 0;
        java.lang.String stickerInfoAuthorName = null;
        int stickerInfoAuthType = 0;
        boolean isStickerInfoAuthTypeThree = false;
        java.lang.String tvInfoAndroidStringStickerNum1 = null;
        android.graphics.drawable.Drawable tvGetAndroidDrawableStickerInfoAuthTypeThreeBe14 = null;
        java.lang.String tvGetAndroidStringStickerInfoAuthTypeThreeStrId = null;

        // Both 0x1 (sticker changed) and 0x2 (full invalidate) lead here, so either one recomputes
        // all five view values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null sticker leaves name and author null and num and authType at 0, so the
                // count line starts with "0" and the button takes the not-3 branch.
                if (stickerInfo != null) {
                    // read stickerInfo.name
                    stickerInfoName = stickerInfo.getName();
                    // read stickerInfo.num
                    stickerInfoNum = stickerInfo.getNum();
                    // read stickerInfo.authType
                    stickerInfoAuthType = stickerInfo.getAuthType();
                    // read stickerInfo.authorName
                    stickerInfoAuthorName = stickerInfo.getAuthorName();
                }


                // Only num varies; e.g. num 12 gives "12" followed by the fixed suffix literal.
                tvInfoAndroidStringStickerNum1 = (stickerInfoNum) + ("枚 | 销量：1.2w");
                // read stickerInfo.authType == 3
                isStickerInfoAuthTypeThree = (stickerInfoAuthType) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(isStickerInfoAuthTypeThree) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // button text by stickerInfo.authType == 3
                tvGetAndroidStringStickerInfoAuthTypeThreeStrId = isStickerInfoAuthTypeThree ? ("立即获取") : ("已获得");
                // button background by stickerInfo.authType == 3
                tvGetAndroidDrawableStickerInfoAuthTypeThreeBe14 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGet.getContext(), isStickerInfoAuthTypeThree ? R.drawable.shape_button_theme_bg : R.drawable.shape_button_f6f_bg);
        }
        // Views are only touched when a bit inside 0x3 was set, so a rebind with no dirty bits
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, stickerInfoAuthorName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGet, tvGetAndroidDrawableStickerInfoAuthTypeThreeBe14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGet, tvGetAndroidStringStickerInfoAuthTypeThreeStrId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, tvInfoAndroidStringStickerNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stickerInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickerInfo
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): stickerInfo.authType != 3
        flag 3 (0x8L), flag 5 (0x20L): stickerInfo.authType == 3
    flag mapping end*/
}
