/*
 * Lets the user shape, frame or crop one picture, and returns the result path to the caller. A
 * caller launches it through either startActivity helper with a mode title and a photo path.
 * initData picks the mode by comparing the title with the PicturePickerHelper constants,
 * compresses the photo into the cache, loads it into clpLayout and fills the horizontal option
 * list. Taps on that list go to setSelectData or setSelectFData, which record mPosition and, for
 * frames, the offsets mFrameLeft and mFrameTop. onNext reads those fields to build the output
 * bitmap, saves it to the cache when needed and finishes with the path in the "picture" extra
 * under result code REQUEST_CORP_CODE.
 */
package com.quatato.xmini.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.libcom.utils.StatusBarUtil;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.picturelib.R;
import com.quatato.picturelib.adapter.CropAdapter;
import com.quatato.picturelib.entity.PhotoBean;
import com.quatato.xmini.databinding.ActivityPictureclipBinding;
import com.quatato.xmini.listener.OnSavePictureListener;
import com.quatato.xmini.utils.BitmapUtils;
import com.quatato.xmini.utils.FileUtil;
import com.quatato.xmini.utils.compression.LuBanUtil;
import com.quatato.xmini.utils.compression.OnCompressListener;

import java.io.File;
import java.util.ArrayList;

public class PictureClipActivity extends AppCompatActivity {

    //标题
    private String mTitle="剪形状";
    private ActivityPictureclipBinding mBinding;
    private CropAdapter cropAdapter;
    /**
     * Starts as the intent path and is replaced by the compressed file path once compression
     * succeeds; onNext returns it unchanged when no shape or frame is chosen.
     */
    private String photoPath="";
    /**
     * Backs cropAdapter's option list. Index 0 is a blank entry with no drawable that means
     * "nothing chosen", so list position n shows drId[n-1] or frId[n-1]. The list stays empty in
     * the modes that hide the list.
     */
    private ArrayList<PhotoBean> selectedPhotos = new ArrayList<>();

    /**
     * Both overloads put the title and path extras and start for result with REQUEST_CORP_CODE.
     * The title must equal one of the CLIP_TITLE_* constants, or initData sets up no mode at all.
     */
    public static void startActivity(Fragment fragment, String mTitle, String photoPath) {
        Intent intent=new Intent();
        intent.putExtra("mTitle",mTitle);
        intent.putExtra("photoPath",photoPath);
        intent.setClass(fragment.getActivity(), PictureClipActivity.class);
        fragment.startActivityForResult(intent, PicturePickerHelper.REQUEST_CORP_CODE);
    }
    public static void startActivity(Activity activity, String mTitle, String photoPath) {
        Intent intent=new Intent();
        intent.putExtra("mTitle",mTitle);
        intent.putExtra("photoPath",photoPath);
        intent.setClass(activity, PictureClipActivity.class);
        activity.startActivityForResult(intent, PicturePickerHelper.REQUEST_CORP_CODE);
    }

    /**
     * Shape thumbnails in the order the mPosition cases in onNext expect; for example, round_shape
     * at index 6 sits at list position 7, which onNext clips to a circle.
     */
    private int[] drId={R.drawable.nor_1_1,R.drawable.nor_3_4,R.drawable.nor_4_3,
                        R.drawable.fillet_1_1,R.drawable.fillet_3_4, R.drawable.fillet_4_3,
                        R.drawable.round_shape,R.drawable.fillet_3_4_m, R.drawable.fillet_4_3_m};

    /**
     * frId holds the list thumbnails and frames holds the full frame images. The two arrays share
     * one order, so list position p shows frId[p-1] and applies frames[p-1].
     */
    private int[] frId={R.drawable.photo_frame_preview_01,R.drawable.photo_frame_preview_02,R.drawable.photo_frame_preview_03,
                        R.drawable.photo_frame_preview_04,R.drawable.photo_frame_preview_05,R.drawable.photo_frame_preview_06};

    private int[] frames = { R.drawable.photo_frame_01,R.drawable.photo_frame_02,R.drawable.photo_frame_03,
                             R.drawable.photo_frame_04,R.drawable.photo_frame_05,R.drawable.photo_frame_06};

