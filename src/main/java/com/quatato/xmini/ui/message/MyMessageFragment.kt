/*
 * Hosts a three-tab pager of message pages. The pager adapter builds one MyMessagePageFragment per
 * title, and a TabLayoutMediator links the tabs to the pager and labels them from mTitleList.
 */
package com.quatato.xmini.ui.message

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentMyMessageBinding

/**
 * 我的消息页面类
 * 包含三个标签页：我的喜欢、我的收藏、我评论的
 */
class MyMessageFragment : BaseFragment<MessageModel, FragmentMyMessageBinding>(R.layout.fragment_my_message) {
    /**
     * ViewPager2 适配器
     */
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    
    /**
     * 标签页标题列表
     */
    private val mTitleList = listOf("我的喜欢", "我的收藏", "我评论的")
    
    /**
     * TabLayout 与 ViewPager2 的媒介
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * 初始化视图
     */
    override fun initView() {
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // The page count follows mTitleList, so adding a title adds a page.
            override fun getItemCount(): Int = mTitleList.size

            override fun createFragment(position: Int): Fragment {
                // Positions 0 to 2 are passed to newInstance as 1 to 3.
                return MyMessagePageFragment.newInstance(position + 1)
            }
        }
        
        mBinding.vpMsg.adapter = mFragmentStateAdapter
        
        mTabLayoutMediator = TabLayoutMediator(mBinding.tabMsg, mBinding.vpMsg) { tab, position ->
            tab.view.setOnLongClickListener { return@setOnLongClickListener true }
            tab.text = mTitleList[position]
        }
        
        // Tabs are created and kept in sync with the pager only after attach.
        mTabLayoutMediator?.attach()
    }
}
