/*
 * The single instance from getInstance holds an unordered waiting list and at most one current
 * entry. createPopup and initFullScreen add entries and call showNext, which moves the lowest
 * priority into current only when nothing is current. finish clears current and moves on to the
 * next entry. For plain popups finish is reached through dismissPopup or updateDismissPopup; for
 * the full-screen ad it is reached through the ad's own callbacks. loginRemind skips the queue and
 * shows its popup at once.
 */
package com.quatato.xmini.helper

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quatato.gmorelib.GMAdCallback
import com.quatato.gmorelib.manager.AdInterstitialFullManager
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.base.App
import com.quatato.xmini.data.PopupQueueInfo
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.dialog.ImageNoticePopup
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.sign.SignPopup

/**
 * The queue of the popups the home screen opens by itself (update, pay, full-screen ad, notices,
 * sign-in: StaticConfig.POPUP_PRIORITY, lower value first). One shows at a time; a queued popup
 * tells the helper it has gone with dismissPopup() (the update popup with updateDismissPopup()),
 * and the next one waiting then shows. Equal priorities show in the order they were queued.
 */
class HomePopupHelper {

    /**
     * The list is never sorted. minByOrNull returns the first of equal minima, so ties keep the
     * order in which they were added.
     */
    private val waiting = mutableListOf<PopupQueueInfo>()

    /** The entry on screen now (status SHOWING), or null. */
    private var current: PopupQueueInfo? = null

    /**
     * Kept only so loginRemind can see whether its popup is still open.
     */
    private var loginPopup: LoginPopup? = null

    fun createPopup(priority: Int, isCanClose: Boolean, popup: BasePopupView?) {
        // Null and duplicate popups are dropped before anything is queued.
        if (popup == null || isQueued(priority, popup)) return
        waiting.add(PopupQueueInfo(priority, STATUS_WAITING, popup, isCanClose))
        showNext()
    }

    /**
     * The current popup went away: the next one shows. A call while the current popup is still on
     * screen (another popup closed) changes nothing.
     */
    fun dismissPopup() {
        val info = current ?: return
        // An ad entry has no popupView, so isShow is null, the test is true and the call returns.
        // A full-screen ad is therefore only ever finished by its own callbacks.
        if (info.popupView?.isShow != false) return
        finish(info)
    }

    /** The update popup went away, shown or still waiting. */
    fun updateDismissPopup() {
        val update = StaticConfig.POPUP_PRIORITY.POPUP_UPDATE.value
        // This removes an update popup that has not shown yet. The next line ends one that is on
        // screen.
        waiting.removeAll { it.priority == update }
        current?.takeIf { it.priority == update }?.let { finish(it) }
    }

    /**
     * Queues the full-screen ad of the home screen (AD_FULL_SCREEN). Nothing is queued without an
     * ad id: pass mode, VIP, or the day's limit reached.
     */
    fun initFullScreen() {
        val position = StaticConfig.AD_CONFIG_POSITION.AD_FULL_SCREEN.value
        // Checked when the ad is queued. showNext reads the id again when the ad's turn comes.
        if (App.appViewModel.getAdId(position).isEmpty()) return
        // A null popupView marks the entry as an ad for both showNext and dismissPopup.
        val info = PopupQueueInfo(StaticConfig.POPUP_PRIORITY.POPUP_INSET.value, STATUS_WAITING, null, true)
        info.interstitialAd = AdInterstitialFullManager(Utils.getTopActivity(), object : GMAdCallback {
            override fun onStart() {
            }

            override fun onError() {
                // Error, skip and close all finish the entry so the queue moves on. If two of them
                // fire, finish ignores the second because current no longer matches.
                finish(info)
            }

            override fun onSkip() {
                finish(info)
            }

            override fun onComplete() {
            }

            override fun onCloseView() {
                finish(info)
            }

            override fun onLoadSuccess() {
            }

            override fun onShow() {
                MMKVHelper.getInstance().increaseOneDayCount("ad_pos_day_count_$position")
            }
        })
        waiting.add(info)
        showNext()
    }

    /** Queues the sign-in popup while today's sign-in task (TASK_ACTION.action_sign) is still open. */
    fun initSignPopup() {
        val task = App.appViewModel.getTask(StaticConfig.TASK_ACTION.action_sign) ?: return
        // Any canAccepted other than 0 queues nothing, and so does a missing task.
        if (task.canAccepted != 0) return
        createPopup(StaticConfig.POPUP_PRIORITY.POPUP_SIGN_TASK.value, true, SignPopup(Utils.getTopActivity()))
    }

    /** The login is missing or has expired: the login popup opens, once however many ask. */
    fun loginRemind() {
        // A login popup that has been dismissed reports isShow false, so a fresh one is built and
        // shown.
        if (loginPopup?.isShow == true) return
        val activity = Utils.getTopActivity()
        val popup = LoginPopup(activity)
        loginPopup = popup
        XPopup.Builder(activity).asCustom(popup).show()
    }

    /**
     * A popup of the same kind and priority (for a notice, of the same notice) already waits or
     * shows: each reply of the start that asks for the sale offer and the notices queues them
     * again.
     */
    private fun isQueued(priority: Int, popup: BasePopupView): Boolean = (waiting + listOfNotNull(current)).any {
        it.priority == priority && it.popupView?.javaClass == popup.javaClass &&
            (it.popupView as? ImageNoticePopup)?.getGgDo() == (popup as? ImageNoticePopup)?.getGgDo()
    }

    private fun showNext() {
        if (current != null) return
        val next = waiting.minByOrNull { it.priority } ?: return
        waiting.remove(next)
        next.status = STATUS_SHOWING
        current = next
        val ad = next.interstitialAd
        if (ad != null) {
            ad.loadAd(App.appViewModel.getAdId(StaticConfig.AD_CONFIG_POSITION.AD_FULL_SCREEN.value))
        } else {
            // Entries without an ad always carry a popup, because createPopup rejects null.
            val popup = next.popupView!!
            // With isCanClose false, neither a tap outside nor back closes the popup; only its own
            // code can.
            XPopup.Builder(popup.context)
                .dismissOnTouchOutside(next.isCanClose)
                .dismissOnBackPressed(next.isCanClose)
                .asCustom(popup)
                .show()
        }
    }

    private fun finish(info: PopupQueueInfo) {
        // The identity check makes late or repeated callbacks from an entry that has already
        // finished do nothing.
        if (current !== info) return
        info.status = STATUS_DONE
        current = null
        showNext()
    }

    companion object {
        /**
         * These values are only written; the queue's decisions depend on current and the waiting
         * list alone.
         */
        const val STATUS_WAITING = 0
        const val STATUS_SHOWING = 1
        const val STATUS_DONE = 2

        private val instance = HomePopupHelper()

        fun getInstance(): HomePopupHelper = instance
    }
}
