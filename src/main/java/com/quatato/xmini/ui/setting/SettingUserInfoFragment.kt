/*
 * Runs the profile page. The nickname and signature popups each send a one-field UpdateInfoParam.
 * The avatar takes two activity results in turn: the picked photo is sent to PictureClipActivity,
 * and the cut file is uploaded to OSS before its address is sent. Every successful update reloads
 * the shared user, and the userInfo observer, not the code that made the change, redraws the page.
 */
package com.quatato.xmini.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.databinding.FragmentSettingUserInfoBinding
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.listener.OneObjectCallback
import com.quatato.xmini.ui.edit.PictureClipActivity
import com.quatato.xmini.ui.edit.PicturePickerHelper
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 个人资料 (user tab head, logged in): avatar picked, cut round ("剪切头像") and uploaded, nickname
 * and signature; each change goes to the server with updateInfo and is read back with
 * refreshUserInfo, whose observer redraws the page.
 */
class SettingUserInfoFragment : BaseFragment<SettingModel, FragmentSettingUserInfoBinding>(R.layout.fragment_setting_user_info) {

    override fun initView() {
        mBinding.llHead.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // One photo only, with no camera and no preview. The result comes back to this
                // fragment's onActivityResult.
                PicturePickerHelper.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .start(requireContext(), this@SettingUserInfoFragment)
            }
        })
        mBinding.llNickname.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val popup = SettingNamePopup(Utils.getTopActivity(), object : OneObjectCallback {
                    override fun callback(value: Any?) {
                        // The popup passes the trimmed new nickname, which becomes the only field
                        // set in the update.
                        updateInfo(UpdateInfoParam(nickName = value.toString()))
                    }
                })
                XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
            }
        })
        mBinding.llSign.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val popup = SettingSignPopup(Utils.getTopActivity(), object : OneObjectCallback {
                    override fun callback(value: Any?) {
                        updateInfo(UpdateInfoParam(userSign = value.toString()))
                    }
                })
                XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.userInfo.observe(viewLifecycleOwner) {
            mBinding.run {
                // Runs on every reload of the shared user, so the avatar, nickname and signature
                // always show the server's latest values.
                GlideUtil.show(it?.avatar, ivHead)
                tvNickname.text = it?.nickName
                tvSign.text = it?.userSign
            }
        }
    }

    /**
     * After the server accepts, the user is read back rather than changed locally, so the page
     * shows what the server stored.
     */
    private fun updateInfo(param: UpdateInfoParam) {
        App.appViewModel.updateUserInfo(param) {
            App.appViewModel.refreshUserInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: the picked photo goes to the avatar cut; 1004: the cut picture is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == PicturePickerHelper.REQUEST_CODE) {
            val photos = data?.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS)
            if (!photos.isNullOrEmpty()) {
                // Only the first path is used, since the picker was limited to one photo.
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_HEAD, photos[0])
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            // The cut result is not checked for RESULT_OK. Without a "picture" extra the method
            // returns here and nothing is uploaded.
            val path = data?.getStringExtra("picture") ?: return
            showLoading()
            UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_USER_HEAD)
                .uploadFiles(mutableListOf(path)) { success, _, _ ->
                    // The upload reports on its own thread.
                    mBinding.root.post {
                        hideLoading()
                        // The success map is keyed by the local path. A missing key means this
                        // file was not uploaded.
                        val avatar = success[path]
                        if (avatar == null) {
                            ToastUtil.showShort("头像上传失败")
                        } else {
                            updateInfo(UpdateInfoParam(avatar = avatar.toString()))
                        }
                    }
                }
        }
    }
}
