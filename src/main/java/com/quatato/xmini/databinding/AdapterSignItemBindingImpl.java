/*
 * Fills one sign-in day cell from a SignDto. setSignDay and invalidateAll raise bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and recomputes every shown value from the current mSignDay. Whether the day is signed picks
 * the branch: signed days get fixed backgrounds, white text, a visible ivCai and a fixed label.
 * Unsigned days are styled by CommonUtil.isToday and labelled either by getDayByInt of the day or,
 * when getCanSignExtra is 0, by another fixed label. Views are written only when bit 0x1 or 0x2 is
 * set.
 */
package com.quatato.xmini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quatato.xmini.R;
import com.quatato.xmini.data.bean.SignDto;
import com.quatato.xmini.utils.CommonUtil;

public class AdapterSignItemBindingImpl extends AdapterSignItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by layout tag: iv_item fills slot 5 and tv_item
        // slot 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item, 5);
        sViewsWithIds.put(R.id.tv_item, 6);
    }

    public AdapterSignItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slots 0 to 4 come from tagged views and 5 and 6 from the ids above; the
        // private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterSignItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that were used to find these views; ivItem and tvItem were found by id,
        // so their tags are not touched.
        this.clDay.setTag(null);
        this.ivCai.setTag(null);
        this.ivLight.setTag(null);
        this.tvDay.setTag(null);
        this.viewBg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; executeBindings tests
                // both bits together, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setSignDay passes to notifyPropertyChanged; any other id is
        // reported as not set and ignored.
        if (19 == variableId) {
            setSignDay((com.quatato.xmini.data.bean.SignDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignDay(@Nullable com.quatato.xmini.data.bean.SignDto SignDay) {
        // The value is stored before the dirty bit is raised, so a pass that sees 0x1 reads the
        // new SignDto.
        this.mSignDay = SignDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that id 19 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass raises fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignDto signDay = mSignDay;
        boolean signDaySigned = false;
        int ivCaiVisibility = 0;
        boolean isToday = false;
        int tvDayTextColor = 0;
        Drawable viewBgBackground = null;
        Drawable tvDayBackground = null;
        int ivLightVisibility = 0;
        boolean canSignExtra = false;
        String dayText = null;
        String tvDayText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // isSigned is compared with 1; a null SignDto counts as 0, which means not signed.
            signDaySigned = (signDay != null ? signDay.isSigned() : 0) == 1;
            // These local bits record the branch, using the higher bit of each pair for signed and
            // the lower for unsigned; the blocks below test them to choose which values to
            // compute.
            if(signDaySigned) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
            ivCaiVisibility = signDaySigned ? View.VISIBLE : View.GONE;
        }

        // values that depend on whether the day is today or can be signed later
        if ((dirtyFlags & 0x510044L) != 0) {
            // 0x510004 covers the unsigned bits except 0x40, so isToday is queried only for
            // unsigned days, and signed days are styled further down.
            if ((dirtyFlags & 0x510004L) != 0) {
                isToday = CommonUtil.INSTANCE.isToday(signDay);
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= isToday ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x4L) != 0) {
                    dirtyFlags |= isToday ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= isToday ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= isToday ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    // Unsigned cell: white text for today and text_323 for any other day; bg2 and
                    // day_bg2 below follow the same today test.
                    tvDayTextColor = isToday ? getColorFromResource(tvDay, R.color.text_white) : getColorFromResource(tvDay, R.color.text_323);
                }
                if ((dirtyFlags & 0x4L) != 0) {
                    viewBgBackground = AppCompatResources.getDrawable(viewBg.getContext(), isToday ? R.drawable.shape_sign_item_bg2 : R.drawable.shape_sign_item_bg3);
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    tvDayBackground = AppCompatResources.getDrawable(tvDay.getContext(), isToday ? R.drawable.shape_sign_item_day_bg2 : R.drawable.shape_sign_item_day_bg3);
                }
                // For an unsigned day 0x400000 is set, so ivLight is INVISIBLE unless the day is
                // today. Example: unsigned with isToday false gives INVISIBLE, and with isToday
                // true gives VISIBLE.
                ivLightVisibility = (dirtyFlags & 0x400000L) != 0 && !isToday ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // canSignExtra is true when getCanSignExtra returns 0, or when the SignDto is
                // null; the bit chosen here selects the label below.
                canSignExtra = (signDay != null ? signDay.getCanSignExtra() : 0) == 0;
                dirtyFlags |= canSignExtra ? 0x80000L : 0x40000L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (signDaySigned) {
                // Signed days use bg1, white text and day_bg1 whatever isToday is, because isToday
                // is never computed for them.
                viewBgBackground = AppCompatResources.getDrawable(viewBg.getContext(), R.drawable.shape_sign_item_bg1);
                tvDayTextColor = getColorFromResource(tvDay, R.color.text_white);
                tvDayBackground = AppCompatResources.getDrawable(tvDay.getContext(), R.drawable.shape_sign_item_day_bg1);
            }
            // Signed days always hide ivLight; unsigned days keep the value computed above.
            ivLightVisibility = signDaySigned ? View.INVISIBLE : ivLightVisibility;
        }

        if ((dirtyFlags & 0x40000L) != 0) {
            // 0x40000 is set only for an unsigned day whose canSignExtra is false; the label then
            // comes from CommonUtil.getDayByInt of getDay(), with 0 used for a null SignDto.
            dayText = CommonUtil.INSTANCE.getDayByInt(signDay != null ? signDay.getDay() : 0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (canSignExtra) {
                // Unsigned day with canSignExtra true: a fixed label takes the place of the day
                // text.
                dayText = "\u8865\u7b7e";
            }
        }
        else {
            // Bit 0x40 is missing only for signed days, whose label comes from the fixed signed
            // text below instead.
            dayText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an unsigned, non-today day whose getCanSignExtra is 1 shows
            // getDayByInt(getDay()) in text_323 on bg3; a signed day shows the fixed signed label
            // in white on bg1.
            tvDayText = signDaySigned ? "\u5df2\u7b7e\u5230" : dayText;

            // Each setter runs on every pass that 0x1 or 0x2 triggers, even when the value has not
            // changed.
            this.ivCai.setVisibility(ivCaiVisibility);
            this.ivLight.setVisibility(ivLightVisibility);
            ViewBindingAdapter.setBackground(this.tvDay, tvDayBackground);
            TextViewBindingAdapter.setText(this.tvDay, tvDayText);
            this.tvDay.setTextColor(tvDayTextColor);
            ViewBindingAdapter.setBackground(this.viewBg, viewBgBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
