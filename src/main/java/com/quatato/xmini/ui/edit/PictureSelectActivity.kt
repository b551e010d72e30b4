/*
 * Shows chosen photos in a horizontal PhotoAdapter strip with one enlarged in showImage, lets the
 * user add more through PicturePickerHelper, and sends the selected one to PictureClipActivity for
 * a shape or frame clip. Paths from the "photoData" extra and later picker results go through
 * setImages, which compresses them with LuBan into FileUtil.cachePath before they become
 * PhotoBeans in the adapter. selectedPhotos holds the raw paths of the latest pick and is handed
 * to the picker as its preselection. Finishing returns the adapter's paths under
 * "selectPhotoData", and a clip result replaces the adapter's selected path.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.hutool.core.util.ObjectUtil

import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.picturelib.adapter.PhotoAdapter
import com.quatato.picturelib.entity.PhotoBean
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.databinding.ActivityPictureselectBinding
import com.quatato.xmini.listener.OnPictureCompressListener
import com.quatato.xmini.utils.BitmapUtils
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.utils.compression.LuBanUtil
import com.quatato.xmini.utils.compression.OnCompressListener

import java.io.File

class PictureSelectActivity:BaseActivity<EditViewModel,ActivityPictureselectBinding>(R.layout.activity_pictureselect) {
    val photoAdapter: PhotoAdapter by lazy { PhotoAdapter(this) }
    var selectedPhotos = ArrayList<String>()
    override fun initView(savedInstanceState: Bundle?) {
        val photoData = intent.getStringArrayListExtra("photoData")
        // Without the extra, selectedPhotos stays the empty list and the later setImages call
        // returns at once.
        if (photoData != null) {
            selectedPhotos = photoData
        }
        photoAdapter.setCallback(object :PhotoAdapter.PhotoCallback{
            // A null bean clears the large image; otherwise that bean's picture is shown.
            override fun onItemDel(photoBean: PhotoBean?) {
                if (ObjectUtil.isNull(photoBean)) {
                    mBinding.showImage.setImageBitmap(null)
                } else {
                    showImageView(photoBean?.path)
                }
            }
            override fun onClick(photoBean: PhotoBean) {
                showImageView(photoBean.path)
            }
            override fun onAdd() {
                // Cleared before the picker opens, so no earlier pick is preselected. The count
                // limit is PhotoAdapter.MAX minus the photos already in the strip: with 3 in the
                // strip, MAX − 3 more may be picked.
                selectedPhotos.clear()

                PicturePickerHelper.builder()
                    .setPhotoCount(PhotoAdapter.MAX - photoAdapter.photoPaths.size)
                    .setShowCamera(false)
                    .setPreviewEnabled(false)
                    .setSelected(selectedPhotos) //设置缓存数据
                    .start(this@PictureSelectActivity)
            }
        })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mBinding.recyclerView.adapter = photoAdapter

        // The first load replaces the adapter's list and shows its first photo. Later picker
        // results are appended with addPhotos instead.
        setImages(selectedPhotos){
            if (it.size > 0) {
                photoAdapter.photoPaths = it
                showImageView(it[0]?.path)
            }
        }

        mBinding.toolbar.setRightText1("完成")
        mBinding.toolbar.setRight1OnClick(object :OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                // These are the compressed cache copies made by setImages, not the original input
                // paths.
                val data = photoAdapter.photoPaths
                if (data.isEmpty()) {
                    ToastUtil.showShort("请选择图片")
                    return
                }
                val intent = Intent()
                val selectData = arrayListOf<String>()
                data.forEach{
                    selectData.add(it.path)
                }
                intent.putStringArrayListExtra("selectPhotoData", selectData)
                // The result code matches the request code used by startActivity.
                setResult(PicturePickerHelper.REQUEST_SELECT_CODE, intent)
                finish()
            }
        })
        mBinding.toolbar.setLeftOnClick {
            onBackPressed()
        }

    }

    /**
     * Both branches open PictureClipActivity on the adapter's current selection and differ only in
     * the title constant. With no selection, a toast is shown instead.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.cut_shape -> {
                val selectPhoto = photoAdapter.selectPhoto
                if (ObjectUtil.isNotNull(selectPhoto)) {
                    PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_SHAPE,
                        selectPhoto.path)
                } else {
                    ToastUtil.showShort("请选择图片")
                }
            }
            R.id.add_frame -> {
                val photo = photoAdapter.selectPhoto
                if (ObjectUtil.isNotNull(photo)) {
                    PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_FRAME,
                        photo.path
                    )
                } else {
                    ToastUtil.showShort("请选择图片")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before requestCode, so any REQUEST_CORP_CODE result is treated as a clipped picture and
        // must carry data, or data!! throws.
        if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            val picPath = data!!.getStringExtra("picture")
            photoAdapter.selectPhotoPath = picPath
            showImageView(picPath)
        } else if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            // The local selectedPhotos shadows the field, hence the explicit this below. When data
            // or the extra is null the field ends up empty and setImages returns without loading.
            val selectedPhotos = data?.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS)
            // Emptied and refilled in place rather than reassigned, so the list instance stays the
            // one previously given to the picker.
            this.selectedPhotos.clear()
            selectedPhotos?.let { this.selectedPhotos.addAll(it) }
            setImages(this.selectedPhotos){
                photoAdapter.addPhotos(it)
            }
        }
    }

    /**
     * 显示图片
     */
    private fun showImageView(path: String?) {
        // A decode error, including OutOfMemoryError, is only logged, and a null bitmap is
        // skipped; in both cases the previous image stays on screen.
        try {
            val bitmap = BitmapUtils.getBitmapWithStream(path)
            if (bitmap != null) {
                mBinding.showImage.setImageBitmap(bitmap)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            System.gc()
        } catch (e: Exception) {
            e.printStackTrace()
            System.gc()
        }
    }

    /**
     * Compresses each path and calls the listener once, when the number of compressed files equals
     * paths.size: with 3 paths, after the third onSuccess. If any file fails, onError hides the
     * loading indicator and the count never reaches the total, so the listener is never called. An
     * empty list returns without showing loading.
     */
    private fun setImages(paths: ArrayList<String>,onPhotoCompressListener: OnPictureCompressListener?) {
        if (ObjectUtil.isEmpty(paths)) {
            return
        }
        val photoBeans = ArrayList<PhotoBean>()
        try {
            LuBanUtil().LuBan(this,
                FileUtil.cachePath, 100, paths,
                object : OnCompressListener{
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(file: File) {
                        val bean = PhotoBean()
                        bean.path = file.absolutePath
                        bean.isSelect = false
                        photoBeans.add(bean)
                        if (photoBeans.size == paths.size) {
                            hideLoading()
                            onPhotoCompressListener?.onSuccess(photoBeans)
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        /**
         * REQUEST_SELECT_CODE is also the result code set when this screen finishes with a
         * selection.
         */
        fun startActivity(activity: Activity, photoData: ArrayList<String>){
            val intent = Intent()
            intent.putExtra("photoData", photoData)
            intent.setClass(activity, PictureSelectActivity::class.java)
            activity.startActivityForResult(intent, PicturePickerHelper.REQUEST_SELECT_CODE)
        }
    }
}
