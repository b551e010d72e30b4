/*
 * Shows another user's books in a two-column grid that fills page by page, with pull-to-refresh
 * and load-more, through the shared UserModel. requestItem sets otherPage to 1 on refresh and asks
 * the view model for that page. The otherBookList observer then either replaces or appends the
 * list based on otherPage, advances otherPage, and decides whether more pages may follow.
 * requestError resets the same swipe and load-more state when a request fails. The fragment must
 * be built through newInstance, because initView reads PAGE_TYPE and USER_ID from its arguments,
 * and both stay 0 without them.
 */
package com.quatato.xmini.ui.user

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.quatato.libcom.ext.initColors
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentOtherUserPageBinding
import com.quatato.xmini.ui.book.BookDetailFragment

class OtherPageFragment : BaseFragment<UserModel, FragmentOtherUserPageBinding>(R.layout.fragment_other_user_page) {

    var pageType = 0
    var otherId = 0

    private val mSquareAdapter: AdapterStarHandbook by lazy {
        AdapterStarHandbook()
    }

    override fun initView() {
        arguments?.let {
            pageType = it.getInt("PAGE_TYPE")
            otherId = it.getInt("USER_ID")
        }
        mBinding.apply {
            rvList.layoutManager = GridLayoutManager(rvList.context, 2)
            mSquareAdapter.let {
                // Scrolling to the end requests the next page without resetting otherPage.
                it.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
                it.setOnItemClickListener { _, _, position ->
                    val itemBean = it.getItem(position)
                    BookDetailFragment.newInstance(itemBean.id,-1).show(parentFragmentManager, "book_detail")
                }
                rvList.adapter = it
            }

            swipe.initColors()
            swipe.setOnRefreshListener {
                requestItem(true)
            }

            requestItem(true)
        }
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.otherBookList.observe(viewLifecycleOwner) {
            mSquareAdapter.apply {
                // otherPage still holds the page just requested, so 1 means a refresh and replaces
                // the list. For example, a refresh shows page 1 and moves otherPage to 2, so the
                // next load-more requests page 2 and appends it.
                if (mViewModel.otherPage == 1) {
                    setList(it)
                } else {
                    addData(it)
                }
                mViewModel.otherPage++
                loadMoreModule.isEnableLoadMore = true

                // A page with exactly pageSize items may have more after it, so load-more stays
                // armed. A shorter page ends paging.
                if (it.size == mViewModel.pageSize) {
                    loadMoreModule.loadMoreComplete()
                } else {
                    loadMoreModule.loadMoreEnd()
                }
                mBinding.swipe.isEnabled = true
                mBinding.swipe.isRefreshing = false
            }
        }

    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed page stops the spinner, turns pull-to-refresh back on and lets load-more retry.
        mSquareAdapter.loadMoreModule.loadMoreFail()
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    private fun loadMoreData() {
        requestItem(false)
    }

    /**
     * Only a refresh resets the page. Load-more reuses the page number that the observer advanced
     * after the previous response.
     */
    private fun requestItem(isRefresh: Boolean) {
        if (isRefresh) {
            mViewModel.otherPage = 1
        }
        mViewModel.getUserPublicText(otherId, pageType)
    }

    companion object {
        const val PAGE_PUBLIC = 1
        const val PAGE_SQUARE = 2 //广场
        fun newInstance(type: Int, uId: Int): OtherPageFragment {
            val fragment = OtherPageFragment().apply {
                arguments = bundleOf("PAGE_TYPE" to type, "USER_ID" to uId)
            }
            return fragment
        }
    }
}
