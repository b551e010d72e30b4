/*
 * Checks CurrencyPopup's two buttons in a bare AppCompatActivity under the plain Application.
 * showPopup sets the texts and a callback that records each button into calls. It shows the popup
 * through XPopup and idles the main looper so the popup is up before any click. Confirm records
 * and leaves the popup shown; cancel records and closes it.
 */
package com.quatato.xmini.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.quatato.xmini.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyPopupTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val calls = mutableListOf<String>()

    private fun showPopup(): CurrencyPopup {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = CurrencyPopup(activity)
        popup.setContent("确认删除吗？").setCancelText("不了").setConfirmText("确定")
            .setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onConfirm() {
                    calls.add("confirm")
                }

                override fun onCancel() {
                    calls.add("cancel")
                }
            })
        XPopup.Builder(activity).asCustom(popup).show()
        // Without this idle, XPopup's show has not finished and isShow would not yet hold.
        shadowOf(Looper.getMainLooper()).idle()
        return popup
    }

    @Test
    fun confirmLeavesClosingToTheCaller() {
        val popup = showPopup()
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(listOf("confirm"), calls)
        assertTrue(popup.isShow)
    }

    @Test
    fun cancelClosesThePopupThenCallsBack() {
        val popup = showPopup()
        popup.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(listOf("cancel"), calls)
        assertFalse(popup.isShow)
    }
}
