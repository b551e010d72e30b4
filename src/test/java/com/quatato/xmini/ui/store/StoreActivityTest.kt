/*
 * Logs in a user whose gold is set on the stub server, then opens the store on page index 3 the
 * way the editor does. It checks that the fragment tagged "store" shows that gold, has four tabs
 * in a fixed order with the fourth selected, and fills the background page's category list, item
 * list and row statuses. It then checks that the back arrow finishes the activity with
 * STORE_SPACE_BACK and hands the page index back.
 */
package com.quatato.xmini.ui.store

import android.widget.TextView
import com.quatato.xmini.R
import com.quatato.xmini.ui.edit.StoreActivity
import com.quatato.xmini.widget.tab.StoreTabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    @Test
    fun editorStoreOpensOnItsPageOfTheFourWithTheServersItemsAndGold() {
        loginWithGold("13710000001", 77)
        // openStore returns only once the page at index 3 has rows, so nothing below has to wait
        // for the first load.
        val activity = openStore(3).get()
        val detail = activity.supportFragmentManager.findFragmentByTag("store") as StoreDetailFragment
        assertEquals("77", detail.mBinding.tvEgg.text.toString())
        val tabs = detail.mBinding.tabItem
        // Each tab label is read from the tv_tab view inside the tab's custom StoreTabView, in tab
        // order.
        assertEquals(listOf("贴纸", "画笔", "字体", "背景"), (0 until tabs.tabCount).map {
            (tabs.getTabAt(it)!!.customView as StoreTabView).findViewById<TextView>(R.id.tv_tab).text.toString()
        })
        assertEquals(3, tabs.selectedTabPosition)
        val backgrounds = page(activity, 3)!!
        assertEquals(listOf("纯色"), backgrounds.tableAdapter!!.data.map { it.name })
        assertEquals(listOf("奶黄", "天蓝", "薄荷"), backgrounds.backgroundAdapter!!.data.map { it.itemName })
        // Each row must hold exactly one TextView, because single() throws otherwise; only row 0
        // is already owned.
        assertEquals(listOf("已拥有", "获取", "获取"), (0..2).map { backgrounds.mBinding.rvList.row(it).texts().single() })

        detail.mBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(StoreActivity.STORE_SPACE_BACK, shadowOf(activity).resultCode)
        // The index sent back is the one the store was opened with.
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra("TABLE_INDEX", -1))
    }
}
