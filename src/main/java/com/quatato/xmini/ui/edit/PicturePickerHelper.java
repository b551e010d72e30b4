/*
 * Gives callers one entry point to the photo picker and holds the shared extra keys, request codes
 * and clip-mode titles. builder() returns a PhotoPickerBuilder that collects options in a Bundle.
 * Each start overload first asks for storage permission through getPermission and, once it is
 * granted, launches PicturePickerActivity for result with the intent from getIntent. On denial it
 * checks the storage permissions again and, if they are still missing, offers the app settings
 * screen. The CLIP_TITLE_* strings serve both as toolbar titles and as mode keys in
 * PictureClipActivity.
 */
package com.quatato.xmini.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatato.picturelib.utils.PermissionsConstant;
import com.quatato.picturelib.utils.PermissionsUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 事项：这个类是提供给调用者使用
 */
public class PicturePickerHelper {

    /**
     * Fallbacks PicturePickerActivity uses when the intent has no max count or column extra.
     */
    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_COLUMN_NUMBER = 3;

    /**
     * Keys shared by the builder and PicturePickerActivity; a change on one side only makes the
     * picker quietly fall back to its defaults.
     */
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    public static final String EXTRA_GRID_COLUMN = "column";
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    //拍照、相册RequestCode
    public static final int REQUEST_CODE = 1001;
    //选择照片RequestCode
    public static final int REQUEST_SELECT_CODE = 1002;
    //背景剪切
    public static final int REQUEST_BG_CODE = 1003;
    //裁切
    public static final int REQUEST_CORP_CODE = 1004;
    /**
     * The request codes are distinct values from 1001 to 1005. PictureClipActivity uses
     * REQUEST_CORP_CODE both to start and as its result code.
     */
    public static final int REQUEST_CUT_CODE = 1005;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        /**
         * Each builder has one intent and one bundle. getIntent copies the bundle into the intent
         * on every call, so options set later appear on the next call.
         */
        private Intent mPickerIntent;
        private Bundle mPickerOptionsBundle;

        public PhotoPickerBuilder() {
            mPickerOptionsBundle = new Bundle();
            mPickerIntent = new Intent();
        }

        /**
         * 设置最大的图片选择数量
         *
         * @param maxCount 最大数
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setPhotoCount(int maxCount) {
            // Each setter writes one key into the bundle and returns the builder for chaining;
            // setting a key again overwrites its earlier value.
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, maxCount);
            return this;
        }

        /**
         * 设置图片选择的列数
         *
         * @param columnCount 列数
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            mPickerOptionsBundle.putInt(EXTRA_GRID_COLUMN, columnCount);
            return this;
        }

        /**
         * 设置是否显示Gif图片
         *
         * @param isShow ：是否显示Gif
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setShowGif(boolean isShow) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_GIF, isShow);
            return this;
        }

        /**
         * 设置是否显示相机
         *
         * @param isShow ：是否显示相机
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setShowCamera(boolean isShow) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
            return this;
        }

        /**
         * 初始化选择的图片集，主要用于预览时的初始化
         *
         * @param originalPhotos 原始的图片集合
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setSelected(ArrayList<String> originalPhotos) {
            // These are the paths PicturePickerActivity passes to its fragment as originalPhotos.
            // A null list is stored as null.
            mPickerOptionsBundle.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, originalPhotos);
            return this;
        }

        /**
         * 设置是否预览功能
         *
         * @param isPreview ：是否预览功能
         * @return PhotoPickerBuilder
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean isPreview) {
            mPickerOptionsBundle.putBoolean(EXTRA_PREVIEW_ENABLED, isPreview);
            return this;
        }

        /**
         * 使用指定选项启动相册
         *
         * @param activity 当前activity
         */
        public void start(final Activity activity) {
            // Uses REQUEST_CODE as the request code.
            start(activity, REQUEST_CODE);
        }

        /**
         * 使用指定选项启动相册
         */
        public void start(final Activity activity, final int requestCode) {
            // The launch happens inside the permission callback, so it runs only after the request
            // has finished.
            getPermission(activity, new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        activity.startActivityForResult(getIntent(activity), requestCode);
                    } else {
                        // Offers the settings screen only if PermissionsUtils still reports the
                        // storage permissions as missing.
                        if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * 使用指定选项启动相册
         */
        public void start(final Context context, final Fragment fragment, final int requestCode) {
            // The intent is built from the given context, but the result is delivered to the
            // fragment's onActivityResult.
            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        fragment.startActivityForResult(getIntent(context), requestCode);
                    } else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(), "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * 使用指定选项启动相册
         */
        public void start(final Context context, final Fragment fragment) {
            // Same as the overload above, fixed to REQUEST_CODE.
            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if (aBoolean) {
                        fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
                    } else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(), "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * 获取带配置的Intent
         *
         * @param context 当前Context
         * @return Intent
         */
        public Intent getIntent(Context context) {
            // Targets PicturePickerActivity and merges in all options set so far.
            mPickerIntent.setClass(context, PicturePickerActivity.class);
            mPickerIntent.putExtras(mPickerOptionsBundle);
            return mPickerIntent;
        }

    }

    /**
     * 获取存储权限
     */
    public static void getPermission(final Activity activity, final OnPermissionListener onPermissionListener) {
        try {
            // The activity is cast to FragmentActivity; if the cast or the request throws, the
            // error is only printed and the listener is never called.
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            // RxPermissions emits one Boolean, which is true only if every requested permission is
            // granted.
            rxPermissions.request(PermissionsConstant.PERMISSIONS_EXTERNAL)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // A null listener is allowed; the result is then dropped.
                            if (onPermissionListener != null) {
                                onPermissionListener.accept(granted);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPermissionListener {
        void accept(Boolean aBoolean);
    }

    //剪切标题
    public static final String CLIP_TITLE_BG="背景剪切";
    /**
     * PictureClipActivity compares its mTitle with these strings using equals and also shows that
     * title in its toolbar, so a caller must pass one of them exactly.
     */
    public static final String CLIP_TITLE_HAND="手帐本封面";
    public static final String CLIP_TITLE_SHAPE="剪形状";
    public static final String CLIP_TITLE_FRAME="加相框";
    public static final String CLIP_TITLE_HEAD="剪切头像";

}
