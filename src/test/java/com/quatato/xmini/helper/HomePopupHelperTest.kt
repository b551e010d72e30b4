/*
 * Checks HomePopupHelper's queue with three CurrencyPopups whose cancel calls helper.dismissPopup.
 * They are queued as notice, sign, update, but shown one at a time as notice, update, sign, so the
 * helper's priority order puts RECOMMEND before UPDATE before SIGN_TASK. The popup after the
 * current one appears only when the current one is cancelled.
 */
package com.quatato.xmini.helper

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.quatato.xmini.data.StaticConfig.POPUP_PRIORITY
import com.quatato.xmini.dialog.CurrencyPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePopupHelperTest {

    @Test
    fun queuedPopupsShowOneAtATimeByPriority() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = HomePopupHelper()
        // Each popup tells the helper when it is closed, as the home screen's popups do.
        fun popup(name: String) = CurrencyPopup(activity).setContent(name).setCallback(object : CurrencyPopup.CurrencyCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {
                helper.dismissPopup()
            }
        })
        val notice = popup("notice")
        val update = popup("update")
        val sign = popup("sign")
        // Lists the popups that are up, always in the fixed notice, update, sign order, for
        // comparison.
        val shown = { listOf(notice, update, sign).filter { it.isShow } }

        helper.createPopup(POPUP_PRIORITY.POPUP_RECOMMEND.value, true, notice)
        helper.createPopup(POPUP_PRIORITY.POPUP_SIGN_TASK.value, true, sign)
        helper.createPopup(POPUP_PRIORITY.POPUP_UPDATE.value, true, update)
        // One idle shows the first popup in priority order; the others wait in the queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(notice), shown())

        // A close the queue did not make (another popup) leaves the current one up.
        helper.dismissPopup()
        assertEquals(listOf(notice), shown())

        // Cancel closes notice and its callback calls dismissPopup. The next popup is up right
        // after the click, with no idle in between.
        notice.findViewById<android.view.View>(com.quatato.xmini.R.id.tv_cancel).performClick()
        assertEquals(listOf(update), shown())
        update.findViewById<android.view.View>(com.quatato.xmini.R.id.tv_cancel).performClick()
        assertEquals(listOf(sign), shown())
    }
}
