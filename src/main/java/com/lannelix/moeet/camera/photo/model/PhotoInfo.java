/*
 * Mutable bean that PhotoLoader fills from the media store and PhotoSelectorActivity ticks.
 * Because it is Serializable, lists of it can travel in Intent extras, which is how the picker
 * receives and returns the chosen photos.
 */
package com.lannelix.moeet.camera.photo.model;

import java.io.Serializable;

/**
 * One photo of the picker, the grid and the preview: its file path, its size when known, and the
 * picker's check state.
 */
public class PhotoInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String originalPath;
    private int width;
    private int height;
    /**
     * PhotoSelectorActivity recomputes this from its selected list each time photos load.
     */
    private boolean checked;
    private boolean enabled = true;
    private boolean album = true;//来自相册，false为相机拍摄
    private boolean takePhoto;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Reads the height field.
     */
    public int getHegith() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public boolean isTakePhoto() {
        return takePhoto;
    }
}
