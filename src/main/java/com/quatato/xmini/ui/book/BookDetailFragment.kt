/*
 * Shows one handbook's details in a dialog and wires its actions: comment, use or edit, like,
 * favourite, share, report, and for some official account types recommend, withdraw and block.
 * initView reads the id from the arguments, attaches the click handlers and asks the view model
 * for the handbook; createObserve then fills the binding each time handbookInfo emits, sets the
 * author-only state and starts loadCover. Most handlers read handbookInfo.value and cast it to
 * HandbookDetailInfoDo, so they do nothing until the data has arrived. loadBook downloads the
 * handbook content into a per-id cache folder before opening EditActivity.
 */
package com.quatato.xmini.ui.book

import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import cn.hutool.core.util.ObjectUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.XPopup
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.umcrash.UMCrash
import com.quatato.drawingboard.BoardParams
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.FromUserDo
import com.quatato.xmini.data.bean.HandbookDetailInfoDo
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.param.InterdictionParam
import com.quatato.xmini.databinding.FragmentBookDetailBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.InterdictionEditPopup
import com.quatato.xmini.dialog.ReportPopup
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.ui.comment.CommentFragment
import com.quatato.xmini.ui.edit.DownloadHelper
import com.quatato.xmini.ui.edit.EditActivity
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.utils.OnMultiClickListener

import java.io.File

class BookDetailFragment : BaseDialogFragment<BookModel, FragmentBookDetailBinding>(R.layout.fragment_book_detail) {
    /**
     * Handbook id taken from the TEXT_ID argument; getInt yields 0 when the key is absent, and
     * getTextInfo is called with whatever value ends up here.
     */
    var textId = 0
    /**
     * Stays -1 only when the fragment has no arguments at all; with arguments but no ORIGINAL key,
     * getInt sets it to 0.
     */
    var original = -1

    /**
     * True only when a user is logged in and that user's id equals the handbook's userId;
     * recomputed on every handbookInfo emission.
     */
    var isSelf = false

