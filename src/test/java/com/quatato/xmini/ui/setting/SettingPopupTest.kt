/*
 * Tests that the settings popup's switches are stored. The popup opens from home's settings
 * button; the effect and sound rows toggle at once, while personalised ads need a confirmation
 * popup. Closing the popup saves the values, which AudioUtils reads back, and reopening the popup
 * shows them.
 */
package com.quatato.xmini.ui.setting

import com.quatato.xmini.R
import com.quatato.xmini.data.UserExtraInfo
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.ui.PanelTestSupport.click
import com.quatato.xmini.ui.PanelTestSupport.popup
import com.quatato.xmini.ui.main.AppStart
import com.quatato.xmini.ui.main.AppStart.closeAllPopups
import com.quatato.xmini.utils.AudioUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingPopupTest {

    @After
    fun tearDown() = AppStart.resetPopupQueue()

    @Test
    fun switchesTurnedOffAreSavedWhenThePopupClosesAndShownNextTime() {
        val main = AppStart.start().get()
        main.closeAllPopups()
        val home = AppStart.home(main)!!
        click(home.mBinding.ivSetting)
        val settings = popup<SettingPopup>(main)
        // All three switches start on.
        settings.mBinding!!.run {
            assertTrue(swEffect.isChecked && swSound.isChecked && swPersonality.isChecked)
            click(clEffect)
            click(clSound)
            // Personalised ads go off only once the user confirms.
            click(clAd)
            assertTrue(swPersonality.isChecked)
            click(popup<CurrencyPopup>(main).findViewById(R.id.tv_confirm))
            assertFalse(swPersonality.isChecked)
            // Closing the popup is what saves the switches.
            click(ivClose)
        }
        // The stored values read back all off.
        assertEquals(UserExtraInfo(false, false, false), AudioUtils.reloadUserExtInfo())

        // Waits past the 600 ms double-tap guard so the second tap on ivSetting is not dropped.
        Thread.sleep(650)
        click(home.mBinding.ivSetting)
        popup<SettingPopup>(main).mBinding!!.run {
            assertFalse(swEffect.isChecked || swSound.isChecked || swPersonality.isChecked)
        }
    }
}
