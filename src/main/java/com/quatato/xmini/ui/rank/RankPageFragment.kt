/*
 * Shows one ranking list, weekly or monthly, chosen by a fragment argument. The top three entries
 * go into dedicated header views, the rest into a paged RecyclerView, and the current user's own
 * rank is shown as well. initView reads the type, wires the list and header click handlers, then
 * requests the first page and the user's rank. createObserve routes the results. It reads the view
 * model's page counter to tell a first page from later ones, and increments it after every
 * delivery.
 */
package com.quatato.xmini.ui.rank

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.ext.getEmptyView
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.databinding.FragmentRankPageBinding
import com.quatato.xmini.ui.user.OtherUserDialogFragment
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener

class RankPageFragment :
    BaseFragment<RankModel, FragmentRankPageBinding>(R.layout.fragment_rank_page) {

    companion object {
        /**
         * These values are what newInstance expects as the type.
         */
        const val PAGE_WEEK = 1
        const val PAGE_MONTH = 2
        /**
         * The type is stored under "PAGE_TYPE", the same key initView reads back.
         */
        fun newInstance(type: Int): RankPageFragment {
            val fragment = RankPageFragment()
            fragment.arguments = bundleOf("PAGE_TYPE" to type)
            return fragment
        }
    }

    /**
     * The default 1 equals PAGE_WEEK and is kept when the fragment has no arguments. The same
     * value drives both the list request and the own-rank request.
     */
    var pageType = 1
    private val mAdapter by lazy { AdapterRankItem() }

    override fun initView() {
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        mBinding.apply {
            rvRank.run {
                layoutManager = LinearLayoutManager(rvRank.context)
                // Each load-more asks for the same ranking type again, and the result arrives
                // through the rankList observer, which appends it.
                mAdapter.loadMoreModule.setOnLoadMoreListener {
                    mViewModel.getRankList(pageType)
                }
                // Only the child views registered here reach the child click listener below.
                mAdapter.addChildClickViewIds(R.id.rv_head, R.id.tv_care)
                mAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.rv_head -> {
                            OtherUserDialogFragment.newInstance(mAdapter.getItem(position).userId)
                                .show(parentFragmentManager, "userInfo")
                        }
                        R.id.tv_care -> {
                            val item = mAdapter.getItem(position)
                            // The row toggles the follow state. A matching ENABLE ordinal means
                            // unfollow, otherwise follow. The item is changed in place and redrawn
                            // only inside the success callback.
                            if (item.isWatch == StaticConfig.FUNC_STATUS.ENABLE.ordinal) {
                                App.appViewModel.removeFollow(listOf(item.userId)) {
                                    item.isWatch = StaticConfig.FUNC_STATUS.DISABLE.ordinal
                                    mAdapter.notifyItemChanged(position)
                                }
                            } else {
                                App.appViewModel.follow(item.userId) {
                                    item.isWatch = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                                    mAdapter.notifyItemChanged(position)
                                }
                            }

                        }
                    }
                }
                adapter = mAdapter
            }
            // rank1 stays null until a first page with data arrives, so taps before then do
            // nothing.
            rvHead1.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank1?.apply {
                        OtherUserDialogFragment.newInstance(userId)
                            .show(parentFragmentManager, "userInfo")
                    }
                }
            })
            // The header follow button only follows, never unfollows. It is hidden after success
            // instead of being toggled.
            ivCare1.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank1?.apply {
                        App.appViewModel.follow(userId) {
                            isWatch = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                            mBinding.ivCare1.visibility = View.GONE
                        }
                    }
                }
            })
            rvHead2.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank2?.apply {
                        OtherUserDialogFragment.newInstance(userId)
                            .show(parentFragmentManager, "userInfo")
                    }
                }
            })
            ivCare2.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank2?.apply {
                        App.appViewModel.follow(userId) {
                            isWatch = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                            mBinding.ivCare2.visibility = View.GONE
                        }
                    }
                }
            })
            rvHead3.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank3?.apply {
                        OtherUserDialogFragment.newInstance(userId)
                            .show(parentFragmentManager, "userInfo")
                    }
                }
            })
            ivCare3.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    mBinding.rank3?.apply {
                        App.appViewModel.follow(userId) {
                            isWatch = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                            mBinding.ivCare3.visibility = View.GONE
                        }
                    }
                }
            })
        }
        // The list and the own rank are requested independently, so either observer may fire
        // first.
        mViewModel.getRankList(pageType)
        mViewModel.getSelRank(pageType)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.rankList.observe(viewLifecycleOwner, Observer {
            mAdapter.run {
                // The first page is split between the three header slots and the list. For
                // example, a seven-item first page fills rank1 to rank3 and puts items 3 to 6 into
                // the list. With one item, only rank1 is set.
                if (mViewModel.page == 1) {
                    if (ObjectUtil.isEmpty(it)) {
                        setEmptyView(recyclerView.getEmptyView())
                    } else {
                        mBinding.rank1 = it[0]
                        GlideUtil.show(it[0].avatar, mBinding.rvHead1)
                        if (it.size >= 2) {
                            mBinding.rank2 = it[1]
                            GlideUtil.show(it[1].avatar, mBinding.rvHead2)
                        }
                        if (it.size >= 3) {
                            mBinding.rank3 = it[2]
                            GlideUtil.show(it[2].avatar, mBinding.rvHead3)
                        }
                        // This applies the new rank bindings at once, before the list is updated.
                        mBinding.executePendingBindings()
                        if (it.size > 3) setList(it.subList(3, it.size))
                    }
                } else {
                    // Later pages are appended as-is, since the header slots were filled from page
                    // 1.
                    addData(it)
                }
                mViewModel.page++
                loadMoreModule.isEnableLoadMore = true
                // A page that is exactly pageSize long means more may exist, so loading stays
                // open. A shorter page marks the end. For example, with pageSize 20, a 20-item
                // page allows another load, while 12 items stops it.
                if (it.size == mViewModel.pageSize) loadMoreModule.loadMoreComplete() else loadMoreModule.loadMoreEnd()
            }
        })
        mViewModel.myRank.observe(viewLifecycleOwner, Observer {
            // The rank data comes from myRank, but the avatar and nickname come from the app-wide
            // user info and stay empty if that is null.
            mBinding.myRank = it
            GlideUtil.show(App.appViewModel.userInfo.value?.avatar, mBinding.ivHead)
            mBinding.tvName.text = App.appViewModel.userInfo.value?.nickName
            mBinding.executePendingBindings()
        })
    }

}
