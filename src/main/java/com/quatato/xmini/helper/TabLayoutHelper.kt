/*
 * Walks the tabs that exist when initTabView is called, giving each the listener's view and
 * setting that view to the tab's present selection. Tabs added afterwards keep the plain look. A
 * listener then flips setSelect on select and unselect and passes each selection to the caller; a
 * reselection does nothing.
 */
package com.quatato.xmini.helper

import com.google.android.material.tabs.TabLayout
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.widget.tab.TabBaseView

/**
 * Puts the listener's tab views into a TabLayout and keeps their selected look in step with the
 * selected tab.
 */
class TabLayoutHelper {

    fun initTabView(tabLayout: TabLayout, listener: TabSelectedListener) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // A position the listener makes no view for keeps the plain tab.
            val view = listener.getTabView(i) ?: continue
            tab.customView = view
            (view as? TabBaseView)?.setSelect(tab.isSelected)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? TabBaseView)?.setSelect(true)
                // Passed on after the tab's look has already been updated.
                listener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? TabBaseView)?.setSelect(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
