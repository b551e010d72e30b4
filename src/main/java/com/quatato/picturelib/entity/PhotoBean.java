/*
 * Mutable bean for one strip tile, built with no arguments: path starts null, select false and rid
 * 0, so callers set path or rid afterwards.
 */
package com.quatato.picturelib.entity;

/**
 * One tile of a thumbnail strip: a picture file (path) or a drawable (rid), and whether it is
 * chosen.
 */
public class PhotoBean {

    private String path;
    private boolean select;
    private int rid;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}
