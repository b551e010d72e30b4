/*
 * Panel listing saved cut-out pictures in a four-column grid, read straight from the folder that
 * FileUtil names. onCreate builds the adapter and loads the folder once, and setCutPictureList can
 * be called again to reload it. Picks go to EditMenuCutPictureListener while the panel stays open,
 * unlike the grid picks of the other panels.
 */
package com.quatato.xmini.widget.edit;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.xmini.R;
import com.quatato.xmini.listener.EditMenuCutPictureListener;
import com.quatato.xmini.ui.edit.adapter.HandbookCutAdapter;
import com.quatato.xmini.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditFrontCutView extends EditFrontBaseView {
    RecyclerView rvPicture;
    HandbookCutAdapter cutAdapter;
    EditMenuCutPictureListener listener;

    public void setListener(EditMenuCutPictureListener listener) {
        this.listener = listener;
    }


    public EditFrontCutView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvPicture = findViewById(R.id.rv_picture);
        cutAdapter = new HandbookCutAdapter();
        cutAdapter.setCallback(new HandbookCutAdapter.CutPictureCallback() {
            @Override
            public void onFreeCutClick() {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onFreeCutClick();
                }
            }

            @Override
            public void onPictureClick(String localPath) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onCutPictureClick(localPath);
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvPicture.setLayoutManager(layoutManager);
        rvPicture.setAdapter(cutAdapter);
        // Loading here covers the first fill, because a setCutPictureList call made before
        // onCreate finds no adapter and drops its list.
        setCutPictureList();
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_cut;
    }

    public void setCutPictureList() {
        List<String> list = getAllDataFilePath(FileUtil.INSTANCE.getCutPicturePath());
        // An empty string is put at position 0, so the files start at position 1. With three files
        // in the folder, the adapter receives four entries.
        list.add(0, "");
        if (ObjectUtil.isNotNull(cutAdapter)) {
            cutAdapter.setData(list);
        }
    }

    public ArrayList<String> getAllDataFilePath(String folderPath) {
        ArrayList<String> filePathList = new ArrayList<String>();
        File file = new File(folderPath);
        // listFiles returns null when the path is not a directory or cannot be read, and that case
        // yields an empty list rather than an error.
        File[] files = file.listFiles();

        if (ObjectUtil.isNull(files)) {
            return filePathList;
        }

        for (File fileIndex : files) {
            // Only regular files are kept, subfolders are skipped rather than searched, and the
            // order is whatever listFiles returns.
            if (fileIndex.isFile()) {
                Log.e("xxx", "文     件：" + fileIndex.getPath());
                filePathList.add(fileIndex.getPath());
            }
        }

        return filePathList;
    }
}
