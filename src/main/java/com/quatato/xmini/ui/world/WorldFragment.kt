/*
 * Hosts the world tabs: a ViewPager2 of WorldPageFragment pages built from each tab's id, a
 * TabLayout linked to it by TabLayoutMediator, and custom TabView tab views set up through
 * TabLayoutHelper. Selecting a tab updates selectIndex. Pages are recorded by position as the
 * adapter creates them. This lets a like-or-collect change from the app view model be forwarded to
 * the page under the selected tab.
 */
package com.quatato.xmini.ui.world

import android.util.Log
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.TabTittleBean
import com.quatato.xmini.databinding.FragmentWorldBinding
import com.quatato.xmini.helper.TabLayoutHelper
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.utils.AppChannelUtil
import com.quatato.xmini.widget.tab.TabView

class WorldFragment : BaseFragment<WorldModel, FragmentWorldBinding>(R.layout.fragment_world) {

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    private var mTabLayoutMediator: TabLayoutMediator? = null

    var selectIndex = 0

    private var mTitleList: MutableList<TabTittleBean> = ArrayList()
    var fragments: MutableList<WorldPageFragment> = ArrayList()
    /**
     * Filled in createFragment. A position has no entry until its page is created, and a page
     * created again for the same position replaces the earlier one.
     */
    private val mPageByPosition = HashMap<Int, WorldPageFragment>()

    override fun initView() {
        mTitleList = StaticConfig.WORLD_TAB
        // On that channel in ad pass mode, the first tab is removed from the list before the
        // adapter reads it, so every later tab moves down one position.
        if ("huawei" == AppChannelUtil.getMetaData(context, "UMENG_CHANNEL") && App.appViewModel.isAdPassMode()) {
            mTitleList.removeAt(0)
        }
        mFragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mTitleList.size
            }

            override fun createFragment(position: Int): Fragment {
                val fragment = WorldPageFragment.newInstance(mTitleList[position].id)
                fragments.add(fragment)
                mPageByPosition[position] = fragment
                return fragment
            }
        }

        mBinding.run {
            vp2World.adapter = mFragmentStateAdapter
            mTabLayoutMediator = TabLayoutMediator(
                tabItem,
                vp2World
            ) { tab: TabLayout.Tab, position: Int ->
                tab.view.setOnLongClickListener(View.OnLongClickListener {
                    return@OnLongClickListener true
                })
                tab.text = mTitleList[position].title
            }
            mTabLayoutMediator!!.attach()

            //适配我的tabLayout
            val tabLayoutHelper = TabLayoutHelper()
            tabLayoutHelper.initTabView(mBinding.tabItem, object : TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // This is the only place selectIndex changes after its start value of 0, and
                    // it picks which page createObserve refreshes.
                    selectIndex = tab.position
                }

                override fun getTabView(position: Int): View? {
                    // Positions past the end of mTitleList get no custom view.
                    if (position >= mTitleList.size) {
                        return null
                    }
                    val tabView = TabView(requireContext())
                    tabView.setTvTab(mTitleList[position].title)
                    tabView.setSelect(false)
                    return tabView
                }
            })
        }
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.likeOrCollectChange.observe(viewLifecycleOwner) {
            // If no page has been created yet for the selected position, the safe call skips the
            // refresh.
            Log.e("xxxx", "111111111")
            // Only the page at tab position selectIndex is refreshed.
            mPageByPosition[selectIndex]?.refreshLikeOrCollect()
        }
    }
}
