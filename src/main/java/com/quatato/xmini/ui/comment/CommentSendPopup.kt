/*
 * Bottom popup that holds a comment editor bound to a CommentModel and hands its text to the host
 * through SendCallback. The keyboard send action and the send button both go through sendComment.
 * Empty text is rejected with a toast; otherwise the editor's save string and user-id string go to
 * sendClick. The @ button and the editor's jump listener ask the host to pick a user with
 * onAtClick, and the host then calls setAtContent to insert the mention. After a send succeeds,
 * the host calls sendSuccess to clear the editor and close the popup.
 */
package com.quatato.xmini.ui.comment

import com.quatato.xmini.BR
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.core.BottomPopupView
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.databinding.PopupCommentSendBinding
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.OnMultiClickListener

class CommentSendPopup(context: Context, val mModel: CommentModel) : BottomPopupView(context) {
    var mBinding: PopupCommentSendBinding? = null
    var callBack: SendCallback? = null

    override fun onCreate() {
        // The binding is created from the view with id cc inside the inflated layout, so
        // setVariable on the next line relies on this view being present.
        mBinding = DataBindingUtil.bind(rootView.findViewById(R.id.cc))
        mBinding!!.setVariable(BR.sendModel, mModel)
        mBinding?.run {
            msgEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment()
                }
                // Returning false leaves the action unconsumed, so the editor's default IME
                // handling still runs after a send.
                false
            })
            msgEditText.setOnJumpListener {
                // The editor's jump listener reports true and the @ button reports false;
                // setAtContent takes the same flag back to choose the mention prefix.
                callBack?.onAtClick(true)
            }
            tvAt.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    callBack?.onAtClick(false)
                }
            })
            tvSend.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // Without a callback the button does nothing, while the keyboard path still
                    // checks the text and shows the toast.
                    if (callBack != null) {
                        sendComment()
                    }
                }
            })
        }
    }

    fun sendComment() {
        val editable: Editable? = mBinding?.msgEditText?.getText()
        if (ObjectUtil.isEmpty(editable.toString())) {
            ToastUtil.showShort("请输入评论内容")
            return
        }
        if (callBack != null) {
            // A null save string or id string falls back to "" so sendClick always receives
            // non-null values.
            callBack!!.sendClick(mBinding?.msgEditText?.getSaveString()?:"", mBinding?.msgEditText?.getUserIdString()?:"")
        }
    }

    fun sendSuccess() {
        mBinding?.msgEditText?.setText("")
        dismiss()
    }

    fun showKeyboard() {
        CommonUtil.setUiVisibilityS()
    }

    fun setAtContent(user: FindResultDo, isHaveAt: Boolean) {
        // With isHaveAt true the prefix is empty; with false an "@" is added before the nickname,
        // and the user's id is passed along with the span.
        run { mBinding?.msgEditText }?.addAtSpan(if (isHaveAt) "" else "@", user.nickName, user.id)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_comment_send
    }

    interface SendCallback {
        fun sendClick(content: String, ids: String)
        fun onAtClick(isHaveAt: Boolean)
    }
}
