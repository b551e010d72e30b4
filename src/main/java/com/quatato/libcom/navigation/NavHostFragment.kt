/*
 * Navigation host that plugs in this library's FragmentNavigator in place of the stock one. Pages
 * then stack by hiding, and the host's child FragmentManager and container hold them.
 */
package com.quatato.libcom.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigator
import com.quatato.libcom.R
import androidx.navigation.fragment.FragmentNavigator as AndroidxFragmentNavigator
import androidx.navigation.fragment.NavHostFragment as AndroidxNavHostFragment

/**
 * 导航宿主：页面之间用本库的 FragmentNavigator 切换（隐藏上一页而不是替换），
 * 上一页的视图和其中添加的子页面在返回时仍在
 */
class NavHostFragment : AndroidxNavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out AndroidxFragmentNavigator.Destination> {
        return FragmentNavigator(requireContext(), childFragmentManager, containerId())
    }

    /**
     * Uses the host's own id when it has one; with an id of 0 or NO_ID, the library's container id
     * is used instead.
     */
    private fun containerId(): Int {
        val id = id
        return if (id != 0 && id != View.NO_ID) id else R.id.nav_host_fragment_container
    }

    companion object {
        /**
         * 查找页面所在的 NavController：先找父页面，再沿视图树向上找
         * （底部标签页加在 Activity 的 FragmentManager 中，只能通过视图树找到）
         */
        fun findNavController(fragment: Fragment): NavController {
            // Hands the search to the stock NavHostFragment lookup.
            return AndroidxNavHostFragment.findNavController(fragment)
        }
    }
}
