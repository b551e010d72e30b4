/*
 * Binds one item of a personal message list: a UserHandbookDo message and an Integer showType feed
 * an action line, an icon and a time label. Each setter stores its value, sets a dirty bit under
 * the object's lock and requests a rebind. executeBindings later takes and clears those bits, then
 * recomputes only the views whose inputs changed. showType picks the wording and icon: 1 gives the
 * "点赞了 " prefix with the like icon, 2 the "收藏了 " prefix, 3 hides the icon, and any other value,
 * null included, falls through to "评论了 ". The constructor ends with invalidateAll, so the first
 * pass fills every view.
 */
package com.quatato.xmini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;

public class AdapterMsgMyBindingImpl extends AdapterMsgMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views listed here are found by id rather than by tag, and they fill slots 4 and 5, the
        // last two positions of the six-slot array built in the constructor.
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rv_hb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterMsgMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views indexed 0 to 5, and the private constructor casts each
        // slot to its view type, with slot 0 becoming the ConstraintLayout; a layout whose views
        // disagree with these casts fails with ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterMsgMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Views reached through slots 0 to 3 have their tags reset to null; the two id-table views
        // are left as they are.
        this.imageView30.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts with the rebind-all bit, so the first executeBindings pass fills every view even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone satisfies every mask in executeBindings
                // (0x7, 0x5 and 0x6), so the individual variable bits are not needed.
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
        // Ids 9 and 18 are the only variables; any other id returns false, and an object of the
        // wrong type for a known id fails in the cast.
        if (9 == variableId) {
            setMsg((com.quatato.xmini.data.bean.UserHandbookDo) variable);
        }
        else if (18 == variableId) {
            setShowType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMsg(@Nullable com.quatato.xmini.data.bean.UserHandbookDo Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x1 marks msg; it drives the time label (mask 0x5) and the action text (mask
            // 0x7) but not the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setShowType(@Nullable java.lang.Integer ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            // Bit 0x2 marks showType; it drives the icon and its visibility (mask 0x6) and the
            // action text (mask 0x7), but not the time label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter that runs during this pass
        // leaves its bit set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quatato.xmini.data.bean.UserHandbookDo msg = mMsg;
        java.lang.Integer showType = mShowType;
        android.graphics.drawable.Drawable msgBtnIcon = null;
        int showTypeValue = 0;
        boolean showTypeInt1 = false;
        boolean showTypeInt2 = false;
        boolean showTypeInt3 = false;
        int imageView30Visibility = 0;
        java.lang.String msgTitle = null;
        java.lang.String getTimeStringMsgRecordTime = null;
        java.lang.String foodAction = null;
        java.lang.String msgActionText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // read com.quatato.xmini.utils.DateUtils.getTimeString(msg.recordTime)
                getTimeStringMsgRecordTime = com.quatato.xmini.utils.DateUtils.getTimeString(msg != null ? msg.getRecordTime() : null);
            }
            if (msg != null) {
                // read msg.title
                msgTitle = msg.getTitle();
            }
            // safeUnbox turns a null showType into 0, which matches none of 1, 2 or 3 and so
            // yields the "评论了 " wording with a visible collect icon.
            showTypeValue = ViewDataBinding.safeUnbox(showType);

            if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(showType) == 3
                showTypeInt3 = showTypeValue == 3;
                if(showTypeInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Only showType 3 hides the icon; the drawable below is still chosen and set on
                // the hidden view.
                imageView30Visibility = showTypeInt3 ? View.GONE : View.VISIBLE;
            }

            // read ViewDataBinding.safeUnbox(showType) == 1
            showTypeInt1 = showTypeValue == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(showTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x80 (not a like) is the only branch bit read later, where it decides
                // between the two non-like prefixes.
                if(showTypeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                msgBtnIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView30.getContext(),
                        showTypeInt1 ? com.quatato.xmini.R.drawable.mini_like_sel : com.quatato.xmini.R.drawable.mini_collect_sel);
            }
        }

        // 0x80 is set when the item is not a like, so the action is either a collect or a comment
        if ((dirtyFlags & 0x80L) != 0) {

                // read ViewDataBinding.safeUnbox(showType) == 2
                showTypeInt2 = showTypeValue == 2;
            if((dirtyFlags & 0x80L) != 0) {
                if(showTypeInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            foodAction = showTypeInt2 ? "收藏了 " : "评论了 ";
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: showType 2 and title "Soup" leave showTypeInt1 false, so 0x80 is set,
                // foodAction becomes "收藏了 " and the text is "收藏了 Soup". With a null msg the title
                // is null, and string concatenation appends the word null.
                msgActionText = ((showTypeInt1) ? ("点赞了 ") : (foodAction)) + msgTitle;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.imageView30.setVisibility(imageView30Visibility);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView30, msgBtnIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, msgActionText);
        }
        // The time label refreshes only for msg changes or a full rebind; a showType change alone
        // leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, getTimeStringMsgRecordTime);
        }
    }
    // dirty flag: 0x1 msg, 0x2 showType, 0x4 rebind all; higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
