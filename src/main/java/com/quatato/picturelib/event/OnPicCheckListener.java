package com.quatato.picturelib.event;

import com.quatato.picturelib.entity.Photo;

/**
 * Asked before a photo of the grid changes its check; returning false keeps it as it was.
 */
public interface OnPicCheckListener {

    /**
     * @param selectedItemCount the number of checked photos the tap would leave
     */
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
