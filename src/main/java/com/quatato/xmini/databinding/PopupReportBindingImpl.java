/*
 * Fills the report popup's name, title and time texts from a HandbookDetailInfoDo. setReportInfo
 * stores the item, sets dirty flag 0x1 and asks for a rebind; executeBindings then takes the flags
 * and, when 0x1 or the full-refresh flag 0x2 is set, reads three fields of the item and writes
 * them to tvName, tvReportTitle and tvTime. No observable is registered, so changes made inside
 * the item after it is set only appear once setReportInfo or invalidateAll runs again.
 */
package com.quatato.xmini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatato.xmini.R;
import com.quatato.xmini.utils.DateUtils;

public class PopupReportBindingImpl extends PopupReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 4 to 10 are found by id; slots 0 to 3 hold the root and the three text
        // views found by tag, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.roundishImageView, 7);
        sViewsWithIds.put(R.id.tv_report_con, 8);
        sViewsWithIds.put(R.id.editText, 9);
        sViewsWithIds.put(R.id.tv_set, 10);
    }
    
    public PopupReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quatato.xmini.widget.RoundishImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvReportTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 falls inside the 0x3 mask, so it refreshes all three texts.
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
        // 16 is the id setReportInfo reports through notifyPropertyChanged; any other id returns
        // false.
        if (16 == variableId) {
            setReportInfo((com.quatato.xmini.data.bean.HandbookDetailInfoDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportInfo(@Nullable com.quatato.xmini.data.bean.HandbookDetailInfoDo ReportInfo) {
        this.mReportInfo = ReportInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setReportInfo that arrives
            // mid-pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reportInfo.publishTime
        java.lang.String reportInfoPublishTime = null;
        // reportInfo
        com.quatato.xmini.data.bean.HandbookDetailInfoDo reportInfo = mReportInfo;
        // reportInfo.title
        java.lang.String reportInfoTitle = null;
        // reportInfo.nickName
        java.lang.String reportInfoNickName = null;
        java.lang.String reportTitleText = null;
        // DateUtils.getTimeString(reportInfo.publishTime)
        java.lang.String dateUtilsGetTimeStringReportInfoPublishTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reportInfo the title, nickname and publishTime locals all stay null;
                // tvName then gets null text and DateUtils.getTimeString receives null.
                if ((reportInfo) != (null)) {
                    // read reportInfo.title
                    reportInfoTitle = reportInfo.getTitle();
                    // read reportInfo.nickName
                    reportInfoNickName = reportInfo.getNickName();
                    // read reportInfo.publishTime
                    reportInfoPublishTime = reportInfo.getPublishTime();
                }
            // read "举报手帐：" + reportInfo.title
            reportTitleText = "举报手帐：" + reportInfoTitle;

                    // read com.quatato.xmini.utils.DateUtils.getTimeString(reportInfo != null ? reportInfo.publishTime : null)
                    dateUtilsGetTimeStringReportInfoPublishTime = DateUtils.getTimeString(reportInfoPublishTime);
        }
        // All three texts are written together because they share the single 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, reportInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTitle, reportTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dateUtilsGetTimeStringReportInfoPublishTime);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
