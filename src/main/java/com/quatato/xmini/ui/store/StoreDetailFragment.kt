/*
 * Shows the store's pages in a ViewPager2 whose tabs come from STORE_TAB and opens at the page
 * given by the "INDEX" argument. initView reads that index and asks the view model for class
 * infos. When tabList delivers them, initPage builds the adapter, binds the tab strip and installs
 * custom tab views, and the pager then moves to the stored index. Each page receives the sub-types
 * of the class info whose type matches the page's store type.
 */
package com.quatato.xmini.ui.store

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig.ITEM_CLASSIFY
import com.quatato.xmini.data.StaticConfig.STORE_TAB
import com.quatato.xmini.data.bean.ClassInfosDto
import com.quatato.xmini.data.bean.ItemClassifyDo
import com.quatato.xmini.databinding.FragmentStoreDetailBinding
import com.quatato.xmini.helper.TabLayoutHelper
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.ui.edit.StoreActivity
import com.quatato.xmini.widget.tab.StoreTabView

class StoreDetailFragment :
    BaseFragment<StoreModel, FragmentStoreDetailBinding>(R.layout.fragment_store_detail) {

    /**
     * Starting page, read from the "INDEX" argument; stays 0 when no arguments are set.
     */
    var index = 0
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter

    private var mTabLayoutMediator: TabLayoutMediator? = null

    override fun initView() {
        arguments?.let { index = it.getInt("INDEX") }

        mBinding.ivBack.setOnClickListener {
            val activity = activity
            // Inside StoreActivity the activity handles back; otherwise the fragment is a
            // navigation destination and pops one level up.
            if (activity != null && activity is StoreActivity) {
                activity.onBackPressed()
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        // The result comes back through tabList, observed in createObserve, where the pages are
        // built.
        mViewModel.getClassInfos()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.tabList.observe(viewLifecycleOwner) { tabs ->
            initPage(tabs)

            val handler = Handler(Looper.getMainLooper())
            // Runs on the main thread 500 ms after initPage, so the pager shows page 0 until then
            // and only afterwards jumps to index.
            handler.postDelayed({
                mBinding.vpDetail.setCurrentItem(
                    index
                )
            }, 500)
        }
        App.appViewModel.userInfo.observe(viewLifecycleOwner) {
            // Shows "0" when there is no user or no gold value.
            mBinding.tvEgg.text = it?.gold?.toString() ?: "0"
        }
    }


    private fun initPage(tabs: List<ClassInfosDto>) {

        mFragmentStateAdapter = object : FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) {
            override fun getItemCount(): Int {
                // The page count follows STORE_TAB, not the fetched list, so a page still exists
                // when no class info matches its type.
                return STORE_TAB.size
            }

            override fun createFragment(position: Int): Fragment {
                val type = getStoreType(position)
                return StoreCommonPageFragment.newInstance(type, getTables(type, tabs))
            }
        }
        mBinding.vpDetail.adapter = mFragmentStateAdapter
        // 将 tablayout、viewPager2进行绑定
        mTabLayoutMediator =
            TabLayoutMediator(
                mBinding.tabItem,
                mBinding.vpDetail
            ) { tab: TabLayout.Tab, position: Int ->
                tab.view.setOnLongClickListener { true }
                tab.text = STORE_TAB[position].title
            }
        // Attaching creates one tab per adapter page, titled from STORE_TAB, with long clicks on
        // the tab consumed.
        mTabLayoutMediator?.attach()

        TabLayoutHelper().initTabView(
            mBinding.tabItem,
            object : TabSelectedListener {
                override fun getTabView(position: Int): View? {
                    // Positions past STORE_TAB get no custom view.
                    if (position >= STORE_TAB.size) {
                        return null
                    }
                    val storeTabView = StoreTabView(requireContext())
                    storeTabView.setTvTab(STORE_TAB[position].title)
                    storeTabView.setIvTab(STORE_TAB[position].iconRes)
                    storeTabView.setSelect(false)

                    return storeTabView
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                }
            })
    }

    /**
     * Maps a page position to its classification value: 0 sticker, 1 brush, 2 font, 3 background;
     * any other position, such as 4, falls back to sticker.
     */
    fun getStoreType(index: Int): Int {
        return when (index) {
            0 -> ITEM_CLASSIFY.CLASSIFY_STICKER.value
            1 -> ITEM_CLASSIFY.CLASSIFY_BRUSH.value
            2 -> ITEM_CLASSIFY.CLASSIFY_FONT.value
            3 -> ITEM_CLASSIFY.CLASSIFY_BG.value
            else -> ITEM_CLASSIFY.CLASSIFY_STICKER.value
        }
    }

    /**
     * Returns the subTypes of the first entry whose type equals pageType. When nothing matches, or
     * the match has null subTypes, it returns an empty list, so the page gets no sub-tabs.
     */
    fun getTables(pageType: Int, tabs: List<ClassInfosDto>): List<ItemClassifyDo> {
        tabs.forEach {
            if (it.type == pageType) return it.subTypes ?: ArrayList()
        }
        return ArrayList()
    }
}
