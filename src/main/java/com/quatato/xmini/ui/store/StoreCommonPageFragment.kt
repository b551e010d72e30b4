/*
 * Shows one store category, chosen by pageType (stickers, brushes, fonts or backgrounds), as a row
 * of classification tabs above a paged grid with pull-to-refresh and load-more. initView reads the
 * arguments, builds the tab adapter and the one list adapter for the category, then initTable
 * selects the first tab and requests page 1. requestItem asks the view model for the current page,
 * and the category's LiveData observer in createObserve either replaces or appends the rows and
 * advances page. A tap stores a BuyItem in the view model and goes through buyItem; the buySuccess
 * observer then marks the row at that stored position as acquired.
 */
package com.quatato.xmini.ui.store

import android.content.Context
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig.AUTH_TYPE
import com.quatato.xmini.data.StaticConfig.ITEM_CLASSIFY
import com.quatato.xmini.data.StaticConfig.SALE_TYPE
import com.quatato.xmini.data.bean.ItemClassifyDo
import com.quatato.xmini.databinding.FragmentStoreCommonPageBinding
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.ui.vip.VipFragment
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.widget.CenterGridLayoutManager
import com.quatato.xmini.widget.CenterLayoutManager

/**
 * 商城-通用分页
 */
class StoreCommonPageFragment : BaseFragment<StoreModel, FragmentStoreCommonPageBinding>(R.layout.fragment_store_common_page) {

    /**
     * Selects the one category branch used in every when below; a value matching none of the four
     * leaves the list without an adapter and makes requestItem send nothing.
     */
    var pageType = 0
    var tables: List<ItemClassifyDo> = ArrayList()
    /**
     * Type of the selected tab, sent as the filter with every list request.
     */
    var tabTag = 0
    /**
     * Next page to request: requestItem resets it to 1 on refresh and the list observer increments
     * it after each result, so page == 1 in the observer means the result came from a refresh or
     * tab change.
     */
    var page = 1

    /**
     * Only the adapter matching pageType is created; the others stay null, so the ?. calls on them
     * do nothing.
     */
    var tableAdapter: AdapterStoreTab? = null
    var stickerAdapter: AdapterSticker? = null
    var brushAdapter: AdapterBrush? = null
    /**
     * Holds the font list, although it uses the brush adapter class.
     */
    var frontAdapter: AdapterBrush? = null
    var backgroundAdapter: AdapterBackground? = null

    companion object {
        fun newInstance(type: Int, tab: List<ItemClassifyDo>): StoreCommonPageFragment {
            val fragment = StoreCommonPageFragment()
            // The list is copied into an ArrayList so the bundle can store it as Serializable; the
            // keys must match the ones initView reads.
            fragment.arguments = bundleOf("PAGE_TYPE" to type, "TABLES" to ArrayList(tab))
            return fragment
        }
    }

