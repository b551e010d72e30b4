/*
 * Shows a dialog for creating a handbook folder, or for editing one passed in the arguments under
 * "FOLDER", with a name, a public or private type and a cover chosen from a horizontal grid.
 * initView prefills the fields in edit mode, wires the listeners and requests the cover models,
 * which arrive through the observer set up in createObserve. onActivityResult adds a clipped
 * picture as a custom cover. onComplete checks the input and may ask for a password before
 * saveHand, which uploads a custom cover if needed and then adds or edits the folder. foldParam
 * gathers the id, type, name and cover URL across all these steps.
 */
package com.quatato.xmini.ui.book

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.util.ObjectUtil
import com.lxj.xpopup.XPopup
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.FolderModelDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.param.FolderParam
import com.quatato.xmini.databinding.FragmentCreateBookBinding
import com.quatato.xmini.dialog.CurrencyPopup
import com.quatato.xmini.dialog.SetPasswordPopup
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.ui.edit.PictureClipActivity
import com.quatato.xmini.ui.edit.PicturePickerHelper
import com.quatato.xmini.utils.OnMultiClickListener

class CreateBookFragment : BaseDialogFragment<BookModel, FragmentCreateBookBinding>(R.layout.fragment_create_book) {
    /**
     * Non-null only in edit mode; it turns on the delete action, prefills the fields and adds the
     * current cover to the grid.
     */
    var foldInfo: HandbookFolderDo? = null

    /**
     * Request body filled in across the screen; saveHand treats id > 0 as an existing folder to
     * edit and anything else as a new one.
     */
    var foldParam = FolderParam()

    val mAdapter: AdapterMinBook by lazy {
        AdapterMinBook()
    }

