/*
 * Shows the comments of one text in a dialog fragment and lets the user post top-level comments,
 * replies and replies to replies, or delete comments. initView reads the text and user ids from
 * the arguments, wires the adapter and its click routing, and requests the first page;
 * createObserve then places each delivered page and sets the load-more state from the page size.
 * Every send goes through showSendPopup. It builds a local comment object alongside a
 * SendCommentParam, and on success it inserts that object into the list without reloading it.
 * Deletion goes through deleteCommentPopup, which removes a top-level row itself or hands a reply
 * deletion to the caller's listener.
 */
package com.quatato.xmini.ui.comment

import android.view.View
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.bean.CommentDo
import com.quatato.xmini.data.bean.CommentSecondDo
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.data.param.SendCommentParam
import com.quatato.xmini.databinding.FragmentCommentBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.listener.CommentSecondAddMoreListener
import com.quatato.xmini.listener.CommentSecondDeleteListener
import com.quatato.xmini.listener.CommentSecondInterdictionListener
import com.quatato.xmini.utils.DateUtils
import com.quatato.xmini.utils.OnMultiClickListener

class CommentFragment :
    BaseDialogFragment<CommentModel, FragmentCommentBinding>(R.layout.fragment_comment) {
    /**
     * Both stay 0 until initView reads the arguments; textId goes into every page request,
     * reply-list request and send parameter built here.
     */
    var textId = 0
    var userId = 0
    private val cAdapter by lazy { AdapterComment() }
    /**
     * Created once and reused for every send; showSendPopup replaces its callBack before each
     * show, so only the latest target receives the result.
     */
    private val sendPopup by lazy { CommentSendPopup(Utils.getTopActivity(), mViewModel) }

    override fun initView() {
        arguments?.let {
            textId = it.getInt("TEXT_ID")
            userId = it.getInt("USER_ID")
        }
        mBinding.rvComment.layoutManager = LinearLayoutManager(mBinding.rvComment.context)

        cAdapter.authorId = userId
        // Later pages pass false where the first request in initView passes true.
        cAdapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.getToplist(textId, false)
        }
        cAdapter.commentCallback = comCallback

        // Only taps on tv_opt count as child clicks, and they open the delete confirmation for the
        // top-level comment at that position.
        cAdapter.addChildClickViewIds(R.id.tv_opt)
        cAdapter.setOnItemClickListener { adapter, view, position ->
            comCallback.onCommentClick(position, cAdapter.getItem(position))
        }
        cAdapter.setOnItemChildClickListener { adapter, view, position ->
            comCallback.onDeleteCommentClick(position, cAdapter.getItem(position).id)
        }

        mBinding.rvComment.adapter = cAdapter

        mBinding.tvMsg.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                sendComment()
            }
        })

        mBinding.ivClose.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                dismiss()
            }
        })
        // Requested after the adapter is attached, so the first delivery to createObserve has a
        // list to fill.
        mViewModel.getToplist(textId, true)
        editSpringAnimatorShow()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.comment.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Page 1 replaces the list and later pages append, because page is incremented
                // after each delivery, even an empty one.
                if (mViewModel.page == 1) {
                    cAdapter.setList(it)
                } else {
                    cAdapter.addData(it)
                }
            }
            mViewModel.page++
            cAdapter.loadMoreModule.isEnableLoadMore = true
            // With pageSize 10, a page of 10 calls loadMoreComplete so scrolling fetches the next
            // page; a page of 7, or an empty one, calls loadMoreEnd and stops further loading.
            if (it.size == mViewModel.pageSize) {
                cAdapter.loadMoreModule.loadMoreComplete()
            } else {
                cAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    fun editSpringAnimatorShow() {
        // The panel starts 500 px above its rest position and springs down to 0; damping 0.2 with
        // stiffness 1500 gives several quick visible overshoots.
        val animation = SpringAnimation(mBinding.clComment, SpringAnimation.TRANSLATION_Y, 0f)
        animation.spring.dampingRatio = 0.2f
        animation.spring.stiffness = 1500f
        animation.setStartVelocity(800f)
        animation.setStartValue(-500f)
        animation.start()
    }

    /**
     * A null callback marks a top-level comment, whose row is removed here; otherwise the reply
     * deletion is handed to the callback with the same position.
     */
    fun deleteCommentPopup(id: Int, position: Int, callback: CommentSecondDeleteListener?) {
        val popup = CurrencyPopup(Utils.getTopActivity())
        popup.setContent("确定删除本条评论？").setCancelText("取消").setConfirmText("确定")
            .setCallback(object : CurrencyPopup.CurrencyCallback {
                override fun onConfirm() {
                    mViewModel.deleteComment(id) {
                        if (ObjectUtil.isNull(callback)) {
                            // A count of 5 becomes 4; a null count becomes 0.
                            with(mViewModel.commentTotal) {
                                set(mViewModel.commentTotal.get()?.minus(1) ?: 0L)
                            }
                            // Relies on position still addressing the same row as when the item
                            // was clicked.
                            cAdapter.data.removeAt(position)
                            cAdapter.notifyItemRemoved(position)
                        } else {
                            callback?.onSecondDelete(position)
                        }
                    }
                    // Dismisses as soon as the delete request is issued, without waiting for its
                    // result.
                    popup.dismiss()
                }

                override fun onCancel() {

                }
            })
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()

    }

    /**
     * This property initializer runs at construction, before initView, so the adapter receives a
     * non-null callback object.
     */
    private val comCallback = object : AdapterComment.CommentCallback {
        override fun onFavClick() {

        }

        override fun onHeadClick(userId: Int) {

        }

        override fun onUserClick() {

        }

        override fun onDeleteCommentClick(position: Int, id: Int) {
            deleteCommentPopup(id, position, null)
        }

        override fun onSecondDeleteCommentClick(
            position: Int,
            id: Int,
            callback: CommentSecondDeleteListener
        ) {
            deleteCommentPopup(id, position, callback)

        }

        // The local object is a CommentSecondDo from getNewComment, so a reply to a top-level
        // comment is added to that comment's reply list at position, not as a new row.
        override fun onCommentClick(position: Int, cd: CommentDo) {
            val param = SendCommentParam()
            param.replayToUserId = cd.authorId
            param.parentCommentId = cd.id
            param.textId = textId

            val hint = "回复 @${cd.authorNickName}"
            showSendPopup(hint, param, getNewComment(), position)
        }

        // The parent stays the top-level comment while the reply target becomes the reply's
        // author; the local object also records that author's name.
        override fun onSecondClick(position: Int, cd: CommentDo, second: CommentSecondDo) {
            val param = SendCommentParam()
            param.replayToUserId = second.authorId
            param.parentCommentId = cd.id
            param.textId = textId

            val newComment = getNewComment()
            newComment.replayToUserId = second.authorId
            newComment.replayToNickName = second.authorNickName

            val hint = "回复 @${second.authorNickName}"
            showSendPopup(hint, param, newComment, position)
        }

        // The loaded replies are delivered to cb, not to this fragment.
        override fun addMoreOnClick(id: Int, position: Int, cb: CommentSecondAddMoreListener) {
            mViewModel.getSecondList(textId, id, cb)
        }

        override fun onCommentLongClick(
            position: Int,
            cd: CommentDo?,
            second: CommentSecondDo?,
            callbck: CommentSecondInterdictionListener
        ) {
        }
    }

    /**
     * newComment is a CommentDo for a new top-level comment, where position is -1 and unused, or a
     * CommentSecondDo for a reply to the row at position.
     */
    fun showSendPopup(
        hint: String,
        param: SendCommentParam,
        newComment: Any,
        position: Int
    ) {
        sendPopup.also { it.callBack = object : CommentSendPopup.SendCallback {
            override fun sendClick(content: String, ids: String) {
                // The typed content is copied into both the local object and the request before
                // sending, and the mentioned ids go into atUserId.
                if (newComment is CommentDo) {
                    newComment.content = content
                } else if (newComment is CommentSecondDo) {
                    newComment.content = content
                }
                param.content = content
                param.atUserId = ids

                mViewModel.sendComment(param) {
                    when (newComment) {
                        is CommentDo -> {
                            // The id comes from the send response, or 0 when that holds no value;
                            // the new top-level comment is shown first and scrolled into view.
                            newComment.id = mViewModel.sendCommentData.value?.id ?: 0
                            cAdapter.data.add(0, newComment)
                            cAdapter.notifyItemInserted(0)
                            mBinding.rvComment.smoothScrollToPosition(0)

                        }

                        is CommentSecondDo -> {
                            newComment.id = mViewModel.sendCommentData.value?.id ?: 0
                            val secondComment = cAdapter.getItem(position).secondComment
                            // A null or empty reply list is replaced by a new list holding the
                            // reply; otherwise the reply is appended. Either way the count goes up
                            // by one and the row is rebound.
                            if (ObjectUtil.isEmpty(secondComment)) {
                                cAdapter.getItem(position).secondComment =
                                    mutableListOf(newComment)

                            } else {
                                secondComment.add(newComment)
                            }

                            cAdapter.getItem(position).secondCommentNum += 1
                            cAdapter.notifyItemChanged(position)
                            mBinding.rvComment.smoothScrollToPosition(position)
                        }
                    }

                    // After the list is updated, the send popup is told about the success, and a
                    // reward popup opens with 10 and the reward from the send response.
                    sendPopup.sendSuccess()
                    TaskRewardPopup.openTaskRewardPopup(
                        Utils.getTopActivity(),
                        10,
                        mViewModel.sendCommentData.value?.reward
                    )
                }

            }

            override fun onAtClick(isHaveAt: Boolean) {
                // A picked user is inserted into the send popup's text; when the picker closes,
                // the keyboard comes back only if the send popup is still open.
                val dialog = AtListDialogFragment.newInstance(object :
                    AtListDialogFragment.AtListCallback {
                    override fun onAtUser(user: FindResultDo) {
                        sendPopup.setAtContent(user, isHaveAt)
                    }

                    override fun onDismiss() {
                        if (sendPopup.isShow()) {
                            sendPopup.showKeyboard()
                        }
                    }
                })
                dialog.show(parentFragmentManager,"atList")
            }
        } }.let {
            // The let argument is unused; this shows the shared popup with the soft keyboard
            // opened automatically.
            XPopup.Builder(Utils.getTopActivity()).autoOpenSoftInput(true).asCustom(sendPopup)
                .show()
        }
    }

    /**
     * Author fields are filled only when the current user info holds a value; createTime is the
     * local time formatted as a string, so the reply can be shown before any reload.
     */
    fun getNewComment(): CommentSecondDo {
        val sNew = CommentSecondDo()
        App.appViewModel.userInfo.value?.let {
            sNew.authorAvatar = it.avatar
            sNew.authorId = it.id
            sNew.authorNickName = it.nickName
            sNew.headFrameId = it.headFrameId
            sNew.vipType = it.vipType
            sNew.officialType = it.officialType
        }
        sNew.createTime =
            DateUtils.longToDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        sNew.textId = textId
        return sNew
    }

    /**
     * A top-level send has no parent or reply target in its parameter, an empty hint and position
     * -1, so a success inserts it at the top of the list.
     */
    fun sendComment() {
        val cd = CommentDo()
        App.appViewModel.userInfo.value?.let {
            cd.authorAvatar = it.avatar
            cd.authorId = it.id
            cd.authorNickName = it.nickName
            cd.headFrameId = it.headFrameId
            cd.vipType = it.vipType
            cd.officialType = it.officialType
        }
        cd.createTime =
            DateUtils.longToDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        cd.textId = textId
        val param = SendCommentParam()
        param.textId = textId
        showSendPopup("", param, cd, -1)
    }

    companion object {
        fun newInstance(id: Int, uId: Int): CommentFragment {
            // initView reads these arguments into the fields, also when the system recreates the
            // fragment.
            val fragment = CommentFragment()
            fragment.arguments = bundleOf("TEXT_ID" to id, "USER_ID" to uId)
            return fragment
        }
    }
}
