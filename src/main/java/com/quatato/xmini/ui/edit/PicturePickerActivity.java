/*
 * Hosts the photo grid fragment and limits how many photos can be checked. onCreate posts initData
 * to the main looper. initData reads the picker options from the launching intent, reuses or
 * creates the tagged PictureFragment, and then attaches a check listener to the fragment's grid
 * adapter that enforces maxCount.
 */
package com.quatato.xmini.ui.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quatato.libcom.utils.StatusBarUtil;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.picturelib.entity.Photo;
import com.quatato.picturelib.event.OnPicCheckListener;
import com.quatato.xmini.R;
import com.quatato.xmini.ui.edit.page.PictureFragment;

import java.util.ArrayList;
import java.util.List;

public class PicturePickerActivity extends AppCompatActivity {

    private int maxCount = PicturePickerHelper.DEFAULT_MAX_COUNT;
    private boolean showGif = false;
    private PictureFragment pictureFragment;
    private ArrayList<String> originalPhotos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.INSTANCE.setNoStatus(this);
        setContentView(R.layout.activity_picturepicker);
        // initData runs in a later message, after onCreate has returned.
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                initData(savedInstanceState);
            }
        });
    }

    public void initData(Bundle savedInstanceState) {
        // 是否显示拍照
        boolean showCamera = getIntent().getBooleanExtra(PicturePickerHelper.EXTRA_SHOW_CAMERA, true);
        // 最大图片选择次数，int类型，默认9
        maxCount = getIntent().getIntExtra(PicturePickerHelper.EXTRA_MAX_COUNT, PicturePickerHelper.DEFAULT_MAX_COUNT);
        // 不显示Gif
        showGif = false;
        // 是否可以预览图片，默认为true
        boolean previewEnabled = getIntent().getBooleanExtra(PicturePickerHelper.EXTRA_PREVIEW_ENABLED, true);

        // GIFs stay off whatever the builder set, because EXTRA_SHOW_GIF is not read here.
        setShowGif(showGif);

        // 网格列数
        int column = getIntent().getIntExtra(PicturePickerHelper.EXTRA_GRID_COLUMN, PicturePickerHelper.DEFAULT_COLUMN_NUMBER);
        originalPhotos = getIntent().getStringArrayListExtra(PicturePickerHelper.EXTRA_ORIGINAL_PHOTOS);

        // After the activity is recreated, the fragment manager already holds the fragment under
        // "tag", so it is reused instead of being added a second time.
        pictureFragment = (PictureFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pictureFragment == null) {
            pictureFragment = PictureFragment.newInstance(showCamera, showGif, previewEnabled, column,
                    maxCount, originalPhotos);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, pictureFragment, "tag")
                    .commit();
            // Runs the commit right away so the fragment is added before its adapter is read
            // below.
            getSupportFragmentManager().executePendingTransactions();
        }

        pictureFragment.getPhotoGridAdapter().setOnPicCheckListener(new OnPicCheckListener() {
            @Override
            public boolean onItemCheck(int position, Photo photo, int selectedItemCount) {
                // Single-select: tapping a photo that is not yet selected clears the current
                // selection first, so the new photo replaces the old one.
                if (maxCount <= 1) {
                    List<String> photos = pictureFragment.getPhotoGridAdapter().getSelectedPhotos();
                    if (!photos.contains(photo.getPath())) {
                        photos.clear();
                        pictureFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }

                // With maxCount 9, a check that brings selectedItemCount to 10 is refused with a
                // toast and false.
                if (selectedItemCount > maxCount) {
                    ToastUtil.INSTANCE.showShort(getString(R.string.__picker_over_max_count_tips, maxCount));
                    return false;
                }
                return true;
            }
        });
    }


    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }
}