    override fun initView() {
        arguments?.let {
            it.getSerializable("FOLDER")?.let {
                foldInfo = it as HandbookFolderDo
            }
        }

        // Two rows that scroll sideways, so items fill columns of two.
        mBinding.rvBook.layoutManager = GridLayoutManager(mBinding.rvBook.context, 2, RecyclerView.HORIZONTAL, false)
        mAdapter.setOnItemClickListener { _, view, position ->
            // The first item opens the picture picker for a custom cover
            if (position == 0) {
                PicturePickerHelper.builder()
                    .setPhotoCount(1)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .start(mAdapter.context, this)
            } else {
                // Notifying both the old and the new position redraws only the two cells whose
                // selected state changed.
                val oldSelect = mAdapter.selectIndex
                mAdapter.selectIndex = position
                mAdapter.notifyItemChanged(oldSelect)
                mAdapter.notifyItemChanged(mAdapter.selectIndex)
            }
        }
        mBinding.rvBook.adapter = mAdapter
        // Default type for a new folder, falling back to public; edit mode overwrites it just
        // below.
        foldParam.folderType = mViewModel.folderType.get() ?: StaticConfig.FOLDER_TYPE.TYPE_PUBLIC.value
        if (foldInfo != null) {
            foldParam.id = foldInfo!!.id
            foldParam.folderCoverUrl = foldInfo!!.folderCoverUrl
            foldParam.folderName = foldInfo!!.folderName
            foldParam.folderType = foldInfo!!.folderType

            mBinding.etTitle.setText(foldInfo!!.folderName)
            // Keeps the view model's type in step with foldParam, as the toggle handlers below
            // also do.
            mViewModel.folderType.set(foldInfo!!.folderType)
            mBinding.toolbar.setRightText1("删除")
            mBinding.toolbar.setRight1OnClick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    onDeleteFolder()
                }

            })
        }
        // Each toggle sets both the observable and foldParam, because saving reads only foldParam.
        mBinding.ivPublic.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                mViewModel.folderType.set(StaticConfig.FOLDER_TYPE.TYPE_PUBLIC.value)
                foldParam.folderType = StaticConfig.FOLDER_TYPE.TYPE_PUBLIC.value
            }
        })

        mBinding.ivPrivate.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                mViewModel.folderType.set(StaticConfig.FOLDER_TYPE.TYPE_PRIVATE.value)
                foldParam.folderType = StaticConfig.FOLDER_TYPE.TYPE_PRIVATE.value
            }
        })

        mBinding.tvFinish.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                onComplete()
            }
        })

        // The result is delivered to the folderList observer in createObserve, not returned here.
        mViewModel.getFolderModelList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picture picker's result, then the clipped cover's
        if (resultCode == Activity.RESULT_OK && requestCode == PicturePickerHelper.REQUEST_CODE) {
            // The picker was opened with a count of one, so only the first path is passed on to
            // the clip screen.
            val temp: ArrayList<String> = arrayListOf()
            data?.let {
                temp.addAll(it.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS) ?: listOf())
            }
            if (temp.size > 0) {
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_HAND, temp[0])
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            data?.let {
                val url = it.getStringExtra("picture")
                // Id 0 marks a local, not yet uploaded picture; saveHand uploads such an item
                // before saving.
                val localModel = FolderModelDo().apply {
                    id = 0
                    folderName = "自定义"
                    localPath = url ?: ""
                }
                val selectIndex = mAdapter.selectIndex
                val list = mAdapter.data
                // Inserts after the placeholder and the first model when one exists: with
                // [placeholder, A, B] the custom cover goes to index 2, giving [placeholder, A,
                // custom, B], and becomes the selection.
                var position = if (list.size >= 2) 2 else 1
                list.add(position, localModel)
                mAdapter.selectIndex = position
                mAdapter.notifyItemChanged(selectIndex)
                mAdapter.notifyItemInserted(position)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.folderList.observe(viewLifecycleOwner) {
            val folderModelList = arrayListOf<FolderModelDo>()
            // Id -99 placeholder at index 0, the cell whose click opens the picture picker.
            folderModelList.add(FolderModelDo(-99))
            folderModelList.addAll(it)
            foldInfo?.let {
                // When editing, the folder's current cover goes in at index 2 with id -1, or
                // right after the placeholder if there is no server model.
                folderModelList.add(if (folderModelList.size >= 2) 2 else 1, FolderModelDo(-1, it.folderCoverUrl, it.folderName))
            }
            // Replaces the whole list; selectIndex is left as it was.
            mAdapter.setList(folderModelList)
        }
    }

    fun onComplete() {
        val name = mBinding.etTitle.text.toString()
        if (ObjectUtil.isEmpty(name)) {
            ToastUtil.showShort("请输入手帐本名称哦")
            return
        }
        // Saving needs the logged-in user, whose bookPwd decides the private-folder flow below.
        if (ObjectUtil.isNull(App.appViewModel.userInfo.value)) {
            ToastUtil.showShort("用户数据错误，请重新登陆")
            return
        }
        foldParam.folderName = name
        // A private folder needs a book password: if the user has one the save goes ahead,
        // otherwise a popup asks for one and saveHand runs only after setBookPassword reports
        // back.
        if (foldParam.folderType == StaticConfig.FOLDER_TYPE.TYPE_PRIVATE.value) {
            val pwd = App.appViewModel.userInfo.value?.bookPwd ?: ""
            if (!ObjectUtil.isEmpty(pwd)) {
                saveHand()
            } else {
                XPopup.Builder(activity).asCustom(SetPasswordPopup(Utils.getTopActivity(), object : SetPasswordPopup.OnInputListener {
                    override fun inputFinish(result: String) {
                        mViewModel.setBookPassword(result) {
                            saveHand()
                        }
                    }

                    override fun forgetPwd() {
                    }
                })).show()
            }
        } else {
            saveHand()
        }
    }

    fun saveHand() {
        // The cover comes from whichever grid item is selected when saving.
        val curSelect = mAdapter.getItem(mAdapter.selectIndex)
        if (ObjectUtil.isNull(curSelect)) return
        if (curSelect.id == 0) {
            // The uploader returns a map keyed by local path; the save goes ahead only when that
            // path is in it, so otherwise the dialog stays open.
            UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_FOLDER_COVER).uploadFiles(mutableListOf(curSelect.localPath)) { map, _, _ ->
                if (map.containsKey(curSelect.localPath)) {
                    foldParam.folderCoverUrl = map[curSelect.localPath].toString()
                    // The fragment dismisses itself only from the view model callback, after the
                    // request finishes.
                    if (foldParam.id > 0) {
                        mViewModel.editFolder(foldParam) {
                            dismiss()
                        }
                    } else {
                        mViewModel.addUserFolder(foldParam) {
                            dismiss()
                        }
                    }
                }
            }
        } else {
            // Server models and the current cover item already carry a URL, so no upload is
            // needed.
            foldParam.folderCoverUrl = curSelect.folderCoverUrl
            if (foldParam.id > 0) {
                mViewModel.editFolder(foldParam) {
                    dismiss()
                }
            } else {
                mViewModel.addUserFolder(foldParam) {
                    dismiss()
                }
            }
        }
    }

    fun onDeleteFolder() {
        // Asks for confirmation, since deleting the folder also deletes every handbook inside it.
        val popup = CurrencyPopup(Utils.getTopActivity())
        popup.setContent("手帐本中的手帐将全部删除，确定删除吗？")
                .setCancelText("不了")
                .setConfirmText("确定")
                .setCallback(object : CurrencyPopup.CurrencyCallback {
                    override fun onCancel() {
                        popup.dismiss()
                    }

                    override fun onConfirm() {
                        // Reached only in edit mode, as the toolbar action is set only when
                        // foldInfo exists; both the popup and this dialog close when the removal
                        // callback runs.
                        mViewModel.removeFolder(foldInfo?.id ?: 0) {
                            popup.dismiss()
                            dismiss()
                        }
                    }

                })
        XPopup.Builder(Utils.getTopActivity()).asCustom(popup).show()
    }
}
