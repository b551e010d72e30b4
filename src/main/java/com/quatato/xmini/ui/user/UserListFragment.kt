/*
 * Lists either the fans (PAGE_TYPE 1) or the followed users (PAGE_TYPE 2) of the user given in
 * USER_ID, with pull-to-refresh and load-more paging. onRefresh and loadMoreData pick fansList or
 * watchList by pageType and pass the shared page counter. Both the fansList and followList
 * observers feed refreshAdapter, which replaces or appends rows and then advances page. Tapping an
 * avatar opens that user's profile dialog. Tapping the follow button toggles follow state through
 * the app-wide view model and updates the row in the call's callback.
 */
package com.quatato.xmini.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.FragmentUserListBinding

/**
 * 关注列表和粉丝列表
 */
class UserListFragment : BaseFragment<UserModel, FragmentUserListBinding>(R.layout.fragment_user_list) {

    /**
     * A value of 1 means fans and 2 means followed users; it picks both the toolbar title and
     * which request is sent, and any other value sends none.
     */
    var pageType: Int = 0
    var userId: Int = 0

    val mAdapter: AdapterUserItem by lazy { AdapterUserItem() }

    override fun initView() {
        arguments?.let {
            pageType = it.getInt("PAGE_TYPE")
        }
        arguments?.let {
            userId = it.getInt("USER_ID")
        }
        // 列表
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        // 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        // 列表item点击事件
        mAdapter.addChildClickViewIds(R.id.rv_head, R.id.tv_care)
        // Child clicks fire only for the two view ids registered just above.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.rv_head -> {// 头像
                    val otherUserDialogFragment = OtherUserDialogFragment.newInstance(item.id)
                    otherUserDialogFragment.show(parentFragmentManager, "userInfo")
                }
                R.id.tv_care -> {// 关注
                    // isWatch holds enum ordinals, so ENABLE's ordinal means the user is already
                    // followed and this tap unfollows.
                    if (item.isWatch == StaticConfig.FUNC_STATUS.ENABLE.ordinal) {
                        // removeFollow takes a list, so the single id is wrapped; the callback
                        // flips the flag and redraws just this row.
                        App.appViewModel.removeFollow(listOf(item.id)) {
                            item.isWatch =
                                StaticConfig.FUNC_STATUS.DISABLE.ordinal
                            mAdapter.notifyItemChanged(position)
                        }
                    } else {
                        // Following sets the flag to ENABLE's ordinal and redraws only this row,
                        // leaving the rest of the list untouched.
                        App.appViewModel.follow(item.id) {
                            item.isWatch = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        // 标题
        when (pageType) {
            1 -> mBinding.toolbar.title = "粉丝列表"
            2 -> mBinding.toolbar.title = "关注列表"
        }
        // swipe
        mBinding.swipe.initColors()
        mBinding.swipe.setOnRefreshListener { onRefresh() }
        // 开始加载
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.fansList.observe(viewLifecycleOwner) {
            refreshAdapter(it)
        }
        mViewModel.followList.observe(viewLifecycleOwner) {
            refreshAdapter(it)
        }
    }

    /**
     * A first page replaces the list and may show the empty view, while later pages are appended.
     * A result of at least pageSize rows keeps load-more open, and fewer ends it.
     */
    private fun refreshAdapter(data: List<FindResultDo>) {
        // 添加数据到适配器
        val adapter = mAdapter
        when (page) {
            1 -> {
                if (ObjectUtil.isEmpty(data)) {
                    adapter.setEmptyView(adapter.recyclerView.getEmptyView())
                }
                adapter.setList(data)
            }
            else -> adapter.addData(data)
        }
        // Example: after refresh asks for page 1, this makes page 2, which the next load-more
        // requests.
        page++

        // 加载状态处理
        adapter.loadMoreModule.isEnableLoadMore = true
        if (data.size >= mViewModel.pageSize) adapter.loadMoreModule.loadMoreComplete()
        else adapter.loadMoreModule.loadMoreEnd()
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed page stops the spinner, turns pull-to-refresh back on and lets load-more retry.
        mAdapter.loadMoreModule.loadMoreFail()
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    /**
     * Read and advanced by refreshAdapter above, and reset only by onRefresh.
     */
    var page = 1
    private fun onRefresh() {
        page = 1
        mBinding.swipe.isRefreshing = true
        when (pageType) {
            1 -> mViewModel.fansList(userId, page)
            2 -> mViewModel.watchList(userId, page)
        }
    }

    private fun loadMoreData() {
        // Refresh is turned off while a page loads so it cannot reset page to 1 mid-request, and
        // refreshAdapter or requestError turns it back on.
        mBinding.swipe.isEnabled = false
        when (pageType) {
            1 -> mViewModel.fansList(userId, page)
            2 -> mViewModel.watchList(userId, page)
        }
    }
}
