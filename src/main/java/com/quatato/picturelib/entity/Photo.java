/*
 * Holds one picture's file path, which the grid uses to load the image and to track selection.
 */
package com.quatato.picturelib.entity;

/**
 * A picture of the device's media store, as the picker grid lists it.
 */
public class Photo {

    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
