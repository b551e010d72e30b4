/*
 * Keeps the chosen reason and length as indices into parallel lists of view ids, and select
 * redraws every option's selected state from them. Both indices start at 0, so the first reason
 * and 1 day are chosen before any tap. Either action builds an InterdictionParam from the current
 * indices and the text of the chosen reason view, calls back, and then dismisses.
 */
package com.quatato.xmini.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.HandbookDetailInfoDo
import com.quatato.xmini.data.param.InterdictionParam
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * An official's form against the author of a handbook (popup_interdiction_edit): a reason and a
 * length (days; "永久" is 0), then "禁言" (onCallback) or "屏蔽" (onScreenCallback) with an
 * InterdictionParam of lockType = type, the author's id and the handbook's id.
 */
class InterdictionEditPopup(context: Context, private val type: Int, private val info: HandbookDetailInfoDo) :
    CenterPopupView(context) {

    interface InterdictionCallback {
        fun onCallback(param: InterdictionParam)
        fun onScreenCallback(param: InterdictionParam)
    }

    private var callback: InterdictionCallback? = null
    private val causeIds = listOf(R.id.tv_cause_1, R.id.tv_cause_2, R.id.tv_cause_3, R.id.tv_cause_4,
        R.id.tv_cause_5, R.id.tv_cause_6, R.id.tv_cause_7)
    /**
     * Same order as timeDays, so index 4 (tv_forever) maps to 0.
     */
    private val timeIds = listOf(R.id.tv_time_1, R.id.tv_time_2, R.id.tv_time_3, R.id.tv_time_4, R.id.tv_forever)
    /**
     * Days per option; e.g. time = 2 gives 7.
     */
    private val timeDays = listOf(1, 3, 7, 30, 0)
    private var cause = 0
    private var time = 0

    fun setCallback(callback: InterdictionCallback) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_interdiction_edit
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = "处理 ${info.nickName}"
        causeIds.forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener {
                cause = index
                select()
            }
        }
        timeIds.forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener {
                time = index
                select()
            }
        }
        // Run once so the default choice shows before any tap.
        select()
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_interdiction).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // param() reads the views before dismiss is called.
                callback?.onCallback(param())
                dismiss()
            }
        })
        findViewById<View>(R.id.tv_screen).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                callback?.onScreenCallback(param())
                dismiss()
            }
        })
    }

    private fun select() {
        // Exactly one reason view and one length view are selected at any time.
        causeIds.forEachIndexed { index, id -> findViewById<View>(id).isSelected = index == cause }
        timeIds.forEachIndexed { index, id -> findViewById<View>(id).isSelected = index == time }
    }

    private fun param(): InterdictionParam {
        // The reason is sent as the label's text rather than its index; the arguments are type,
        // author id, days, handbook id and reason, in that order.
        return InterdictionParam(type, info.userId, timeDays[time], info.id,
            findViewById<TextView>(causeIds[cause]).text.toString())
    }
}
