/*
 * Shows one kind of message list in a RecyclerView with pull-to-refresh and paged load-more, where
 * the kind is the integer passed to newInstance. initView reads the type, builds the matching
 * adapter and starts the first load. createObserve subscribes to the one observable list for that
 * type, which either fills or appends to that adapter. Paging state lives in the view model:
 * onRefresh resets page to 1, each delivered list increments it, and loadMoreData asks for the
 * next page without resetting it. requestError unwinds the spinner and load-more state when a
 * request fails.
 */
package com.quatato.xmini.ui.message

import androidx.core.os.bundleOf
import com.quatato.xmini.data.StaticConfig
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentMessagePageBinding

/**
 * 我的消息页面类
 * 支持多种类型的消息展示
 */
class MessagePageFragment : BaseFragment<MessageModel, FragmentMessagePageBinding>(R.layout.fragment_message_page) {
    /**
     * 页面类型
     * 1、收藏消息，2、粉丝消息，3、点赞消息，4、系统消息，5、评论消息
     */
    var pageType = 0

    /**
     * Only the adapter matching pageType is created; the other four stay null, which is why the
     * observers and requestError reach them through let or safe calls.
     */
    var collectionAdapter: AdapterMsgLikeOrCollection? = null
    var commentAdapter: AdapterMsgComment? = null
    var fansAdapter: AdapterMsgFans? = null
    var likeAdapter: AdapterMsgLikeOrCollection? = null
    var systemAdapter: AdapterMsgSystem? = null

    companion object {
        fun newInstance(type: Int): MessagePageFragment {
            return MessagePageFragment().apply {
                // initView reads pageType from the arguments before createObserve runs. Without
                // them the default 0 matches no branch, so no adapter or observer is set up.
                arguments = bundleOf("PAGE_TYPE" to type)
            }
        }
    }

    override fun initView() {
        // Bundle.getInt returns 0 when the key is absent, so pageType must be set here before the
        // switch below and before createObserve, whose branches also depend on it.
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        when (pageType) {
            StaticConfig.MESSAGE_TYPE.TYPE_COLLECTION -> initCollection()
            StaticConfig.MESSAGE_TYPE.TYPE_FANS -> initFans()
            StaticConfig.MESSAGE_TYPE.TYPE_LIKE -> initLike()
            StaticConfig.MESSAGE_TYPE.TYPE_SYSTEM -> initSystem()
            StaticConfig.MESSAGE_TYPE.TYPE_COMMENT -> initComment()
        }
        
        mBinding.swipe.initColors()
        mBinding.swipe.setOnRefreshListener { onRefresh() }
        // Starts the first page load straight away, with the spinner showing until an observer or
        // requestError turns it off.
        onRefresh()
    }
    
    /**
     * 初始化系统消息列表
     */
    fun initSystem() {
        // Keeping the adapter in its field lets the matching observer and requestError find it
        // later; the load-more listener fetches the next page through loadMoreData.
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        val system = AdapterMsgSystem()
        systemAdapter = system
        system.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.rvList.adapter = system
    }
    
    /**
     * 初始化评论消息列表
     */
    fun initComment() {
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        val comment = AdapterMsgComment()
        commentAdapter = comment
        comment.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.rvList.adapter = comment
    }
    
    /**
     * 初始化点赞消息列表
     */
    fun initLike() {
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        val like = AdapterMsgLikeOrCollection()
        likeAdapter = like
        like.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.rvList.adapter = like
    }
    
    /**
     * 初始化粉丝消息列表
     */
    fun initFans() {
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        val fans = AdapterMsgFans()
        fansAdapter = fans
        fans.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.rvList.adapter = fans
    }
    
    /**
     * 初始化收藏消息列表
     */
    fun initCollection() {
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
        // Collection and like both use AdapterMsgLikeOrCollection but keep separate fields, so
        // each page type still gets its own instance.
        val collection = AdapterMsgLikeOrCollection()
        collectionAdapter = collection
        collection.loadMoreModule.setOnLoadMoreListener {
            loadMoreData()
        }
        mBinding.rvList.adapter = collection
    }
    
