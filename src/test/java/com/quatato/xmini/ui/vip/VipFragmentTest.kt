/*
 * Robolectric tests of the VIP page, reached as a user would reach it: log in with some gold, open
 * the store and tap the third brush. In that brush's buy popup the VIP option is chosen. The tests
 * then check the goods, the privileges and the title against the stub server, which can also grant
 * VIP directly so the expiry text can be checked.
 */
package com.quatato.xmini.ui.vip

import android.view.View
import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.StubServerHook.Companion.server
import com.quatato.xmini.base.App
import com.quatato.xmini.ui.store.BuyCurrencyPopup
import com.quatato.xmini.ui.store.loginWithGold
import com.quatato.xmini.ui.store.openStore
import com.quatato.xmini.ui.store.page
import com.quatato.xmini.ui.store.popup
import com.quatato.xmini.ui.store.row
import com.quatato.xmini.ui.store.texts
import com.quatato.xmini.ui.store.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {

    /** The VIP page as the store opens it: the VIP option of a VIP-or-ad brush. */
    private fun openVip(): VipFragment {
        // Opens the store on the brushes page; the third row is the brush whose buy popup offers
        // VIP.
        val activity = openStore(1).get()
        val brushes = page(activity, 1)!!
        brushes.mBinding.rvList.row(2).performClick()
        activity.popup<BuyCurrencyPopup>().mBinding!!.llVip.performClick()
        var vip: VipFragment? = null
        // The poll ends only once the fragment tagged "vip" exists and its goods list has loaded;
        // `also` keeps that fragment for the return.
        until { (brushes.parentFragmentManager.findFragmentByTag("vip") as? VipFragment)?.takeIf { it.itemAdapter.data.isNotEmpty() }.also { vip = it } != null }
        return vip!!
    }

    @Test
    fun vipPageShowsTheGoodsThePrivilegesAndTheUserWithoutVip() {
        // Each test logs in with its own phone number, so each gets a separate account with 0
        // gold.
        loginWithGold("13710000021", 0)
        val vip = openVip()
        // The names and their order come from the stub server's goods list.
        assertEquals(listOf("月卡", "季卡", "年卡", "限时月卡"), vip.itemAdapter.data.map { it.name })
        val first = vip.mBinding.rvItem.row(0)
        assertEquals("12.00", first.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("原价¥18.00", first.findViewById<TextView>(R.id.tv_old_price).text.toString())
        assertEquals(8, vip.tqAdapter.data.size)
        assertEquals(listOf("免除广告"), vip.mBinding.rvTq.row(0).texts())
        // Without VIP the space section is hidden and the title asks the user to subscribe.
        assertEquals(View.GONE, vip.mBinding.clSpace.visibility)
        assertEquals("你还未开通会员，无法享受特权哦", vip.mBinding.tvTittle.text.toString())
    }

    @Test
    fun anAlipayOrderStaysUnpaidAndTheUserWithoutVip() {
        val user = loginWithGold("13710000022", 0)
        val vip = openVip()
        vip.mBinding.clAliPay.performClick()
        // Tapping Alipay sets the view model's pay type to 2.
        assertEquals(2, vip.mBinding.viewModel!!.payType.get())
        vip.mBinding.tvBuy.performClick()
        // The stub's payment channel refuses, but an order is still created; its id must not be 0.
        until { ShadowToast.getTextOfLatestToast() == "支付通道暂不可用，订单未支付" }
        assertNotEquals(0, server.lastOrderId(user.id))
        App.appViewModel.refreshUserInfo()
        // Waiting for the refreshed info of this user makes `isVip` read fresh data rather than
        // what was loaded before the order.
        until { App.appViewModel.userInfo.value!!.id == user.id }
        assertFalse(App.appViewModel.isVip())
        assertEquals("你还未开通会员，无法享受特权哦", vip.mBinding.tvTittle.text.toString())
    }

    @Test
    fun vipSetByTheTestShowsTheExpiryDate() {
        val user = loginWithGold("13710000023", 0)
        val vip = openVip()
        server.setVip(user.id, 30)
        App.appViewModel.refreshUserInfo()
        // `LocalDate` prints as yyyy-MM-dd, so with 30 days granted on 5 March the title waits for
        // "VIP到期日：2024-04-04".
        until { vip.mBinding.tvTittle.text.toString() == "VIP到期日：" + LocalDate.now().plusDays(30) }
        assertEquals(View.VISIBLE, vip.mBinding.ivVip.visibility)
    }
}
