package com.quatato.picturelib.utils;

import android.Manifest;

public class PermissionsConstant {

    /**
     * Reading the photos and writing the picked or clipped copies.
     */
    public static final String[] PERMISSIONS_EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