    /**
     * 创建LiveData观察者
     */
    override fun createObserve() {
        super.createObserve()
        // Only the branch for the current pageType registers an observer, so this fragment reacts
        // to just one list; TYPE_CHAT has no branch here.
        when (pageType) {
            StaticConfig.MESSAGE_TYPE.TYPE_COLLECTION -> {
                // 收藏消息
                mViewModel.collectionMsg.observe(viewLifecycleOwner) { list ->
                    collectionAdapter?.let {
                        // page == 1 means the list answers onRefresh, so it replaces the adapter
                        // contents; an empty first page installs the empty view before setList
                        // clears the rows, while later pages are appended.
                        if (mViewModel.page == 1) {
                            if (ObjectUtil.isEmpty(list)) {
                                it.setEmptyView(it.recyclerView.getEmptyView())
                            }
                            it.setList(list)
                        } else {
                            it.addData(list)
                        }
                        // Advancing here means that after the first page arrives the next
                        // loadMoreData asks for page 2, after the second for page 3, and so on
                        // until a refresh sets it back to 1.
                        mViewModel.page++
                        // 恢复加载更多请求的状态
                        it.loadMoreModule.isEnableLoadMore = true
                        // A full page suggests more data. With pageSize 20, a list of 20 keeps
                        // load-more available, while a list of 7 or 0 marks the end and stops
                        // further load-more triggers.
                        if (list.size == mViewModel.pageSize) {
                            it.loadMoreModule.loadMoreComplete()
                        } else {
                            // 关闭加载更多功能
                            it.loadMoreModule.loadMoreEnd(false)
                        }
                        // Turns pull-to-refresh back on, since loadMoreData switched it off for
                        // the length of the request.
                        mBinding.swipe.isEnabled = true
                    }
                    // This sits outside let, so the spinner stops after any response, even when
                    // the adapter is null.
                    mBinding.swipe.isRefreshing = false
                }
            }
            StaticConfig.MESSAGE_TYPE.TYPE_FANS -> {
                // 粉丝消息
                mViewModel.fansMsg.observe(viewLifecycleOwner) { list ->
                    fansAdapter?.let {
                        // Same page handling as the collection branch, applied to fansAdapter.
                        if (mViewModel.page == 1) {
                            if (ObjectUtil.isEmpty(list)) {
                                it.setEmptyView(it.recyclerView.getEmptyView())
                            }
                            it.setList(list)
                        } else {
                            it.addData(list)
                        }
                        mViewModel.page++
                        // 恢复加载更多请求的状态
                        it.loadMoreModule.isEnableLoadMore = true
                        if (list.size == mViewModel.pageSize) {
                            it.loadMoreModule.loadMoreComplete()
                        } else {
                            // 关闭加载更多功能
                            it.loadMoreModule.loadMoreEnd(false)
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
            StaticConfig.MESSAGE_TYPE.TYPE_LIKE -> {
                // 点赞消息
                mViewModel.likeMsg.observe(viewLifecycleOwner) { list ->
                    likeAdapter?.let {
                        // Same page handling as the collection branch, applied to likeAdapter.
                        if (mViewModel.page == 1) {
                            if (ObjectUtil.isEmpty(list)) {
                                it.setEmptyView(it.recyclerView.getEmptyView())
                            }
                            it.setList(list)
                        } else {
                            it.addData(list)
                        }
                        mViewModel.page++
                        // 恢复加载更多请求的状态
                        it.loadMoreModule.isEnableLoadMore = true
                        if (list.size == mViewModel.pageSize) {
                            it.loadMoreModule.loadMoreComplete()
                        } else {
                            // 关闭加载更多功能
                            it.loadMoreModule.loadMoreEnd(false)
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
            StaticConfig.MESSAGE_TYPE.TYPE_SYSTEM -> {
                // 系统消息
                mViewModel.systemMsg.observe(viewLifecycleOwner) { list ->
                    systemAdapter?.let {
                        // Same page handling as the collection branch, applied to systemAdapter.
                        if (mViewModel.page == 1) {
                            if (ObjectUtil.isEmpty(list)) {
                                it.setEmptyView(it.recyclerView.getEmptyView())
                            }
                            it.setList(list)
                        } else {
                            it.addData(list)
                        }
                        mViewModel.page++
                        // 恢复加载更多请求的状态
                        it.loadMoreModule.isEnableLoadMore = true
                        if (list.size == mViewModel.pageSize) {
                            it.loadMoreModule.loadMoreComplete()
                        } else {
                            // 关闭加载更多功能
                            it.loadMoreModule.loadMoreEnd(false)
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
            StaticConfig.MESSAGE_TYPE.TYPE_COMMENT -> {
                // 评论消息
                mViewModel.commentMsg.observe(viewLifecycleOwner) { list ->
                    commentAdapter?.let {
                        // Same page handling as the collection branch, applied to commentAdapter.
                        if (mViewModel.page == 1) {
                            if (ObjectUtil.isEmpty(list)) {
                                it.setEmptyView(it.recyclerView.getEmptyView())
                            }
                            it.setList(list)
                        } else {
                            it.addData(list)
                        }
                        mViewModel.page++
                        // 恢复加载更多请求的状态
                        it.loadMoreModule.isEnableLoadMore = true
                        if (list.size == mViewModel.pageSize) {
                            it.loadMoreModule.loadMoreComplete()
                        } else {
                            // 关闭加载更多功能
                            it.loadMoreModule.loadMoreEnd(false)
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
        }
    }
    
    override fun requestError(msg: String?) {
        // mViewModel.page is left unchanged, so a retry asks again for the same page that failed.
        super.requestError(msg)
        // A failed page stops the spinner, turns pull-to-refresh back on and lets load-more retry.
        listOf(collectionAdapter, commentAdapter, fansAdapter, likeAdapter, systemAdapter).forEach { it?.loadMoreModule?.loadMoreFail() }
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    /**
     * 下拉刷新时加载数据
     */
    private fun onRefresh() {
        mBinding.swipe.isRefreshing = true
        // Setting page to 1 before the request makes the observer treat the reply as a first page
        // and replace the list. Chat uses getChatUsers instead of reciveList, with the same page
        // counter.
        if (pageType == StaticConfig.MESSAGE_TYPE.TYPE_CHAT) {
            mViewModel.page = 1
            mViewModel.getChatUsers(pageType)
        } else {
            mViewModel.page = 1
            mViewModel.reciveList(pageType)
        }
    }
    
    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // Disabling pull-to-refresh keeps a refresh from resetting page to 1 while this request
        // for the next page is still pending; the observer or requestError enables it again.
        mBinding.swipe.isEnabled = false
        // Unlike onRefresh, page stays wherever the observer last advanced it.
        if (pageType == StaticConfig.MESSAGE_TYPE.TYPE_CHAT) {
            mViewModel.getChatUsers(pageType)
        } else {
            mViewModel.reciveList(pageType)
        }
    }
}
