/*
 * Pairs a ViewPager2 of two RankPageFragment pages with the tab bar. TabLayoutMediator creates one
 * tab per page, and TabLayoutHelper then gives each tab a TabRankView. Titles and page types are
 * read by the same position, so the two lists must stay the same length and in the same order.
 */
package com.quatato.xmini.ui.rank

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentRankBinding
import com.quatato.xmini.helper.TabLayoutHelper
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.widget.tab.TabRankView

/**
 * 排行榜: the week and month rankings, one RankPageFragment each.
 */
class RankFragment : BaseFragment<RankModel, FragmentRankBinding>(R.layout.fragment_rank) {

    /**
     * Index-aligned with `mTypeList`: position 0 is the week list and position 1 the month list.
     */
    private val mTitleList = listOf("周榜", "月榜")
    private val mTypeList = listOf(RankPageFragment.PAGE_WEEK, RankPageFragment.PAGE_MONTH)

    override fun initView() {
        mBinding.vpDetail.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTypeList.size

            override fun createFragment(position: Int): Fragment = RankPageFragment.newInstance(mTypeList[position])
        }
        TabLayoutMediator(mBinding.tabItem, mBinding.vpDetail) { tab, position ->
            tab.view.setOnLongClickListener { true }
            tab.text = mTitleList[position]
        }.attach()
        // Runs after attach(), when the mediator has already created the tabs. Each tab view shows
        // the title from the same position.
        TabLayoutHelper().initTabView(mBinding.tabItem, object : TabSelectedListener {
            override fun getTabView(position: Int): View {
                return TabRankView(requireContext()).apply { setTvTab(mTitleList[position]) }
            }

            // Nothing to do on selection, because the pager follows the tabs through the mediator.
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
    }
}
