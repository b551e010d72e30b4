/*
 * Shows the handbooks in one folder as a two-column grid with pull-to-refresh and load-more
 * paging. onRefresh and loadMoreData both call getUserText with the shared page counter. The
 * folderBookList observer replaces the list or appends to it depending on page, then advances
 * page. Tapping an item opens its book detail.
 */
package com.quatato.xmini.ui.user

import androidx.recyclerview.widget.GridLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentUserHandbookListBinding
import com.quatato.xmini.ui.book.BookDetailFragment

/**
 * 书单的阅读列表的fragment
 */
class UserHandbookListFragment : BaseFragment<UserModel, FragmentUserHandbookListBinding>(R.layout.fragment_user_handbook_list) {

    /**
     * Read from the FOLDER_ID argument, which is 0 when absent, and sent with every page request.
     */
    var folderId: Int = 0
    /**
     * Next page to request: onRefresh resets it to 1 and the observer advances it after each
     * result, so the observer can tell a first page from an appended one.
     */
    var page = 1
    var folderName: String = ""

    val mAdapter: AdapterUserFolderHandbook by lazy { AdapterUserFolderHandbook() }

    override fun initView() {
        arguments?.let {
            folderId = it.getInt("FOLDER_ID")
            it.getString("FOLDER_TITLE")?.apply { folderName = this }
        }
        mBinding.toolbar.title = folderName

        // 列表
        mBinding.recyclerView.layoutManager = GridLayoutManager(mBinding.recyclerView.context, 2)
        // 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        // 列表item点击事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The detail is shown through the parent fragment manager, built from the tapped row's
            // id and original.
            val fragment = BookDetailFragment.newInstance(item.id, item.original)
            fragment.show(parentFragmentManager, "book_detail")
        }
        mBinding.recyclerView.adapter = mAdapter
        // swipe
        mBinding.swipe.initColors()
        mBinding.swipe.setOnRefreshListener { onRefresh() }
        // 开始加载
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.folderBookList.observe(viewLifecycleOwner) {
            val adapter = mAdapter
            // 添加数据到适配器
            when (page) {
                1 -> {
                    // Only a first page can show the empty view, so an empty later page just
                    // appends nothing.
                    if (ObjectUtil.isEmpty(it)) {
                        adapter.setEmptyView(adapter.recyclerView.getEmptyView())
                    }
                    adapter.setList(it)
                }
                else -> adapter.addData(it)
            }
            // Example: refresh asks for page 1, this makes page 2, and the next load-more requests
            // page 2.
            page++

            // 加载状态处理
            adapter.loadMoreModule.isEnableLoadMore = true
            // A page of at least pageSize rows may have more behind it, while a shorter one marks
            // the end and stops further load-more calls.
            if (it.size >= mViewModel.pageSize) adapter.loadMoreModule.loadMoreComplete()
            else adapter.loadMoreModule.loadMoreEnd()
            mBinding.swipe.isEnabled = true
            mBinding.swipe.isRefreshing = false
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed page stops the spinner, turns pull-to-refresh back on and lets load-more retry.
        mAdapter.loadMoreModule.loadMoreFail()
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    fun onRefresh() {
        page = 1
        mBinding.swipe.isRefreshing = true
        mViewModel.getUserText(folderId, page)
    }

    fun loadMoreData() {
        // Refresh is turned off while a page loads so it cannot reset page to 1 mid-request, and
        // the observer or requestError turns it back on.
        mBinding.swipe.isEnabled = false
        mViewModel.getUserText(folderId, page)
    }
}
