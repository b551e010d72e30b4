/*
 * Holds the runtime permission set the picture library requests, chosen once when the class loads
 * by the running SDK level, so callers pass one array to both the check and the request.
 */
package com.quatato.picturelib.utils;

import android.Manifest;
import android.os.Build;

public class PermissionsConstant {

    /**
     * Reading the photos and writing the picked or clipped copies; from Android 13 on, the storage
     * permissions are no longer granted and reading photos is asked for on its own.
     */
    public static final String[] PERMISSIONS_EXTERNAL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
