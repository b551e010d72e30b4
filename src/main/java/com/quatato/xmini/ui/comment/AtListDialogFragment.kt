/*
 * Shows a dialog that searches users and hands the chosen one back to the host. initView wires the
 * list, load-more and the keyboard search action, then requests the first page with an empty key.
 * CommentModel publishes each page to findUserList, and the observer fills the adapter and
 * advances atPage. Picking a user calls onAtUser and dismisses the dialog, and every dismissal
 * calls onDismiss. The callback is set only by newInstance, so an instance built any other way
 * reports nothing.
 */
package com.quatato.xmini.ui.comment

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.util.KeyboardUtils
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.FragmentAtListBinding

/**@用户列表
 */
class AtListDialogFragment :
    BaseDialogFragment<CommentModel, FragmentAtListBinding>(R.layout.fragment_at_list) {

    companion object {
        /**
         * Stores the callback on the new instance; it is the only place callback is assigned.
         */
        fun newInstance(call: AtListCallback): AtListDialogFragment {
            val dialog = AtListDialogFragment()
            dialog.callback = call
            return dialog
        }
    }

    var callback: AtListCallback? = null

    //@用户列表
    val findAdapter: AdapterFindUserItem by lazy {
        AdapterFindUserItem()
    }
    /**
     * Holds the last submitted query. Load-more reuses it, so paging continues that search even if
     * the field has been edited since.
     */
    var findKey = ""

    override fun initView() {
        mBinding.apply {
            //@列表
            rvList.run {
                layoutManager = LinearLayoutManager(context)
                findAdapter.loadMoreModule.setOnLoadMoreListener {
                    // Requests the next page of the same query with false, while submitting a
                    // search passes true.
                    mViewModel.getAtList(findKey, false)
                }
                // With a null callback the click does nothing and the dialog stays open.
                findAdapter.setOnItemClickListener { _, _, position ->
                    callback?.run {
                        onAtUser(findAdapter.getItem(position))
                        dismiss()
                    }
                }
                adapter = findAdapter
            }
            val rv = rvList
            //输入监听
            etFind.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findKey = etFind.text.toString()
                    mViewModel.getAtList(findKey, true)
                    KeyboardUtils.hideSoftInput(rv)
                }
                // Returning false leaves the editor's default action handling in place.
                false
            }
        }
        // Loads the first page with an empty key as soon as the view is set up.
        mViewModel.getAtList(findKey, true)
    }

    override fun createObserve() {
        super.createObserve()
        //用户数据
        mViewModel.findUserList.observe(this) {
            // An empty later page leaves the list untouched. Page 1 replaces the list and later pages
            // append. atPage advances after every response, even an empty one.
            if (it.isNotEmpty() || mViewModel.atPage == 1) {
                if (mViewModel.atPage == 1) {
                    findAdapter.setList(it)
                } else {
                    findAdapter.addData(it)
                }
            }
            mViewModel.atPage = mViewModel.atPage + 1
            // Load-more is enabled again after each response.
            findAdapter.loadMoreModule.isEnableLoadMore = true
            // A full page means more may follow; a shorter one ends paging. For example, with
            // pageSize 20, 20 results keep load-more active and 7 end it.
            if (it.size == mViewModel.pageSize) {
                findAdapter.loadMoreModule.loadMoreComplete()
            } else {
                findAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host is notified on every dismissal, including the one after a user is picked.
        callback?.onDismiss()
    }

    interface AtListCallback {
        //@用户
        fun onAtUser(user: FindResultDo)

        fun onDismiss()
    }
}
