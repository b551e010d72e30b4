/*
 * newInstance stores the picker's options in the arguments. onCreate reads the column count, the
 * GIF switch and the paths chosen earlier, and builds the PhotoGridAdapter. onViewCreated sets up
 * the toolbar and the grid, then fills the grid straight from loadPhotos on the main thread. The
 * adapter owns the selection; the done button copies its selected paths into the result and closes
 * the host activity. getPhotoGridAdapter gives the host access to the same adapter.
 */
package com.quatato.xmini.ui.edit.page;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quatato.picturelib.adapter.PhotoGridAdapter;
import com.quatato.picturelib.entity.Photo;
import com.quatato.xmini.databinding.FragmentPictureBinding;
import com.quatato.xmini.ui.edit.PicturePickerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's photo grid: the pictures of the device's media store, newest first. "完成" hands the
 * checked paths back to the caller of the picker as SELECTED_PHOTOS with RESULT_OK.
 */
public class PictureFragment extends Fragment {

    private FragmentPictureBinding mBinding;
    private PhotoGridAdapter photoGridAdapter;
    /**
     * Used for the GridLayoutManager and also passed to the adapter, so both work from the same
     * value.
     */
    private int column;
    private boolean showGif;

    /**
     * showCamera and preview are kept for the picker's options; the grid offers neither.
     */
    public static PictureFragment newInstance(boolean showCamera, boolean showGif, boolean preview, int column,
                                              int maxCount, ArrayList<String> originalPhotos) {
        Bundle args = new Bundle();
        args.putBoolean(PicturePickerHelper.EXTRA_SHOW_CAMERA, showCamera);
        args.putBoolean(PicturePickerHelper.EXTRA_SHOW_GIF, showGif);
        args.putBoolean(PicturePickerHelper.EXTRA_PREVIEW_ENABLED, preview);
        args.putInt(PicturePickerHelper.EXTRA_GRID_COLUMN, column);
        args.putInt(PicturePickerHelper.EXTRA_MAX_COUNT, maxCount);
        args.putStringArrayList(PicturePickerHelper.EXTRA_ORIGINAL_PHOTOS, originalPhotos);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // When a key is absent these fall back to PicturePickerHelper.DEFAULT_COLUMN_NUMBER and no
        // GIFs.
        column = args.getInt(PicturePickerHelper.EXTRA_GRID_COLUMN, PicturePickerHelper.DEFAULT_COLUMN_NUMBER);
        showGif = args.getBoolean(PicturePickerHelper.EXTRA_SHOW_GIF, false);
        photoGridAdapter = new PhotoGridAdapter(requireContext(),
                args.getStringArrayList(PicturePickerHelper.EXTRA_ORIGINAL_PHOTOS), column);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPictureBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.toolbar.setTitle("选择图片");
        // Leaving by the toolbar sets no result, so the caller gets Android's default
        // RESULT_CANCELED.
        mBinding.toolbar.setLeftOnClick(v -> requireActivity().onBackPressed());
        mBinding.toolbar.setRightText1("完成");
        mBinding.toolbar.setRight1OnClick(v -> {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS,
                    new ArrayList<>(photoGridAdapter.getSelectedPhotos()));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        });
        mBinding.rvPhotos.setLayoutManager(new GridLayoutManager(requireContext(), column));
        mBinding.rvPhotos.setAdapter(photoGridAdapter);
        // The media query runs here on the main thread, so the grid is filled before it is first
        // drawn.
        photoGridAdapter.setPhotos(loadPhotos());
    }

    public PhotoGridAdapter getPhotoGridAdapter() {
        return photoGridAdapter;
    }

    /**
     * JPEG and PNG pictures of the media store (and GIF when asked for), newest first.
     */
    private List<Photo> loadPhotos() {
        List<Photo> photos = new ArrayList<>();
        String mime = MediaStore.Images.Media.MIME_TYPE + "=?";
        // The number of placeholders must match args. Without GIFs the selection is "mime_type=?
        // or mime_type=?" with jpeg and png; with GIFs a third "or mime_type=?" pairs with
        // image/gif.
        String selection = mime + " or " + mime + (showGif ? " or " + mime : "");
        String[] args = showGif ? new String[]{"image/jpeg", "image/png", "image/gif"} : new String[]{"image/jpeg", "image/png"};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor from the resolver gives an empty grid instead of an error.
            if (cursor == null) {
                return photos;
            }
            // DATA is the only column asked for; it holds each picture's file path, which becomes
            // the Photo.
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(data)));
            }
        }
        return photos;
    }
}
