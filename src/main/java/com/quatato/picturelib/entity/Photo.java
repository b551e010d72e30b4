package com.quatato.picturelib.entity;

/**
 * A picture of the device's media store, as the picker grid lists it.
 */
public class Photo {

    private long id;
    private String path;

    public Photo(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
