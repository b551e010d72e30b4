/*
 * initView builds a ViewPager2 with one MessagePageFragment per type and lets TabLayoutMediator
 * create the tabs. It then swaps each tab for a TabMsgView kept in mTabViews and asks for the
 * unread counts. When msgCount arrives, every badge is set and the tab on screen is marked read at
 * once; later tab selections mark their own tab. mTitleList, mTypeList and mTabViews are parallel
 * by index, so they must keep the same length and order.
 */
package com.quatato.xmini.ui.message

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.MessageCountDo
import com.quatato.xmini.databinding.FragmentMessageBinding
import com.quatato.xmini.helper.TabLayoutHelper
import com.quatato.xmini.listener.TabSelectedListener
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.tab.TabMsgView

/**
 * 消息: one MessagePageFragment per message type, each tab with its unread count. Opening a tab
 * marks its messages read. The toolbar's right text leads to my own likes, favourites and
 * comments (MyMessageFragment).
 */
class MessageFragment : BaseFragment<MessageModel, FragmentMessageBinding>(R.layout.fragment_message) {

    private val mTitleList = listOf("评论", "点赞", "收藏", "粉丝", "系统")
    private val mTypeList = listOf(
        StaticConfig.MESSAGE_TYPE.TYPE_COMMENT,
        StaticConfig.MESSAGE_TYPE.TYPE_LIKE,
        StaticConfig.MESSAGE_TYPE.TYPE_COLLECTION,
        StaticConfig.MESSAGE_TYPE.TYPE_FANS,
        StaticConfig.MESSAGE_TYPE.TYPE_SYSTEM
    )
    /**
     * Filled in by getTabView. A slot stays null until its view is made, and readTab skips null
     * slots.
     */
    private val mTabViews = arrayOfNulls<TabMsgView>(mTitleList.size)

    override fun initView() {
        mBinding.toolbar.setRight1OnClick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                NavHostFragment.findNavController(this@MessageFragment)
                    .navigateAction(R.id.action_messageFragment_to_myMessageFragment)
            }
        })
        mBinding.vpMsg.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTypeList.size

            override fun createFragment(position: Int): Fragment = MessagePageFragment.newInstance(mTypeList[position])
        }
        TabLayoutMediator(mBinding.tabMsg, mBinding.vpMsg) { tab, position ->
            tab.view.setOnLongClickListener { true }
            tab.text = mTitleList[position]
        }.attach()
        // Must come after attach(), because initTabView only covers the tabs that exist at the
        // time of the call.
        TabLayoutHelper().initTabView(mBinding.tabMsg, object : TabSelectedListener {
            override fun getTabView(position: Int): View {
                return TabMsgView(requireContext()).apply {
                    setTvTab(mTitleList[position])
                    mTabViews[position] = this
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                readTab(tab.position)
            }
        })
        // Counts are asked for once per initView; the badges update when msgCount delivers them.
        mViewModel.msgUnreadCount()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.msgCount.observe(viewLifecycleOwner) {
            for (i in mTypeList.indices) {
                mTabViews[i]?.setCount(unreadCount(it, mTypeList[i]))
            }
            // The tab already on screen was selected before any counts existed, so it is marked
            // read here once its badge has a number.
            readTab(mBinding.tabMsg.selectedTabPosition)
        }
    }

    private fun unreadCount(count: MessageCountDo, type: Int): Int {
        // The else branch covers TYPE_COMMENT and any type not listed.
        return when (type) {
            StaticConfig.MESSAGE_TYPE.TYPE_COLLECTION -> count.collectionCnt
            StaticConfig.MESSAGE_TYPE.TYPE_FANS -> count.fansCnt
            StaticConfig.MESSAGE_TYPE.TYPE_LIKE -> count.likeCnt
            StaticConfig.MESSAGE_TYPE.TYPE_SYSTEM -> count.systemCnt
            else -> count.commentCnt
        }
    }

    /** The tab's messages are on screen: marked read on the server and the badge hidden. */
    private fun readTab(position: Int) {
        val tabView = mTabViews.getOrNull(position) ?: return
        // Only a tab whose count is showing leads to a server call. For example, with fans at 3,
        // selecting the fans tab sends oneKeyRead(TYPE_FANS) and sets its badge to 0.
        if (tabView.isTvCountVisible) {
            mViewModel.oneKeyRead(mTypeList[position])
            tabView.setCount(0)
        }
    }
}
