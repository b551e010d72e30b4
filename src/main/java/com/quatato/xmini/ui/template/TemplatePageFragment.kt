/*
 * Shows one page type's templates as a paged two-column grid, with a "new blank" entry ahead of
 * them, and opens the editor when an item is tapped. initView builds the adapter and wires
 * pull-to-refresh and load-more, then calls onRefresh for the first load. Both onRefresh and
 * loadMoreData ask mViewModel.getStoreItemList for a page. The itemList observer then replaces the
 * list when page is 1 or appends to it otherwise, and advances page; requestError undoes the
 * loading state instead. Tapping needs a login: the blank entry opens an empty board once
 * permission is granted, and any other item first downloads its template JSON.
 */
package com.quatato.xmini.ui.template

import android.util.Log
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.lxj.xpopup.XPopup
import com.umeng.umcrash.UMCrash
import com.quatato.drawingboard.BoardParams
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.initColors
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.databinding.FragmentTemplatePageBinding
import com.quatato.xmini.ui.edit.DownloadHelper
import com.quatato.xmini.ui.edit.EditActivity
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.utils.FileUtil
import java.io.File

class TemplatePageFragment : BaseFragment<TemplateModel, FragmentTemplatePageBinding>(R.layout.fragment_template_page) {
    /**
     * Read from the arguments newInstance gives. Every getStoreItemList call uses it.
     */
    var pageType = 0
    /**
     * Built in initView; the observer and requestError check it for null, so results arriving
     * before then change only the swipe state.
     */
    var templateAdapter: AdapterTemplate? = null

    companion object {
        /**
         * The type travels in the arguments under "PAGE_TYPE", so it survives re-creation; without
         * it initView leaves pageType at 0.
         */
        fun newInstance(type: Int): TemplatePageFragment {
            val pageFragment = TemplatePageFragment()
            pageFragment.arguments = bundleOf("PAGE_TYPE" to type)
            return pageFragment
        }
    }

    override fun initView() {
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        // Two staggered columns, so items of different heights pack into columns instead of
        // aligned rows.
        mBinding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        templateAdapter = AdapterTemplate()
        // The first item is the "new blank" header, all others are templates
        templateAdapter?.setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemInfoDo>() {
            override fun getItemType(data: List<ItemInfoDo>, position: Int): Int {
                // The type depends on position alone, not on the item's data, so every list given
                // to setList must start with the header entry, as the observer's page-1 branch
                // does.
                return if (position == 0) 0 else 1
            }
        }.addItemType(0, R.layout.adapter_template_item_head).addItemType(1, R.layout.adapter_template_item))
        templateAdapter?.loadMoreModule?.setOnLoadMoreListener {
            loadMoreData()
        }
        templateAdapter?.setOnItemClickListener { _, _, position ->
            tempOnClick(templateAdapter!!.getItem(position))
        }
        mBinding.rvList.adapter = templateAdapter
        mBinding.swipe.initColors()
        mBinding.swipe.setOnRefreshListener {
            onRefresh()
        }
        // Loads the first page as soon as the view is set up, with the refresh spinner showing.
        onRefresh()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.itemList.observe(viewLifecycleOwner) {
            if (null != templateAdapter) {
                // page is read before the increment below, so 1 here means this result answers
                // onRefresh.
                if (mViewModel.page == 1) {
                    //设置空布局
                    if (ObjectUtil.isEmpty(it)) {
                        // An empty first page shows the empty view and adds no header entry.
                        templateAdapter?.run { setEmptyView(recyclerView.getEmptyView()) }
                    } else {
                        val newList = arrayListOf<ItemInfoDo>()
                        // Placeholder with id -99, the value tempOnClick checks to open a blank
                        // board.
                        newList.add(ItemInfoDo(-99))
                        newList.addAll(it)
                        templateAdapter?.setList(newList)
                    }
                } else {
                    templateAdapter?.addData(it)
                }
                // Each delivered result moves page on by one, e.g. 1 to 2 after a refresh, so the
                // next getStoreItemList call sees page 2.
                mViewModel.page++
                templateAdapter?.loadMoreModule?.isEnableLoadMore = true
                // A full page may have more behind it; e.g. with pageSize 20, a result of 12 items
                // ends load-more, while 20 allows another fetch.
                if (it.size >= mViewModel.pageSize) {
                    templateAdapter?.loadMoreModule?.loadMoreComplete()
                } else {
                    templateAdapter?.loadMoreModule?.loadMoreEnd(false)
                }
                // Turns pull-to-refresh back on after loadMoreData turned it off.
                mBinding.swipe.isEnabled = true
            }
            //刷新加载更多都要关闭下拉刷新
            mBinding.swipe.isRefreshing = false
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // A failed page stops the spinner, turns pull-to-refresh back on and lets load-more retry.
        templateAdapter?.loadMoreModule?.loadMoreFail()
        mBinding.swipe.isEnabled = true
        mBinding.swipe.isRefreshing = false
    }

    private fun onRefresh() {
        mBinding.swipe.isRefreshing = true
        // Resetting page first makes the observer replace the list instead of appending to it.
        mViewModel.page = 1
        mViewModel.getStoreItemList(pageType)
    }

    private fun loadMoreData() {
        // Pull-to-refresh is off while more loads, so a refresh cannot reset page mid-request; the
        // observer or requestError turns it back on.
        mBinding.swipe.isEnabled = false
        mViewModel.getStoreItemList(pageType)
    }

    private fun tempOnClick(temp: ItemInfoDo) {
        // Without a login only the login popup shows; no item action runs.
        if (!App.appViewModel.isLoginValue()) {
            XPopup.Builder(Utils.getTopActivity()).asCustom(LoginPopup(Utils.getTopActivity())).show()
            return
        }
        // The -99 header entry creates a blank board instead of loading a template.
        if (temp.id == -99) {
            DownloadHelper.getPermission(Utils.getTopActivity()) {
                val param = BoardParams().defaultParams()
                EditActivity.startActivityForResult(Utils.getTopActivity(), param)
            }
        } else {
            template2Edit(temp)
        }
    }

    private fun template2Edit(data: ItemInfoDo) {
        // Download address is StaticConfig.OSS_DOMAIN followed by the item's itemUrl.
        val downUrl = "${StaticConfig.OSS_DOMAIN}${data.itemUrl}"
        try {
            Log.e("down", "json url === $downUrl")
            // Each template has its own folder named by its id, and its JSON is saved there as
            // temp.json.
            val saveDir = "${FileUtil.templatePath}${data.id}"
            val file = File("${saveDir}/temp.json")
            val downloadHelper = DownloadHelper(Utils.getTopActivity())
            downloadHelper.setDownUrl(downUrl).setSaveDir(saveDir).setLocalFile(file)
            downloadHelper.setCallBack(object : DownloadHelper.DownloadCallBack {
                override fun onFinish() {
                    // The helper is destroyed on both success and failure.
                    downloadHelper.destroy()
                    val param = BoardParams().defaultParams().isNotBlank()
                    EditActivity.startActivityForResult(Utils.getTopActivity(), param)
                }

                override fun onFile(error: String?) {
                    downloadHelper.destroy()
                    // A toast shows only when an error message is given; a null error fails
                    // silently.
                    error?.apply { ToastUtil.showShort(this) }
                }
            })
            // Starts the download; onFinish or onFile runs afterwards.
            downloadHelper.templateStart(Utils.getTopActivity())
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions thrown while the download is set up are printed and sent as a custom
            // crash log, not rethrown.
            UMCrash.generateCustomLog(e, "异常")
        }
    }
}
