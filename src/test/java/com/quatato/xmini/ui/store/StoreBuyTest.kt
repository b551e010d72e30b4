/*
 * Exercises the ways to get a store item against the stub server: paying gold for a sticker pack,
 * being refused for too little gold, a reward ad when there is no ad, the VIP option, and a VIP
 * user getting a VIP pack. Each test logs in a new phone number with a set gold balance and opens
 * the store on a page. It taps a row or the row's buy area and picks an option in
 * BuyCurrencyPopup. It then waits with until for the toast, the row status or the balance to
 * change. Nothing is asserted before the wait it depends on has ended.
 */
package com.quatato.xmini.ui.store

import android.view.View
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.edit.StoreActivity
import com.quatato.xmini.ui.vip.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreBuyTest {

    /**
     * Reads a row's status label; row() waits until the list has laid the row out, so this never
     * sees a missing view holder.
     */
    private fun StoreCommonPageFragment.status(position: Int) =
        mBinding.rvList.row(position).findViewById<TextView>(R.id.tv_status).text.toString()

    /** The sticker page turned to its second sub-tab, 植物, which holds the gold pack 小植物. */
    private fun plantStickers(activity: StoreActivity): StoreCommonPageFragment {
        val stickers = page(activity, 0)!!
        // Clicking sub-tab row 1 loads that tab's packs later, so the wait below blocks until the
        // adapter holds only 小植物 and row 0 is that pack.
        stickers.mBinding.rvTab.row(1).performClick()
        until { stickers.stickerAdapter!!.data.map { it.name } == listOf("小植物") }
        return stickers
    }

    @Test
    fun stickerPackInfoShowsThePackAndGetOffersItsPrice() {
        loginWithGold("13710000011", 100)
        val activity = openStore(0).get()
        // Tapping the row itself, not its buy area, opens StickerInfoPopup instead of the buy
        // popup.
        plantStickers(activity).mBinding.rvList.row(0).performClick()
        val info = activity.popup<StickerInfoPopup>()
        // The info popup fills its adapter after a load, so its texts are read only once both
        // entries are in.
        until { info.mAdapter.data.size == 2 }
        info.mBinding!!.apply {
            assertEquals(listOf("小植物", "官方", "2枚 | 销量：1.2w", "立即获取"),
                listOf(tvTitle, tvAuthor, tvInfo, tvGet).map { it.text.toString() })
            tvGet.performClick()
        }
        val buy = activity.popup<BuyCurrencyPopup>()
        // The label is set once the price is known; the pack costs 30, which matches the fall from
        // 100 to 70 in the next test.
        until { buy.mBinding!!.tvEgg.text.toString() == "30可可蛋获取" }
    }

    @Test
    fun goldBuysAPackOnTheServer() {
        loginWithGold("13710000012", 100)
        val activity = openStore(0).get()
        val stickers = plantStickers(activity)
        stickers.mBinding.rvList.row(0).findViewById<View>(R.id.cl_buy).performClick()
        activity.popup<BuyCurrencyPopup>().mBinding!!.llEgg.performClick()
        // The row status and the app-wide user info must both change: 100 gold minus the price of
        // 30 gives 70.
        until { stickers.status(0) == "已拥有" && App.appViewModel.userInfo.value!!.gold == 70 }
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast())
        val detail = activity.supportFragmentManager.findFragmentByTag("store") as StoreDetailFragment
        // The header gold in the detail fragment shows the same new balance.
        assertEquals("70", detail.mBinding.tvEgg.text.toString())
    }

    @Test
    fun tooLittleGoldShowsTheServersRefusal() {
        loginWithGold("13710000013", 10)
        val activity = openStore(0).get()
        val stickers = plantStickers(activity)
        stickers.mBinding.rvList.row(0).findViewById<View>(R.id.cl_buy).performClick()
        activity.popup<BuyCurrencyPopup>().mBinding!!.llEgg.performClick()
        // With 10 gold against a price of 30, the server's refusal names the shortfall of 20, and
        // the row stays at "获取".
        until { ShadowToast.getTextOfLatestToast() == "金币不足，还差20金币" }
        assertEquals("获取", stickers.status(0))
    }

    @Test
    fun aRewardAdWithNoAdGrantsNothing() {
        loginWithGold("13710000014", 0)
        val activity = openStore(1).get()
        val brushes = page(activity, 1)!!
        assertEquals("圆点", brushes.brushAdapter!!.getItem(1).itemName)
        brushes.mBinding.rvList.row(1).performClick()
        val buy = activity.popup<BuyCurrencyPopup>().mBinding!!
        // This brush offers only the ad option, so the gold and VIP rows are gone.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(buy.llEgg, buy.llAd, buy.llVip).map { it.visibility })
        assertEquals("立即获取", buy.tvAd.text.toString())
        buy.llAd.performClick()
        // The stub has no ad to load, so the failure toast appears and nothing is granted.
        until { ShadowToast.getTextOfLatestToast() == "广告加载失败，请稍后再试" }
        assertEquals("获取", brushes.status(1))
    }

    @Test
    fun theVipOptionOpensTheVipPage() {
        loginWithGold("13710000015", 0)
        val activity = openStore(1).get()
        val brushes = page(activity, 1)!!
        assertEquals("印章", brushes.brushAdapter!!.getItem(2).itemName)
        brushes.mBinding.rvList.row(2).performClick()
        activity.popup<BuyCurrencyPopup>().mBinding!!.llVip.performClick()
        // The VIP page is added to the page fragment's parent manager under the tag "vip".
        until { brushes.parentFragmentManager.findFragmentByTag("vip") is VipFragment }
    }

    @Test
    fun aVipUserGetsAVipPackAtOnce() {
        val user = loginWithGold("13710000016", 0)
        // VIP is set only on the server, and the refresh pulls it into the app view model before
        // the store opens, so the store sees a VIP user.
        server.setVip(user.id, 30)
        App.appViewModel.refreshUserInfo()
        until { App.appViewModel.isVip() }
        val activity = openStore(0).get()
        val stickers = page(activity, 0)!!
        assertEquals("会员方块", stickers.stickerAdapter!!.getItem(1).name)
        // For a VIP user, tapping the VIP pack's buy area grants it directly and no popup is
        // awaited.
        stickers.mBinding.rvList.row(1).findViewById<View>(R.id.cl_buy).performClick()
        until { stickers.status(1) == "已获得" }
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast())
    }
}