    private int mHorizontalPadding;
    /**
     * Offsets set by setSelectFData for the chosen frame and passed to BitmapUtils.addFrame in
     * onNext; they stay 0 until a frame with offsets is picked.
     */
    private  float mFrameLeft=0;
    private float mFrameTop=0;
    /**
     * Selected list position, where 0 is the blank first entry. Shape and frame modes both write
     * it, and onNext reads it to choose the output.
     */
    private int mPosition=0;
    /**
     * Set in onNext: true when a shape or frame is chosen, so the clipped bitmap is saved; false
     * when the photo path is returned as is.
     */
    private  boolean isClipRound=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.INSTANCE.setNoStatus(this);
        mBinding= DataBindingUtil.setContentView(this, com.quatato.xmini.R.layout.activity_pictureclip);
        initData();
    }

    public  void initData(){
        photoPath=getIntent().getStringExtra("photoPath");
        mTitle=getIntent().getStringExtra("mTitle");
        mBinding.toolbar.setTitle(mTitle);
        mBinding.toolbar.setRightText1("下一步");
        mBinding.toolbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mBinding.toolbar.setRight1OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext();
            }
        });
        // A null or empty path gets a toast and closes the screen; the return skips compression
        // and the list setup.
        if(ObjectUtil.isEmpty(photoPath)){
            ToastUtil.INSTANCE.showShort("请选择图片");
            finish();
            return;
        }

        if(PicturePickerHelper.CLIP_TITLE_SHAPE.equals(mTitle)){//剪形状
            mBinding.rvPicture.setVisibility(View.VISIBLE);
            // One fifth of the screen width, e.g. 216 px on a 1080 px display.
            mHorizontalPadding = getWindowManager().getDefaultDisplay().getWidth() / 5;
            PhotoBean photoBean=new PhotoBean();
            photoBean.setSelect(true);
            selectedPhotos.add(photoBean);
            // Scale 0 matches the blank entry at position 0, which is preselected just above.
            mBinding.clpLayout.setScale(0);
            for(int i=0;i<drId.length;i++){
                PhotoBean photoBeans=new PhotoBean();
                photoBeans.setRid(drId[i]);
                photoBeans.setSelect(false);
                selectedPhotos.add(photoBeans);
            }
        }else if(PicturePickerHelper.CLIP_TITLE_FRAME.equals(mTitle)){//加相框
            mBinding.clpLayout.setVisibility(View.VISIBLE);
            mHorizontalPadding = getWindowManager().getDefaultDisplay().getWidth() / 5;
            PhotoBean photoBean=new PhotoBean();
            photoBean.setSelect(true);
            selectedPhotos.add(photoBean);
            mBinding.clpLayout.setScale(0);
            for(int i=0;i<frId.length;i++){
                PhotoBean photoBeans=new PhotoBean();
                photoBeans.setRid(frId[i]);
                photoBeans.setSelect(false);
                selectedPhotos.add(photoBeans);
            }
        }else if(PicturePickerHelper.CLIP_TITLE_BG.equals(mTitle)){//背景剪切
            // The background, cover and avatar modes hide the list and leave selectedPhotos empty;
            // onNext crops them directly with the fixed scale set here.
            mBinding.rvPicture.setVisibility(View.GONE);
            mHorizontalPadding = 40;
            mBinding.clpLayout.setScale(100);
        }else if(PicturePickerHelper.CLIP_TITLE_HAND.equals(mTitle)){//手账本封面
            mBinding.rvPicture.setVisibility(View.GONE);
            mHorizontalPadding = 0;
            mBinding.clpLayout.setScale(101);
        }else if(PicturePickerHelper.CLIP_TITLE_HEAD.equals(mTitle)){//剪切头像
            mBinding.rvPicture.setVisibility(View.GONE);
            mHorizontalPadding = 0;
            mBinding.clpLayout.setScale(103);
        }
        mBinding.clpLayout.setHorizontalPadding(mHorizontalPadding);


        // Compression runs through a callback. On success photoPath switches to the compressed
        // file and that file is decoded into clpLayout; a null bitmap or a decode error leaves the
        // view empty.
        new LuBanUtil().LuBan(this, FileUtil.INSTANCE.getCachePath(), 100, photoPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(File file) {
                try {
                    photoPath=file.getPath();
                    Bitmap bitmap= BitmapUtils.getOBitmapWithStream(photoPath);
                    if(bitmap!=null){
                        mBinding.clpLayout.setImageBitmapSecure(bitmap);
                    }
                } catch (OutOfMemoryError|Exception e) {
                    e.printStackTrace();
                }
            }
            // On failure nothing is loaded and photoPath keeps the intent value.
            @Override
            public void onError(Throwable e) {

            }
        });

        cropAdapter = new CropAdapter(this, selectedPhotos);
        cropAdapter.setOnItemClickListener(new CropAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Shape mode sends taps to setSelectData; every other mode goes to setSelectFData.
                if(PicturePickerHelper.CLIP_TITLE_SHAPE.equals(mTitle)){
                    setSelectData(position);
                }else{
                    setSelectFData(position);
                }
            }
        });
        mBinding.rvPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvPicture.setAdapter(cropAdapter);
    }

    private void setSelectData(int position) {
        if (selectedPhotos.size() > position) {
            mPosition=position;
            // The list position is used directly as the scale value, so position 0 restores the
            // scale 0 set in initData.
            mBinding.clpLayout.setScale(position);
        }
    }

    private void setSelectFData(int position) {
        if (selectedPhotos.size() > position) {
            // Every frame tap sets scale 102, including a tap on the blank entry.
            mBinding.clpLayout.setScale(102);
            if(position==0){
                mPosition=position;
                mBinding.clpLayout.setFrameBitmap(null);
            }else{
                // If decoding fails, mPosition keeps its earlier value and the tapped entry is
                // unselected, so the switch below reapplies the offsets of the frame chosen
                // before.
                try {
                    mBinding.clpLayout.setFrameBitmap(BitmapUtils.decodeBitmap(this,frames[position-1]));
                    mPosition=position;
                } catch (OutOfMemoryError|Exception e) {
                    e.printStackTrace();
                    System.gc();
                    selectedPhotos.get(position).setSelect(false);
                }
            }
            // Each frame has its own dp offsets, converted by dp2px. For example, position 6 uses
            // 40 dp for mFrameLeft and mFrameTop and 40, 40, 45 and 30 dp for setWithin. Position
            // 0 matches no case, so the last offsets stay in place.
            switch (mPosition){
                case 1:
                case 2:
                    mFrameLeft=mBinding.clpLayout.dp2px(18.0f);
                    mFrameTop=mBinding.clpLayout.dp2px(18.0f);
                    mBinding.clpLayout.setWithin(mBinding.clpLayout.dp2px(18.0f),
                            mBinding.clpLayout.dp2px(24.0f),
                            mBinding.clpLayout.dp2px(18.0f),
                            mBinding.clpLayout.dp2px(24.0f));
                    break;
                case 3:
                case 4:
                case 7:
                case 8:
                    mFrameLeft=0f;
                    mFrameTop=0f;
                    mBinding.clpLayout.setWithin(0,
                            0,
                            0,
                            0);
                    break;
                case 5:
                    mFrameLeft=mBinding.clpLayout.dp2px(12.0f);
                    mFrameTop=mBinding.clpLayout.dp2px(12.0f);
                    mBinding.clpLayout.setWithin(mBinding.clpLayout.dp2px(12.0f),
                            mBinding.clpLayout.dp2px(12.0f),
                            mBinding.clpLayout.dp2px(12.0f),
                            mBinding.clpLayout.dp2px(12.0f));
                    break;
                case 6:
                    mFrameLeft=mBinding.clpLayout.dp2px(40.0f);
                    mFrameTop=mBinding.clpLayout.dp2px(40.0f);
                    mBinding.clpLayout.setWithin(mBinding.clpLayout.dp2px(40.0f),
                            mBinding.clpLayout.dp2px(40.0f),
                            mBinding.clpLayout.dp2px(45.0f),
                            mBinding.clpLayout.dp2px(30.0f));
                    break;
            }

        }
    }

    /**
     * A field rather than a local, so it keeps the last bitmap built by any onNext call.
     */
    Bitmap bmp=null;
    public void onNext() {
        // These modes crop the visible region as it is and always save it, whatever mPosition
        // holds.
        if(PicturePickerHelper.CLIP_TITLE_BG.equals(mTitle)||PicturePickerHelper.CLIP_TITLE_HAND.equals(mTitle)||PicturePickerHelper.CLIP_TITLE_HEAD.equals(mTitle)
                ){//背景剪切
            try {
                bmp=mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH());
                // The file name carries the current time in milliseconds. If saving fails, a toast
                // is shown and the screen stays open so the user can retry.
                BitmapUtils.saveBitmap(bmp, FileUtil.INSTANCE.getCachePath()+"bg_"+System.currentTimeMillis()+".png", new OnSavePictureListener() {
                    @Override
                    public void onSaveFile(boolean isSuccess, String path) {
                        if (isSuccess) {
                            Intent intent = new Intent();
                            intent.putExtra("picture", path);
                            setResult(PicturePickerHelper.REQUEST_CORP_CODE, intent);
                            finish();
                        }else{
                            ToastUtil.INSTANCE.showShort("剪切失败");
                        }
                    }
                });
            } catch (OutOfMemoryError|Exception e) {
                e.printStackTrace();
                System.gc();
                ToastUtil.INSTANCE.showShort("剪切失败");
            }
        }else{
            isClipRound=mPosition!=0;
            try {
                if(PicturePickerHelper.CLIP_TITLE_SHAPE.equals(mTitle)){
                    // Positions 1–3 give a plain crop, 4–6 round the corners by 10, 7 gives a
                    // circle, and 8–9 round the corners by half the crop width. Position 0 matches
                    // no case.
                    switch (mPosition){
                        case 1:
                        case 2:
                        case 3:
                            bmp=mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH());
                            break;
                        case 4:
                        case 5:
                        case 6:
                            bmp=BitmapUtils.getRoundedCornerBitmap( mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH()),10f);
                            break;
                        case 7:
                            bmp=BitmapUtils.getCircleBitmap(mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH()));
                            break;
                        case 8:
                        case 9:
                            // For example, a 600 px wide crop gets a corner radius of 300.
                            bmp=BitmapUtils.getRoundedCornerBitmap( mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH()),mBinding.clpLayout.getCropW()/2);
                            break;
                    }
                }else{
                    // With the blank frame entry (0), bmp is left as it is, and the isClipRound
                    // check below returns the photo path instead.
                    if(mPosition!=0){
                        bmp= BitmapUtils.addFrame(this, mBinding.clpLayout.clip(mBinding.clpLayout.getCropX(),mBinding.clpLayout.getCropY(),mBinding.clpLayout.getCropW(),mBinding.clpLayout.getCropH()),
                                frames[mPosition -1],mFrameLeft,mFrameTop);
                    }
                }
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
                ToastUtil.INSTANCE.showShort("剪切失败");
            }

            // 原图不需要裁剪结果
            if(bmp==null && isClipRound){
                return;
            }
            // The launching intent is reused as result data, so its mTitle and photoPath extras go
            // back along with "picture".
            Intent intent = getIntent();
            //原图
            if(!isClipRound){
                // photoPath here is the compressed file when compression succeeded, otherwise the
                // path the caller passed in.
                intent.putExtra("picture", photoPath);
                setResult(PicturePickerHelper.REQUEST_CORP_CODE, intent);
                finish();
            }else{
                // The caller receives the new cache file only after the save callback reports
                // success.
                BitmapUtils.saveBitmap(bmp, FileUtil.INSTANCE.getCachePath()+"ic_"+System.currentTimeMillis()+".png", new OnSavePictureListener() {
                    @Override
                    public void onSaveFile(boolean isSuccess, String path) {
                        if (isSuccess) {
                            intent.putExtra("picture", path);
                            setResult(PicturePickerHelper.REQUEST_CORP_CODE, intent);
                            finish();
                        }else{
                            ToastUtil.INSTANCE.showShort("剪切失败");
                        }
                    }
                });
            }
        }
    }
}