    override fun initView() {
        // With no arguments, pageType stays 0 and tables stays empty.
        arguments?.let {
            pageType = it.getInt("PAGE_TYPE")
            // The unchecked cast relies on newInstance having stored a list of ItemClassifyDo
            // under this key.
            @Suppress("UNCHECKED_CAST")
            tables = it.getSerializable("TABLES") as List<ItemClassifyDo>
        }
        mBinding.rvTab.adapter = AdapterStoreTab().also {
            tableAdapter = it
            it.addChildClickViewIds(R.id.cl_tab)
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.cl_tab) {
                    // The old index is kept before it is overwritten so both rows redraw; tapping
                    // tab 3 while tab 0 is selected refreshes rows 0 and 3.
                    val index = it.selectIndex
                    it.selectIndex = position
                    it.notifyItemChanged(index)
                    it.notifyItemChanged(it.selectIndex)
                    tabTag = it.getItem(position).type
                    // A new tab restarts at page 1 with its own type as the filter.
                    requestItem(true)
                }
            }
        }
        mBinding.rvList.let {
            when (pageType) {
                ITEM_CLASSIFY.CLASSIFY_STICKER.value -> { //贴纸
                    stickerAdapter = AdapterSticker()
                    it.layoutManager = GridLayoutManager(it.context, 2)
                    it.adapter = stickerAdapter?.also { adapter ->
                        adapter.loadMoreModule.setOnLoadMoreListener {
                            loadMoreData()
                        }
                        // Only the cl_buy button buys straight away; a tap elsewhere on the row
                        // opens the info popup first.
                        adapter.addChildClickViewIds(R.id.cl_buy)
                        adapter.setOnItemClickListener { _, _, position ->
                            mViewModel.buySuccess.value = null
                            val ps = adapter.getItem(position)
                            val popup = StickerInfoPopup(Utils.getTopActivity(), ps, mViewModel, Callback {
                                // The popup's callback stores the tapped item and then follows the
                                // same buy path as the cl_buy button.
                                mViewModel.buyItem = StoreModel.BuyItem(adapter.getItem(position), position)
                                buyItem()
                            })
                            XPopup.Builder(Utils.getTopActivity() as Context).asCustom(popup).show()
                        }
                        adapter.setOnItemChildClickListener { _, _, position ->
                            mViewModel.buyItem = StoreModel.BuyItem(adapter.getItem(position), position)
                            buyItem()
                        }
                    }
                }
                ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> { //画笔
                    brushAdapter = AdapterBrush()
                    it.layoutManager = GridLayoutManager(it.context, 2)
                    it.adapter = brushAdapter?.also { adapter ->
                        adapter.loadMoreModule.setOnLoadMoreListener {
                            loadMoreData()
                        }
                        adapter.setOnItemClickListener { _, _, position ->
                            mViewModel.buyItem = StoreModel.BuyItem(adapter.getItem(position), position, ITEM_CLASSIFY.CLASSIFY_BRUSH.value)
                            buyItem()
                        }
                    }
                }
                ITEM_CLASSIFY.CLASSIFY_FONT.value -> { //字体
                    frontAdapter = AdapterBrush()
                    it.layoutManager = GridLayoutManager(it.context, 2)
                    it.adapter = frontAdapter?.also { adapter ->
                        adapter.loadMoreModule.setOnLoadMoreListener {
                            loadMoreData()
                        }
                        adapter.setOnItemClickListener { _, _, position ->
                            mViewModel.buyItem = StoreModel.BuyItem(adapter.getItem(position), position, ITEM_CLASSIFY.CLASSIFY_FONT.value)
                            buyItem()
                        }
                    }
                }
                ITEM_CLASSIFY.CLASSIFY_BG.value -> { //背景
                    backgroundAdapter = AdapterBackground()
                    // Backgrounds use three columns; the other categories use two.
                    it.layoutManager = GridLayoutManager(it.context, 3)
                    it.adapter = backgroundAdapter?.also { adapter ->
                        adapter.loadMoreModule.setOnLoadMoreListener {
                            loadMoreData()
                        }
                        adapter.setOnItemClickListener { _, _, position ->
                            mViewModel.buyItem = StoreModel.BuyItem(adapter.getItem(position), position, ITEM_CLASSIFY.CLASSIFY_BG.value)
                            buyItem()
                        }
                    }
                }
            }
        }
        mBinding.swipe.let {
            it.initColors()
            it.setOnRefreshListener {
                onRefresh()
            }
        }
        // Runs after the adapters exist, so the first request's result already has an adapter to
        // fill.
        initTable(tables)
    }

    override fun createObserve() {
        super.createObserve()
        // Only the LiveData of the current category is observed.
        when (pageType) {
            ITEM_CLASSIFY.CLASSIFY_STICKER.value -> { //贴纸
                mViewModel.stickerList.observe(viewLifecycleOwner) {
                    stickerAdapter?.let { adapter ->
                        if (page == 1) {
                            // The empty view is set only when the first page comes back empty.
                            if (ObjectUtil.isEmpty(it)) {
                                val emptyView = adapter.recyclerView.getEmptyView()
                                adapter.setEmptyView(emptyView)
                            }
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                        // Advanced after the rows are used, so the next load-more asks for the
                        // following page.
                        page++
                        adapter.loadMoreModule.isEnableLoadMore = true
                        // A full page means more may follow: with pageSize 20, 20 rows calls
                        // loadMoreComplete while 7 or 0 rows call loadMoreEnd; when the total is
                        // an exact multiple of 20, the last request returns 0 rows and ends there.
                        if (it.size == mViewModel.pageSize) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                        // Turns pull-to-refresh back on, after requestItem turned it off while the
                        // request was out.
                        mBinding.swipe.isEnabled = true
                    }
                    // Outside the let, so the spinner also stops when the adapter is null.
                    mBinding.swipe.isRefreshing = false
                }
            }
            ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> { //画笔
                // Replaces or appends rows and sets load-more state in the same way as the sticker
                // observer.
                mViewModel.brushList.observe(viewLifecycleOwner) {
                    brushAdapter?.let { adapter ->
                        if (page == 1) {
                            if (ObjectUtil.isEmpty(it)) {
                                val emptyView = adapter.recyclerView.getEmptyView()
                                adapter.setEmptyView(emptyView)
                            }
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                        page++
                        adapter.loadMoreModule.isEnableLoadMore = true
                        if (it.size == mViewModel.pageSize) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
            ITEM_CLASSIFY.CLASSIFY_FONT.value -> { //字体
                // Same replace-or-append and load-more handling, for the font list.
                mViewModel.fontList.observe(viewLifecycleOwner) {
                    frontAdapter?.let { adapter ->
                        if (page == 1) {
                            if (ObjectUtil.isEmpty(it)) {
                                val emptyView = adapter.recyclerView.getEmptyView()
                                adapter.setEmptyView(emptyView)
                            }
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                        page++
                        adapter.loadMoreModule.isEnableLoadMore = true
                        if (it.size == mViewModel.pageSize) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
            ITEM_CLASSIFY.CLASSIFY_BG.value -> { //背景
                // Same replace-or-append and load-more handling, for the background list.
                mViewModel.bgList.observe(viewLifecycleOwner) {
                    backgroundAdapter?.let { adapter ->
                        if (page == 1) {
                            if (ObjectUtil.isEmpty(it)) {
                                val emptyView = adapter.recyclerView.getEmptyView()
                                adapter.setEmptyView(emptyView)
                            }
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                        page++
                        adapter.loadMoreModule.isEnableLoadMore = true
                        if (it.size == mViewModel.pageSize) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd()
                        }
                        mBinding.swipe.isEnabled = true
                    }
                    mBinding.swipe.isRefreshing = false
                }
            }
        }
        //购买成功
        mViewModel.buySuccess.observe(viewLifecycleOwner) {
            // Skips the null that the sticker item click sets before opening its popup.
            if (it == null) return@observe
            when (pageType) {
                ITEM_CLASSIFY.CLASSIFY_STICKER.value -> { //贴纸
                    // The position is the one stored in buyItem when the row was tapped.
                    val ps = stickerAdapter?.getItem(mViewModel.buyItem.position)
                    if (ps != null) {
                        // A VIP acquisition becomes AUTH_ENABLE and any other becomes AUTH_HAVE;
                        // buyItem only toasts for these values, so a second tap does not buy
                        // again.
                        ps.authType = if (mViewModel.buyItem.saleType == SALE_TYPE.SALE_VIP.value) {
                            AUTH_TYPE.AUTH_ENABLE.value
                        } else {
                            AUTH_TYPE.AUTH_HAVE.value
                        }
                    }
                    // Redraws the row so it shows the new authType.
                    stickerAdapter?.notifyItemChanged(mViewModel.buyItem.position)
                    ToastUtil.showShort("获取成功")
                }
                ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> { //画笔
                    // Same update as for stickers, on the brush adapter.
                    val ps = brushAdapter?.getItem(mViewModel.buyItem.position)
                    if (ps != null) {
                        ps.authType = if (mViewModel.buyItem.saleType == SALE_TYPE.SALE_VIP.value) {
                            AUTH_TYPE.AUTH_ENABLE.value
                        } else {
                            AUTH_TYPE.AUTH_HAVE.value
                        }
                    }
                    brushAdapter?.notifyItemChanged(mViewModel.buyItem.position)
                    ToastUtil.showShort("获取成功")
                }
                ITEM_CLASSIFY.CLASSIFY_FONT.value -> { //字体
                    // Same update, on the font adapter.
                    val ps = frontAdapter?.getItem(mViewModel.buyItem.position)
                    if (ps != null) {
                        ps.authType = if (mViewModel.buyItem.saleType == SALE_TYPE.SALE_VIP.value) {
                            AUTH_TYPE.AUTH_ENABLE.value
                        } else {
                            AUTH_TYPE.AUTH_HAVE.value
                        }
                    }
                    frontAdapter?.notifyItemChanged(mViewModel.buyItem.position)
                    ToastUtil.showShort("获取成功")
                }
                ITEM_CLASSIFY.CLASSIFY_BG.value -> { //背景
                    // Same update, on the background adapter.
                    val ps = backgroundAdapter?.getItem(mViewModel.buyItem.position)
                    if (ps != null) {
                        ps.authType = if (mViewModel.buyItem.saleType == SALE_TYPE.SALE_VIP.value) {
                            AUTH_TYPE.AUTH_ENABLE.value
                        } else {
                            AUTH_TYPE.AUTH_HAVE.value
                        }
                    }
                    backgroundAdapter?.notifyItemChanged(mViewModel.buyItem.position)
                    ToastUtil.showShort("获取成功")
                }
            }
        }
    }

    private fun initTable(tableList: List<ItemClassifyDo>) {
        // More than 7 tabs uses the grid manager with 2 as its span count; 7 or fewer use a single
        // horizontal row.
        mBinding.rvTab.layoutManager = if (tableList.size > 7) {
            CenterGridLayoutManager(mBinding.rvTab.context, 2, RecyclerView.HORIZONTAL, false)
        } else {
            CenterLayoutManager(mBinding.rvTab.context, RecyclerView.HORIZONTAL, false)
        }
        tableAdapter?.setList(tableList)
        // With no tabs, no request is sent and the list stays empty.
        if (tableList.isNotEmpty()) {
            tabTag = tableList[0].type
            requestItem(true)
        }
    }

    private fun onRefresh() {
        // The spinner is shown here and is hidden again by the list observer.
        mBinding.swipe.isRefreshing = true
        // Load-more is turned off so it cannot also fire during the refresh; the observer turns it
        // back on.
        when (pageType) {
            ITEM_CLASSIFY.CLASSIFY_STICKER.value -> { //贴纸
                stickerAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
            ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> { //画笔
                brushAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
            ITEM_CLASSIFY.CLASSIFY_FONT.value -> { //字体
                frontAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
            ITEM_CLASSIFY.CLASSIFY_BG.value -> { //背景
                backgroundAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
        }
        requestItem(true)
    }

    fun loadMoreData() {
        requestItem(false)
    }

    /**
     * With refresh true, page is reset to 1 before the request, and the observer treats the result
     * as a replacement.
     */
    private fun requestItem(refresh: Boolean) {
        if (refresh) page = 1
        // Pull-to-refresh stays off until the observer re-enables it, so a refresh cannot start
        // while a request is out.
        mBinding.swipe.isEnabled = false
        when (pageType) {
            ITEM_CLASSIFY.CLASSIFY_STICKER.value -> { //贴纸
                // Stickers use their own request, while the other three categories share
                // getStoreItemList with pageType as the category.
                mViewModel.getStickerList(tabTag, page)
            }
            ITEM_CLASSIFY.CLASSIFY_BRUSH.value -> { //画笔
                mViewModel.getStoreItemList(pageType, tabTag, page)
            }
            ITEM_CLASSIFY.CLASSIFY_FONT.value -> { //字体
                mViewModel.getStoreItemList(pageType, tabTag, page)
            }
            ITEM_CLASSIFY.CLASSIFY_BG.value -> { //背景
                mViewModel.getStoreItemList(pageType, tabTag, page)
            }
        }
    }

    /**
     * Reads the item that the caller stored in mViewModel.buyItem just before calling, so that
     * must be set first.
     */
    private fun buyItem() {
        val item = mViewModel.buyItem
        // Only AUTH_LOSS items can be bought; any other auth value only shows a toast or nothing.
        if (item.auth == AUTH_TYPE.AUTH_LOSS.value) {
            // A VIP acquires the item with the VIP sale type, and the callback refreshes the user
            // info afterwards.
            if (App.appViewModel.isVip()) {
                if (item.itemType == ITEM_CLASSIFY.CLASSIFY_STICKER.value) {
                    mViewModel.buySticker(item.itemId, SALE_TYPE.SALE_VIP.value) {
                        App.appViewModel.refreshUserInfo()
                    }
                } else {
                    mViewModel.buyItem(item.itemId, SALE_TYPE.SALE_VIP.value) {
                        App.appViewModel.refreshUserInfo()
                    }
                }
            } else {
                // A non-VIP user gets no feedback for a VIP-only item; the method just returns.
                if (item.saleType == SALE_TYPE.SALE_VIP.value) { //仅支持会员购买
                    return
                }
                // An ad id is chosen by item type and stored on the item before the popup opens
                // with the view model.
                item.adId = App.appViewModel.getAdId(CommonUtil.getAdPointWithItemType(item.itemType))
                // The popup's callback opens the VIP dialog on the parent fragment manager.
                val popup = BuyCurrencyPopup(Utils.getTopActivity(), mViewModel, Callback {
                    VipFragment().show(parentFragmentManager, "vip")
                })
                XPopup.Builder(Utils.getTopActivity() as Context).asCustom(popup).show()
            }
        } else {
            // AUTH_HAVE and AUTH_ENABLE show different toasts; any other value shows nothing.
            if (item.auth == AUTH_TYPE.AUTH_HAVE.value) {
                ToastUtil.showShort("已拥有")
            } else if (item.auth == AUTH_TYPE.AUTH_ENABLE.value) {
                ToastUtil.showShort("已获得")
            }
        }
    }

}
