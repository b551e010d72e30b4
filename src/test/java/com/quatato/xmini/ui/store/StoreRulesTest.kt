/*
 * Checks three store rules on their own. The sticker row's data binding turns each AUTH_TYPE value
 * into a status label. BuyCurrencyPopup shows a set of option rows for each SALE_TYPE. An owned
 * item only toasts, and a VIP-only item offers nothing to a user without VIP. The first two tests
 * need no login; the last logs in a user with no gold.
 */
package com.quatato.xmini.ui.store

import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.XPopup
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.StaticConfig.AUTH_TYPE
import com.quatato.xmini.data.StaticConfig.SALE_TYPE
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.databinding.AdapterStickerBinding
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.ui.edit.StoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreRulesTest {

    @Test
    fun authTypeGivesTheLabelOfTheGetButton() {
        val row = AdapterStickerBinding.inflate(LayoutInflater.from(App.app))
        // The expected labels follow the order in which AUTH_TYPE declares its values.
        assertEquals(listOf("已拥有", "已获得", "获取"), AUTH_TYPE.values().map {
            row.sticker = StickerClassifyDo(authType = it.value)
            // Runs the binding at once; without this the label would keep its old text until the
            // next frame.
            row.executePendingBindings()
            row.tvStatus.text.toString()
        })
    }

    @Test
    fun saleTypeChoosesTheWaysToGet() {
        val activity = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        fun options(saleType: Int): List<Int> {
            // Only saleType and itemId are set on the model's buyItem; the visible rows must
            // follow from saleType alone.
            val model = StoreModel().apply { buyItem = StoreModel.BuyItem(saleType = saleType, itemId = 1) }
            val popup = BuyCurrencyPopup(activity, model, Callback { })
            XPopup.Builder(activity).asCustom(popup).show()
            // Each popup is dismissed after its rows are read, so popups do not pile up over the
            // activity for the next call.
            return popup.mBinding!!.run { listOf(llEgg, llAd, llVip).map { it.visibility } }.also { popup.dismiss() }
        }
        val (shown, gone) = View.VISIBLE to View.GONE
        assertEquals(listOf(shown, gone, gone), options(SALE_TYPE.SALE_GOLD.value))
        assertEquals(listOf(gone, shown, gone), options(SALE_TYPE.SALE_AD.value))
        // For SALE_VIP_OR_AD, the expected rows shown are the first and the third.
        assertEquals(listOf(shown, gone, shown), options(SALE_TYPE.SALE_VIP_OR_AD.value))
        assertEquals(listOf(gone, gone, shown), options(SALE_TYPE.SALE_VIP.value))
    }

    @Test
    fun onlyItemsNotYetAvailableAreOfferedAndVipOnlyOnesNotToOthers() {
        loginWithGold("13710000031", 0)
        val activity = openStore(0).get()
        val stickers = page(activity, 0)!!
        stickers.mBinding.rvList.row(0).findViewById<View>(R.id.cl_buy).performClick()
        // Row 0 is already owned, so tapping its buy area only toasts its status and opens no
        // popup.
        assertEquals("已拥有", ShadowToast.getTextOfLatestToast())
        stickers.mBinding.rvList.row(1).findViewById<View>(R.id.cl_buy).performClick()
        // Row 1 is VIP-only; no view with the id ll_egg may exist anywhere in the window, so no
        // buy popup was shown.
        assertNull(activity.window.decorView.findViewById(R.id.ll_egg))
    }
}