    /**
     * Listeners are attached before getTextInfo runs, so a click before the data arrives finds
     * handbookInfo.value null and does nothing, apart from the comment handler's toast.
     */
    override fun initView() {
        arguments?.let {
            textId = it.getInt("TEXT_ID")
            original = it.getInt("ORIGINAL")
        }
        val tempAppViewModel = App.appViewModel
        mBinding.apply {
            // officialType 1 or 3 shows the recommend, withdraw and block rows; any other value
            // hides all three.
            if (tempAppViewModel.officialType == 1 || tempAppViewModel.officialType == 3) {
                llRecommend.visibility = View.VISIBLE
                llDelete.visibility = View.VISIBLE
                llBlock.visibility = View.VISIBLE
            } else {
                llRecommend.visibility = View.GONE
                llDelete.visibility = View.GONE
                llBlock.visibility = View.GONE
            }
            // Opens the comment dialog with the handbook id and its author's id, or shows an error
            // toast when no data has loaded yet.
            llComment.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        CommentFragment.newInstance(bookInfoDo.id, bookInfoDo.userId)
                            .show(parentFragmentManager, "comment")
                    } else {
                        ToastUtil.showShort("数据错误")
                    }
                }
            })
            tvOpt.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Logged-out users get the login popup and the early return skips loadBook, so
                    // no download starts.
                    if (!tempAppViewModel.isLoginValue) {
                        XPopup.Builder(Utils.getTopActivity()).asCustom(LoginPopup(Utils.getTopActivity()))
                            .show()
                        return
                    }
                    loadBook()
                }
            })
            llLike.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        // selfLike is compared with enum ordinals, so DISABLE means not yet liked
                        // and the click adds a like; any other value removes it.
                        if (bookInfoDo.selfLike == StaticConfig.FUNC_STATUS.DISABLE.ordinal) {
                            tempAppViewModel.addLike(bookInfoDo.id) { rewardDetailDtos ->
                                bookInfoDo.selfLike = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                                bookInfoDo.likeNum++
                                mBinding.ivLike.setImageResource(R.drawable.mini_world_liked)
                                mBinding.tvLikeNum.text = bookInfoDo.likeNum.toString()
                                TaskRewardPopup.openTaskRewardPopup(
                                    Utils.getTopActivity(),
                                    13,
                                    rewardDetailDtos
                                )

                            }
                        } else {
                            // Reverses the like path: the local flag and count change and the
                            // views update only once removeLike invokes this callback.
                            tempAppViewModel.removeLike(bookInfoDo.id) {
                                bookInfoDo.selfLike = StaticConfig.FUNC_STATUS.DISABLE.ordinal
                                bookInfoDo.likeNum--
                                mBinding.ivLike.setImageResource(R.drawable.mini_world_like)
                                mBinding.tvLikeNum.text = bookInfoDo.likeNum.toString()
                            }
                        }
                    }
                }
            })
            llCollect.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        // Same toggle as the like button, using selfFav and favNum, with no reward
                        // popup on adding.
                        if (bookInfoDo.selfFav == StaticConfig.FUNC_STATUS.DISABLE.ordinal) {
                            tempAppViewModel.addFav(bookInfoDo.id) {
                                bookInfoDo.selfFav = StaticConfig.FUNC_STATUS.ENABLE.ordinal
                                bookInfoDo.favNum++
                                mBinding.ivCollect.setImageResource(R.drawable.mini_world_collected)
                                mBinding.tvCollectNum.text = bookInfoDo.favNum.toString()
                            }
                        } else {
                            tempAppViewModel.removeFav(bookInfoDo.id) {
                                bookInfoDo.selfFav = StaticConfig.FUNC_STATUS.DISABLE.ordinal
                                bookInfoDo.favNum--
                                mBinding.ivCollect.setImageResource(R.drawable.mini_world_collect)
                                mBinding.tvCollectNum.text = bookInfoDo.favNum.toString()
                            }
                        }
                    }
                }
            })
            llComment.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        CommentFragment.newInstance(bookInfoDo.id, bookInfoDo.userId)
                            .show(parentFragmentManager, "comment")
                    }
                }
            })
            llShare.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        // Offers four share targets; whichever the user picks is passed as media
                        // to shareImage together with the cover URL turned into an http URL by
                        // getHttpUrl.
                        ShareAction(Utils.getTopActivity()).withText("分享")
                            .setDisplayList(
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.QZONE
                            )
                            .setShareboardclickCallback { platform: SnsPlatform?, media: SHARE_MEDIA ->
                                CommonUtil.shareImage(
                                    Utils.getTopActivity(),
                                    CommonUtil.getHttpUrl(bookInfoDo.textCoverUrl),
                                    media
                                )
                            }
                            .open()
                    }
                }
            })
            // The report row is hidden by the observer when the viewer is the author, so this
            // handler is reachable only for other users' handbooks.
            llReport.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        XPopup.Builder(Utils.getTopActivity()).asCustom(
                            ReportPopup(
                                Utils.getTopActivity(),
                                bookInfoDo
                            )
                        ).show()
                    }
                }
            })
            // Uses textId rather than the loaded handbook, so recommending works even before
            // handbookInfo has a value; the popup closes after recommend is called.
            llRecommend.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val currencyPopup = CurrencyPopup(Utils.getTopActivity())
                    currencyPopup.setContent("确认推荐世界吗？").setCancelText("不了").setConfirmText("确定")
                        .setCallback(object : CurrencyPopup.CurrencyCallback {
                            override fun onCancel() {
                                currencyPopup.dismiss()
                            }

                            override fun onConfirm() {
                                mViewModel.recommend(textId.toLong())
                                currencyPopup.dismiss()
                            }
                        })
                    XPopup.Builder(Utils.getTopActivity()).asCustom(currencyPopup).show()
                }
            })
            // Same confirm flow as recommend, but a confirm calls rollback2Folder for textId.
            llDelete.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val currencyPopup = CurrencyPopup(Utils.getTopActivity())
                    currencyPopup.setContent("确认撤出世界吗？").setCancelText("不了").setConfirmText("确定")
                        .setCallback(object : CurrencyPopup.CurrencyCallback {
                            override fun onCancel() {
                                currencyPopup.dismiss()
                            }

                            override fun onConfirm() {
                                mViewModel.rollback2Folder(textId.toLong())
                                currencyPopup.dismiss()
                            }
                        })
                    XPopup.Builder(Utils.getTopActivity()).asCustom(currencyPopup).show()
                }
            })
            llBlock.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val bookInfo = mViewModel.handbookInfo.value
                    if (bookInfo != null) {
                        val bookInfoDo = bookInfo as HandbookDetailInfoDo
                        val interdictionEditPopup = InterdictionEditPopup(
                            Utils.getTopActivity(),
                            1,
                            bookInfoDo
                        )
                        // Only onCallback acts, passing the popup's InterdictionParam to addBlack;
                        // onScreenCallback is left empty.
                        interdictionEditPopup.setCallback(object : InterdictionEditPopup.InterdictionCallback {
                            override fun onCallback(param: InterdictionParam) {
                                mViewModel.addBlack(param)
                            }

                            override fun onScreenCallback(param: InterdictionParam) {}
                        })
                        XPopup.Builder(Utils.getTopActivity()).asCustom(interdictionEditPopup).show()
                    }
                }
            })
        }

        // Starts the detail request; the result comes back through handbookInfo, which
        // createObserve observes.
        mViewModel.getTextInfo(textId)
    }

    override fun createObserve() {
        super.createObserve()
        // Runs once for each emission while the view lifecycle is active, so every field set below
        // is rewritten on each refresh.
        mViewModel.handbookInfo.observe(viewLifecycleOwner) {
            mBinding.detailInfo = it
            // Forces the binding to apply detailInfo right away, before the title, labels and
            // visibility below are set by hand.
            mBinding.executePendingBindings()

            mBinding.toolbar.title = it.title
            // A logged-out viewer has a null userInfo, so isSelf is false and the non-author label
            // and report row are shown.
            isSelf = App.appViewModel.userInfo.value != null && it.userId == App.appViewModel.userInfo.value!!.id
            if (isSelf) {
                mBinding.tvOpt.text = "编辑手帐"
                mBinding.llReport.visibility = View.GONE
            } else {
                mBinding.tvOpt.text = "使用模版"
                mBinding.llReport.visibility = View.VISIBLE
            }
            // The cover is fetched again on every emission, including repeats for the same
            // handbook.
            loadCover(it.textCoverUrl)
        }
    }

    /**
     * Glide downloads the cover to a file; the file is measured, ivCover is sized to the screen
     * width, and the image is handed to the subsampling view at that scale.
     */
    fun loadCover(textUrl: String) {
        // The try only covers building the request; onResourceReady runs later, so exceptions
        // thrown inside it are not caught here.
        try {
            Glide.with(Utils.getContext()) //手动获取图片
                .load(StaticConfig.OSS_DOMAIN + textUrl).downloadOnly(
                    object : SimpleTarget<File>() {
                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            val options: BitmapFactory.Options = BitmapFactory.Options()
                            // With inJustDecodeBounds only the dimensions are read into outWidth
                            // and outHeight, and no bitmap memory is allocated for a possibly
                            // large image.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(resource.absolutePath, options)
                            val width: Int = options.outWidth
                            val height: Int = options.outHeight
                            val wm: WindowManager? = ContextCompat.getSystemService<WindowManager>(
                                Utils.getContext(),
                                WindowManager::class.java
                            )

                            val point = Point()
                            // If the WindowManager is missing, point stays at (0, 0), so
                            // screenWidth, scale and the view height all end up 0.
                            if (ObjectUtil.isNotNull(wm)) {
                                wm?.defaultDisplay?.getSize(point)
                            }

                            val screenWidth = point.x
                            // Scale fits the image width to the screen: a 1080 px screen and a 540
                            // x 2000 image give scale 2.0 and a view height of 4000.
                            val scale = screenWidth / width.toFloat()
                            mBinding.ivCover.layoutParams.width = screenWidth
                            mBinding.ivCover.layoutParams.height = (height * scale).toInt()
                            // post queues setImage behind the layout request caused by the changed
                            // layout params, and the ImageViewState asks for the computed scale
                            // with the point (0, 0) as its centre.
                            mBinding.ivCover.post {
                                mBinding.ivCover.setImage(
                                    ImageSource.uri(Uri.fromFile(resource)),
                                    ImageViewState(scale, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0)
                                )
                            }
                        }
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the editor arguments from the loaded handbook, downloads its content JSON, and opens
     * EditActivity only after the download succeeds; nothing happens when no handbook is loaded.
     */
    private fun loadBook() {
        try {
            val bookInfo = mViewModel.handbookInfo.value
            if (bookInfo != null) {
                val bookInfoDo = bookInfo as HandbookDetailInfoDo
                val boardParams = BoardParams().defaultParams().isNotBlank()
                // The author's id, nickname and avatar are serialised into the fromUser string
                // carried by the HandbookDo passed to the editor.
                val fromUserDo = FromUserDo()
                fromUserDo.fromUserId = bookInfoDo.userId
                fromUserDo.fromUserName = bookInfoDo.nickName
                fromUserDo.fromUserHead = bookInfoDo.avatar
                val handbookDo = HandbookDo(bookInfoDo)
                handbookDo.fromUser = CommonUtil.fromUser2String(fromUserDo)
                // original becomes 0 when the board params report blank and 1 otherwise.
                handbookDo.original = (if (boardParams.isBlank) 0 else 1)
                val downUrl = StaticConfig.OSS_DOMAIN + (bookInfoDo.contentUrl)
                // Each handbook id gets its own UserCache folder, so repeat loads of the same id
                // write to the same temp.json.
                val localDir = FileUtil.templatePath + "UserCache/" + bookInfoDo.id
                val localFile = File("$localDir/temp.json")
                val downloadHelper = DownloadHelper(Utils.getTopActivity())
                downloadHelper.setDownUrl(downUrl).setSaveDir(localDir)
                    .setLocalFile(localFile)
                    .setCallBack(object : DownloadHelper.DownloadCallBack {
                        override fun onFinish() {
                            // The helper is destroyed in both outcomes before either the editor
                            // opens or the error message is shown.
                            downloadHelper.destroy()
                            EditActivity.startActivityForResult(
                                Utils.getTopActivity(),
                                boardParams,
                                handbookDo
                            )
                        }

                        override fun onFile(error: String) {
                            downloadHelper.destroy()
                            ToastUtil.showShort(error)
                        }
                    }).templateStart(Utils.getTopActivity())

            }
        } catch (e: Exception) {
            // Failures are printed and also sent as a custom crash log, so a bad cast or helper
            // error does not crash the dialog.
            e.printStackTrace()
            UMCrash.generateCustomLog(e, "异常")
        }
    }

    companion object {
        /**
         * Values go in the fragment's arguments, so an instance the system recreates keeps
         * them.
         */
        fun newInstance(tId: Int, o: Int): BookDetailFragment {
            val fragment = BookDetailFragment()
            // These keys must match the ones initView reads; a mismatch leaves textId at 0.
            fragment.arguments = bundleOf("TEXT_ID" to tId, "ORIGINAL" to o)
            return fragment
        }
    }

}
