/*
 * A bottom popup for searching users to mention in a comment. It binds the layout to the shared
 * CommentModel and asks the model for pages with getAtList: a true flag for a new search and false
 * for the next page. Results arrive through the model's findUserList, where atPage decides whether
 * to replace or append. A tapped user goes to the callback, then the popup closes.
 */
package com.quatato.xmini.ui.comment

import com.quatato.xmini.BR
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.PopupAtListBinding

class AtListPopup(context: Context, val mModel: CommentModel) : BottomPopupView(context) {

    var mBinding: PopupAtListBinding? = null
    val findAdapter by lazy { AdapterFindUserItem() }
    var callback: AtListCallback? = null
    var findKey: String = ""


    /**
     * The popup is capped at 80% of screen height, so a 2000px screen gives at most 1600px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        // The non-null assertion makes onCreate throw if the view with id cc has no data binding.
        mBinding = DataBindingUtil.bind<PopupAtListBinding>(rootView.findViewById(R.id.cc))!!
        mBinding?.setVariable(BR.atModel, mModel)
        mBinding?.apply {
            rvList.layoutManager = LinearLayoutManager(rvList.context)

            // Paging reuses the stored findKey, not the field's current text, so edits that were
            // never submitted don't change later pages.
            findAdapter.loadMoreModule.setOnLoadMoreListener {
                mModel.getAtList(findKey, false)
            }
            findAdapter.setOnItemClickListener { _, view, position ->
                callback?.let {
                    it.onAtUser(findAdapter.getItem(position))
                    dismiss()
                }
            }
            rvList.adapter = findAdapter
            // Only the IME search action submits. Returning false reports the action as not
            // consumed.
            etFind.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    findKey = etFind.text.toString()
                    mModel.getAtList(findKey, true)
                    KeyboardUtils.hideSoftInput(this@AtListPopup)
                }
                false
            }
        }

        setObserver()
        // The first load uses an empty key. It runs after setObserver, so the observer is in place
        // before the request.
        mModel.getAtList(findKey, true)
    }


    private fun setObserver() {

        mModel.findUserList.observe(this) {
            if (it.isNotEmpty() || mModel.atPage == 1) {
                // Page 1 replaces the list and later pages append, so atPage must still read the
                // page just delivered here. An empty later page leaves the adapter unchanged.
                if (mModel.atPage == 1) {
                    findAdapter.setList(it)
                } else {
                    findAdapter.addData(it)
                }
            }

            // atPage advances after every delivery, even an empty one.
            mModel.atPage += 1
            findAdapter.loadMoreModule.isEnableLoadMore = true
            // A full page means more results may follow
            if (it.size == mModel.pageSize) {
                findAdapter.loadMoreModule.loadMoreComplete()
            } else {
                findAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This also runs after a user is picked, because picking a user dismisses the popup.
        callback?.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_at_list
    }


    interface AtListCallback {
        fun onAtUser(user: FindResultDo)
        fun onDismiss()
    }
}
