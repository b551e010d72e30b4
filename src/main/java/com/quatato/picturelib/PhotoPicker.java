/*
 * Shared constants: an extra key for GIF display and four integer codes for adding a frame and
 * clipping background, hand and head.
 */
package com.quatato.picturelib;

public class PhotoPicker {
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final int ADD_FRAME_CODE = 102;
    public static final int CLIP_BG_CODE = 100;
    public static final int CLIP_HAND_CODE = 101;
    public static final int CLIP_HEAD_CODE = 103;

}
