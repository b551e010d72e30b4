/*
 * Binds each top-level comment into a list row: avatar, HTML content with link spans, an options
 * button, and a nested reply view. Reply events from CommentSecondView go to the host through
 * CommentCallback. Results the host returns through listener objects are written into both the
 * item's secondComment list and the nested view, so the model and the display stay in step. Rows
 * are recycled, so convert resets every visibility it may change before deciding it again.
 */
package com.quatato.xmini.ui.comment

import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.data.bean.CommentDo
import com.quatato.xmini.data.bean.CommentSecondDo
import com.quatato.xmini.databinding.AdapterCommentItemBinding
import com.quatato.xmini.listener.CommentSecondAddMoreListener
import com.quatato.xmini.listener.CommentSecondDeleteListener
import com.quatato.xmini.listener.CommentSecondInterdictionListener
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.widget.CommentSecondView

//评论适配器
class AdapterComment :
    BaseQuickAdapter<CommentDo, BaseDataBindingHolder<AdapterCommentItemBinding>>(R.layout.adapter_comment_item),
    LoadMoreModule {

    /**
     * Passed into every reply view through initData. It stays 0 until the host assigns it, so it
     * should be set before rows are bound.
     */
    var authorId: Int = 0//作者id
    /**
     * Receives every click this adapter reports. While it is null, each interaction is dropped
     * without effect.
     */
    var commentCallback: CommentCallback? = null

    override fun convert(holder: BaseDataBindingHolder<AdapterCommentItemBinding>, item: CommentDo) {
        holder.dataBinding?.apply {
            comment = item
            // Applies the bound comment right away, before the views below are set by hand, rather
            // than waiting for the next binding pass.
            executePendingBindings()
            //头像
            GlideUtil.show(item.authorAvatar, ivHead)
            // Only status 0 shows the real content. Any other status replaces it with a fixed
            // notice.
            if (item.status == 0) {
                //内容
                val text = SpannableString(Html.fromHtml(item.content + "\t"))
                // Collects the link spans that parsing the HTML produced. When there is at least
                // one, CommonUtil.at2Jump handles the text, and it is given a lambda that reports
                // this row to onCommentClick.
                val spans = text.getSpans(0, text.length, URLSpan::class.java)
                if (spans.isNotEmpty()) {
                    CommonUtil.at2Jump(text, spans, tvContent) {
                        // The position is looked up when the click happens, not captured at bind
                        // time, so it reflects rows inserted or removed since then.
                        getItemPosition(item).let { point ->
                            commentCallback?.onCommentClick(point, item)
                        }
                    }
                } else {
                    tvContent.text = text
                    // Clears any movement method left on this recycled view by an earlier bind, so
                    // plain text gets no link handling.
                    tvContent.movementMethod=null
                }
            } else {
                tvContent.text = "该评论已违规处理"
            }
            //操作按钮，仅评论作者可见
            tvOpt.visibility = View.GONE
            // The options button becomes visible only if a user is logged in, their info has
            // loaded and their id equals the comment's authorId. In every other case it stays
            // hidden.
            App.appViewModel.isLoginValue().let {
                if (it) {
                    App.appViewModel.userInfo.value?.let { userInfo ->
                        if (userInfo.id == item.authorId) {
                            tvOpt.visibility = View.VISIBLE
                        }
                    }
                }
            }
            //回复
            cvSecond.visibility = View.GONE
            // The reply section appears only when at least one reply is loaded.
            if (item.secondComment.isNotEmpty()) {
                cvSecond.visibility = View.VISIBLE
                // Gets the comment id as the parent id, plus the loaded replies and
                // secondCommentNum, the total count, which may be larger than the loaded list.
                cvSecond.initData(
                    item.id,
                    authorId,
                    item.secondComment,
                    item.secondCommentNum
                )
                // A new callback that captures this item is installed on every bind, replacing the
                // one from the row's previous item.
                cvSecond.setCallBack(object : CommentSecondView.SecondCallBack {
                    override fun addMoreOnClick(parentId: Int) {
                        // The host answers with isReplace and a list. Replace clears and refills
                        // both the model and the view; for example, 3 loaded replies become
                        // exactly the 5 returned. Otherwise the list is appended to both.
                        commentCallback?.addMoreOnClick(parentId, getItemPosition(item))
                        { isReplace, data ->
                            if (isReplace) {
                                item.secondComment.clear()
                                item.secondComment.addAll(data)
                                cvSecond.setData(data)
                            } else {
                                item.secondComment.addAll(data)
                                cvSecond.addData(data)
                            }
                        }
                    }

                    // point indexes item.secondComment, so the view's order must match that list.
                    override fun onItemOnClick(point: Int) {
                        commentCallback?.onSecondClick(
                            getItemPosition(item),
                            item,
                            item.secondComment[point]
                        )
                    }

                    // position here is the reply's index, not the row position, and com is null to
                    // mark a reply. On success, the returned index is marked status 1 and the view
                    // is told through interdictionSuccess.
                    override fun onItemOnLongClick(position: Int) {
                        //长按
                        commentCallback?.onCommentLongClick(
                            position,
                            null,
                            item.secondComment[position]
                        ) {
                            // The model changes only while the row's position is below itemCount;
                            // the view call after it runs either way.
                            if (getItemPosition(item) < itemCount) {
                                item.secondComment[it].status = 1
                            }
                            cvSecond.interdictionSuccess(it)
                        }
                    }

                    // position is the reply's index in secondComment and id is the reply's id.
                    // Both go to the host unchanged.
                    override fun onDeleteClick(position: Int, id: Int) {
                        commentCallback?.onSecondDeleteCommentClick(position, id) {
                            // Removal and the count update run only when position is below
                            // the reply count; for example, 5 replies becomes 4 and the total is
                            // updated. deleteSuccess runs regardless.
                            if (position < item.secondComment.size) {
                                item.secondComment.removeAt(position)
                                item.secondCommentNum = item.secondCommentNum - 1
                                cvSecond.setTotalCount(item.secondCommentNum)
                            }
                            cvSecond.deleteSuccess(it)
                        }
                    }

                    override fun onHeadClick(point: Int) {
                        // Reports the reply author's id, not the id of the top-level comment's
                        // author.
                        commentCallback?.onHeadClick(item.secondComment[point].authorId)
                    }
                })
            }
        }
    }

    /**
     * Row callbacks receive adapter positions. Reply callbacks may receive indexes into
     * secondComment instead.
     */
    interface CommentCallback {
        fun onCommentClick(position: Int, com: CommentDo)
        fun onSecondClick(position: Int, com: CommentDo, second: CommentSecondDo)
        fun onFavClick()
        fun onUserClick()
        /**
         * The host calls cb with (isReplace, data) once it has the replies.
         */
        fun addMoreOnClick(id: Int, position: Int, cb: CommentSecondAddMoreListener)
        fun onDeleteCommentClick(position: Int, id: Int)
        fun onSecondDeleteCommentClick(
            position: Int,
            id: Int,
            callback: CommentSecondDeleteListener
        )

        /**
         * com is null and second is set when a reply is long-pressed.
         */
        fun onCommentLongClick(
            position: Int,
            com: CommentDo?,
            second: CommentSecondDo?,
            callbck: CommentSecondInterdictionListener
        )

        fun onHeadClick(userId: Int)
    }
}
