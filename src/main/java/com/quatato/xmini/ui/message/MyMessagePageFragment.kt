/*
 * Shows a paged list of the user's handbooks of one kind. pageType comes from the fragment
 * arguments and goes to the adapter and to every getMyHandbook request. The page counter lives in
 * the view model: onRefresh sets it to 1, and each result increases it, so the next load-more asks
 * for the following page. Pull-to-refresh is switched off while a load-more runs and back on after
 * a result or an error, which keeps the two kinds of request from overlapping.
 */
package com.quatato.xmini.ui.message

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentMyMessagePageBinding

/**
 * My handbooks of one kind, 20 a page: 1 liked, 2 favourite, 3 commented.
 */
class MyMessagePageFragment :
    BaseFragment<MessageModel, FragmentMyMessagePageBinding>(R.layout.fragment_my_message_page) {

    /**
     * Keeps 1 when the fragment was created without arguments.
     */
    var pageType = 1
    private val mAdapter by lazy { AdapterMsgMy() }

    companion object {
        fun newInstance(type: Int): MyMessagePageFragment {
            return MyMessagePageFragment().apply {
                // This key must match the one initView reads.
                arguments = bundleOf("PAGE_TYPE" to type)
            }
        }
    }

    override fun initView() {
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        mAdapter.type = pageType
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mBinding.swipe.isEnabled = false
            mViewModel.getMyHandbook(pageType)
        }
        mBinding.rvList.adapter = mAdapter
        mBinding.swipe.initColors()
        mBinding.swipe.setOnRefreshListener { onRefresh() }
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.myHandbook.observe(viewLifecycleOwner) { list ->
            if (mViewModel.page == 1) {
                if (ObjectUtil.isEmpty(list)) {
                    mAdapter.setEmptyView(mAdapter.recyclerView.getEmptyView())
                }
                mAdapter.setList(list)
            } else {
                mAdapter.addData(list)
            }
            // Increased only after a result arrives, so a failed request asks for the same page
            // again.
            mViewModel.page++
            mAdapter.loadMoreModule.isEnableLoadMore = true
            // A full page may have more after it. With a pageSize of 20, a result of 20 items
            // allows another load, while 12 ends the list.
            if (list.size == mViewModel.pageSize) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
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

    private fun onRefresh() {
        mBinding.swipe.isRefreshing = true
        // The page resets before the request, so its result replaces the list rather than being
        // appended.
        mViewModel.page = 1
        mViewModel.getMyHandbook(pageType)
    }
}
