/*
 * Shows one of five user lists in a two-column grid: the user's book folders, the square, liked,
 * favourited or draft handbooks, chosen by the page type stored in the arguments. initView reads
 * that type, builds only the matching adapter, then asks the view model for the first page. The
 * matching observer in createObserve feeds results back, using a page counter shared with
 * requestItem and logoutRefresh to choose between replacing and appending items. Book folder taps
 * also run the private-folder password flow: first-time setup, entry, phone binding and reset, all
 * built from chained popups.
 */
package com.quatato.xmini.ui.user

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.getEmptyView
import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.BindPhoneParam
import com.quatato.xmini.data.param.ChangePasswordParam
import com.quatato.xmini.databinding.FragmentUserPageBinding
import com.quatato.xmini.dialog.BindPhonePopup
import com.quatato.xmini.dialog.ChangePasswordPopup
import com.quatato.xmini.dialog.InitPasswordPopup
import com.quatato.xmini.dialog.SetPasswordPopup
import com.quatato.xmini.ui.book.BookDetailFragment

/**
 * Holds at most one non-null adapter field per instance, the one matching pageType; every branch
 * below switches on pageType and touches only that adapter.
 */
class UserPageFragment :
    BaseFragment<UserPageModel, FragmentUserPageBinding>(R.layout.fragment_user_page) {

    companion object {
        /**
         * The type travels in the arguments under "PAGE_TYPE", so it survives fragment
         * re-creation; initView reads it back under the same key.
         */
        fun newInstance(type: Int): UserPageFragment {
            val fragment = UserPageFragment()
            fragment.arguments = bundleOf("PAGE_TYPE" to type)
            return fragment
        }

        /*我的书架*/
        const val PAGE_BOOK = 0

        /*广场*/
        const val PAGE_SQUARE = 1

        /*我的点赞*/
        const val PAGE_LIKE = 2

        /*我的收藏*/
        const val PAGE_FAV = 3

        /*草稿箱*/
        const val PAGE_DRAFT = 4
    }

    /**
     * Stays PAGE_BOOK when no arguments were supplied, because getInt is only called when
     * arguments exist.
     */
    var pageType: Int = PAGE_BOOK

    var mBookAdapter: AdapterBook? = null
    var mSquareAdapter: AdapterStarHandbook? = null
    var mLikeAdapter: AdapterUserHandbook? = null
    var mFavAdapter: AdapterUserHandbook? = null
    var mDraftAdapter: AdapterDraftHandbook? = null

    override fun initView() {
        // Must run before initAdapter and requestItem, since both branch on pageType.
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        initAdapter()
        requestItem(true)
    }

    /**
     * Subscribes only to the LiveData for the current pageType, so it depends on pageType already
     * holding its final value when this runs.
     */
    override fun createObserve() {
        super.createObserve()
        mViewModel.apply {
            when (pageType) {
                PAGE_BOOK -> {
                    // Book folders come from the app-wide view model, not mViewModel, and arrive
                    // as one full list with no paging, so each emission rebuilds the whole
                    // adapter.
                    App.appViewModel.bookList.observe(viewLifecycleOwner) {
                        mBookAdapter?.apply {
                            // leading placeholder item (id -99) opens "create book"
                            val list = arrayListOf<HandbookFolderDo>()
                            // The placeholder always sits at position 0, so adapter positions are
                            // shifted by one relative to the emitted list; bookItemClick
                            // recognises it by id -99.
                            list.add(HandbookFolderDo(-99))
                            list.addAll(it)
                            setList(list)
                        }
                    }
                }

                PAGE_SQUARE -> {
                    squareList.observe(viewLifecycleOwner) {
                        mSquareAdapter?.apply {
                            // A page of 1 means a refresh, so the list is replaced; any later page
                            // is appended. An empty first page also installs the empty view.
                            if (page == 1) {
                                if (ObjectUtil.isEmpty(it)) {
                                    setEmptyView(recyclerView.getEmptyView())
                                }
                                setList(it)
                            } else {
                                addData(it)
                            }
                            // Advances the counter after every delivery, so the next loadMoreData
                            // call asks for the following page without requestItem changing it.
                            page++
                            loadMoreModule.isEnableLoadMore = true
                            // A full page means more may exist; a short page ends loading. For
                            // example, with a page size of 20, receiving 20 items keeps load-more
                            // active, while receiving 7 marks the end.
                            if (it.size == pageSize) {
                                loadMoreModule.loadMoreComplete()
                            } else {
                                loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }

                PAGE_LIKE -> {
                    // Same paging rules as the square list, applied to the liked list and its
                    // adapter.
                    likeBookList.observe(viewLifecycleOwner) {
                        mLikeAdapter?.apply {
                            if (page == 1) {
                                if (ObjectUtil.isEmpty(it)) {
                                    setEmptyView(recyclerView.getEmptyView())
                                }
                                setList(it)
                            } else {
                                addData(it)
                            }
                            page++
                            loadMoreModule.isEnableLoadMore = true
                            if (it.size == pageSize) {
                                loadMoreModule.loadMoreComplete()
                            } else {
                                loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }

                PAGE_FAV -> {
                    // Same paging rules as the square list, applied to the favourites list.
                    favBookList.observe(viewLifecycleOwner) {
                        mFavAdapter?.apply {
                            if (page == 1) {
                                if (ObjectUtil.isEmpty(it)) {
                                    setEmptyView(recyclerView.getEmptyView())
                                }
                                setList(it)
                            } else {
                                addData(it)
                            }
                            page++
                            loadMoreModule.isEnableLoadMore = true
                            if (it.size == pageSize) {
                                loadMoreModule.loadMoreComplete()
                            } else {
                                loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }

                PAGE_DRAFT -> {
                    // Same paging rules as the square list, applied to the draft list.
                    draftBookList.observe(viewLifecycleOwner) {
                        mDraftAdapter?.apply {
                            if (page == 1) {
                                if (ObjectUtil.isEmpty(it)) {
                                    setEmptyView(recyclerView.getEmptyView())
                                }
                                setList(it)
                            } else {
                                addData(it)
                            }
                            page++
                            loadMoreModule.isEnableLoadMore = true
                            if (it.size == pageSize) {
                                loadMoreModule.loadMoreComplete()
                            } else {
                                loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun initAdapter() {
        mBinding.recyclerView.apply {
            // All five page types share this two-column grid; only the adapter differs.
            layoutManager = GridLayoutManager(context, 2)
            when (pageType) {
                PAGE_BOOK -> {
                    val bookAdapter = AdapterBook()
                    mBookAdapter = bookAdapter
                    // Must run after mBookAdapter is assigned, because bookItemClick does nothing
                    // while that field is null.
                    bookItemClick()
                    adapter = bookAdapter
                }

                PAGE_SQUARE -> {
                    val squareAdapter = AdapterStarHandbook()
                    mSquareAdapter = squareAdapter
                    // The load-more callback only requests the next page; the observer in
                    // createObserve appends the results and updates the load-more state.
                    squareAdapter.loadMoreModule.setOnLoadMoreListener {
                        loadMoreData()
                    }
                    squareAdapter.setOnItemClickListener { adapter, view, i ->
                        val bean = squareAdapter.getItem(i)
                        // Square items open the detail sheet with -1 as the second argument, as
                        // the liked and favourite pages do.
                        BookDetailFragment.newInstance(bean.id, -1)
                            .show(parentFragmentManager, "book_detail")
                    }
                    adapter = squareAdapter
                }

                PAGE_LIKE -> {
                    val likeAdapter = AdapterUserHandbook()
                    mLikeAdapter = likeAdapter
                    likeAdapter.loadMoreModule.setOnLoadMoreListener {
                        loadMoreData()
                    }
                    likeAdapter.setOnItemClickListener { adapter, view, i ->
                        val bean = likeAdapter.getItem(i)
                        BookDetailFragment.newInstance(bean.id, -1)
                            .show(parentFragmentManager, "book_detail")
                    }
                    adapter = likeAdapter
                }

                PAGE_FAV -> {
                    val favAdapter = AdapterUserHandbook()
                    mFavAdapter = favAdapter
                    favAdapter.loadMoreModule.setOnLoadMoreListener {
                        loadMoreData()
                    }
                    favAdapter.setOnItemClickListener { adapter, view, i ->
                        val bean = favAdapter.getItem(i)
                        BookDetailFragment.newInstance(bean.id, -1)
                            .show(parentFragmentManager, "book_detail")
                    }
                    adapter = favAdapter
                }

                PAGE_DRAFT -> {
                    val draftAdapter = AdapterDraftHandbook()
                    mDraftAdapter = draftAdapter
                    draftAdapter.loadMoreModule.setOnLoadMoreListener {
                        loadMoreData()
                    }
                    draftAdapter.setOnItemClickListener { adapter, view, i ->
                        val bean = draftAdapter.getItem(i)
                        // Drafts are the only page that passes the item's own original value
                        // instead of -1.
                        BookDetailFragment.newInstance(bean.id, bean.original)
                            .show(parentFragmentManager, "book_detail")
                    }
                    adapter = draftAdapter
                }
            }

        }
    }

    /**
     * Clears the paged lists without a network call. Posting an empty list with page reset to 1
     * sends the observer down its refresh branch. That branch shows the empty view, clears the
     * adapter, moves page to 2 and ends load-more, since 0 items is short of a full page. The book
     * page is left untouched because its list lives in the app-wide view model.
     */
    fun logoutRefresh() {
        when (pageType) {
            PAGE_BOOK -> {}
            PAGE_SQUARE -> {
                mViewModel.page = 1
                mViewModel.squareList.value = arrayListOf()
            }

            PAGE_LIKE -> {
                mViewModel.page = 1
                mViewModel.likeBookList.value = arrayListOf()
            }

            PAGE_FAV -> {
                mViewModel.page = 1
                mViewModel.favBookList.value = arrayListOf()
            }

            PAGE_DRAFT -> {
                mViewModel.page = 1
                mViewModel.draftBookList.value = arrayListOf()
            }
        }
    }

    private fun loadMoreData() {
        requestItem(false)
    }

    /**
     * A refresh resets the counter to 1 so the observer replaces items; a load-more keeps the
     * counter that the previous delivery already advanced.
     */
    fun requestItem(isRefresh: Boolean) {
        if (isRefresh) {
            mViewModel.page = 1
        }
        when (pageType) {
            PAGE_BOOK -> {
                mViewModel.getUserFolder()
            }

            PAGE_SQUARE -> {
                mViewModel.getSquare()
            }

            PAGE_LIKE -> {
                mViewModel.getLikeList()
            }

            PAGE_FAV -> {
                mViewModel.getFavList()
            }

            PAGE_DRAFT -> {
                mViewModel.getUserDraft()
            }
        }
    }

    private fun bookItemClick() {
        mBookAdapter?.apply {
            // Registering the settings icon is what makes the child-click listener below fire for
            // it; without it, taps on the icon would reach only the item listener.
            addChildClickViewIds(R.id.iv_setting)
            setOnItemClickListener { adapter, view, position ->
                val userBookDo = mBookAdapter!!.getItem(position)
                if (userBookDo.id == -99) {
                    NavHostFragment.findNavController(this@UserPageFragment)
                        .navigateAction(R.id.action_mainFragment_to_createBookFragment)
                } else {
                    // Private folders never open directly. A missing stored bookPwd starts
                    // first-time setup and does not open the folder afterwards, so the user must
                    // tap again. Otherwise the password prompt decides.
                    if (userBookDo.folderType == StaticConfig.FOLDER_TYPE.TYPE_PRIVATE.value) {
                        //检测是否设置了密码
                        if (ObjectUtil.isEmpty(App.appViewModel.userInfo.value?.bookPwd)) {
                            initPassword()
                        } else {
                            inputPwd(userBookDo)
                        }
                    } else {
                        // FOLDER_ID and FOLDER_TITLE are the keys the handbook list destination
                        // receives, and inputPwd builds the same bundle after a correct password.
                        val bundle = Bundle()
                        bundle.putInt("FOLDER_ID", userBookDo.id)
                        bundle.putString("FOLDER_TITLE", userBookDo.folderName)
                        NavHostFragment.findNavController(this@UserPageFragment)
                            .navigateAction(
                                R.id.action_mainFragment_to_userHandbookListFragment,
                                bundle
                            )
                    }
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_setting -> {
                        // Goes to the same create destination as the placeholder, but passes the
                        // whole folder under "FOLDER".
                        val userBookDo = mBookAdapter!!.getItem(position)
                        val bundle = Bundle()
                        bundle.putSerializable("FOLDER", userBookDo)
                        NavHostFragment.findNavController(this@UserPageFragment)
                            .navigateAction(
                                R.id.action_mainFragment_to_createBookFragment,
                                bundle
                            )
                    }
                }
            }
        }
    }

    /**
     * Chains two popups: the first value s1 is captured by the closure and compared with the
     * second. setBookPassword is called only when they match. On a mismatch only a toast is shown,
     * so the user has to start again from the folder tap.
     */
    private fun initPassword() {
        XPopup.Builder(Utils.getTopActivity())
            .asCustom(
                InitPasswordPopup(Utils.getTopActivity(), "设置密码") { s1 ->
                    XPopup.Builder(Utils.getTopActivity())
                        .asCustom(
                            InitPasswordPopup(Utils.getTopActivity(), "确认密码") { s2 ->
                                if (s1 == s2) {
                                    mViewModel.setBookPassword(s2) {
                                        ToastUtil.showShort("设置成功")
                                    }
                                } else {
                                    ToastUtil.showShort("两次输入密码不一至，请重试")
                                }
                            }
                        ).show()
                }
            ).show()
    }

    private fun inputPwd(item: HandbookFolderDo) {
        XPopup.Builder(Utils.getTopActivity())
            .asCustom(
                SetPasswordPopup(
                    Utils.getTopActivity(),
                    object : SetPasswordPopup.OnInputListener {
                        override fun inputFinish(result: String) {
                            // Compares the typed value with the bookPwd cached on the app-wide
                            // user info, so no network check happens here.
                            if (result == (App.appViewModel.userInfo.value?.bookPwd ?: "")) {
                                val bundle = Bundle()
                                bundle.putInt("FOLDER_ID", item.id)
                                bundle.putString("FOLDER_TITLE", item.folderName)
                                NavHostFragment.findNavController(this@UserPageFragment)
                                    .navigateAction(
                                        R.id.action_mainFragment_to_userHandbookListFragment,
                                        bundle
                                    )
                            } else {
                                ToastUtil.showShort("密码错误")
                            }
                        }

                        // Resetting needs a bound phone: without one, binding comes first, and
                        // changePassword opens only after binding succeeds.
                        override fun forgetPwd() {
                            if (ObjectUtil.isEmpty(App.appViewModel.userInfo.value?.phone)) {
                                bindPopup()
                            } else {
                                changePassword()
                            }
                        }
                    })
            ).show()
    }

    fun bindPopup() {
        // The popup is kept in a local so that the callback can dismiss it.
        val popup = BindPhonePopup(Utils.getTopActivity(), "（需先绑定手机号，再修改密码）")
        popup.setCallback { phone, code ->
            App.appViewModel.bindPhone(BindPhoneParam(phone, code)) {
                ToastUtil.showShort("绑定成功")
                changePassword()
            }
            // Dismisses as soon as the bind request is issued, not on success; if binding fails,
            // the popup is already gone and changePassword never opens.
            popup.dismiss()
        }
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }

    fun changePassword() {
        val popup = ChangePasswordPopup(Utils.getTopActivity())
        // Unlike bindPopup, this popup is dismissed only from the success callback, so after a
        // failed reset it stays open for another try.
        popup.setCallback { code, pwd ->
            App.appViewModel.resetBookPwd(ChangePasswordParam(pwd, code)) {
                ToastUtil.showShort("修改成功")
                popup.dismiss()
            }
        }
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }
}
