/*
 * Serializable description of one image page in a post: its URL, its pixel size, a cover flag, two
 * link URLs and an album flag. CatchesPostEntity keeps a list of these as its page.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class CatchesPageEntity implements Serializable {
    /**
     * The getter is isCover() and the setter is setCover(), so bean-style access sees a property
     * named "cover".
     */
    private boolean isCover;
    private String imageUrl;
    /**
     * Width and height are taken as given, with no range check; the no-arg constructor leaves both
     * at 0.
     */
    private int width;
    private int height;
    /**
     * The snake_case name produces the accessors getLink_url and setLink_url.
     */
    private String link_url;
    private String dynamicUrl;
    private boolean album;

    public CatchesPageEntity() {
    }

    public CatchesPageEntity(boolean isCover, String imageUrl, int width, int height, String link_url, String dynamicUrl, boolean album) {
        this.isCover = isCover;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.link_url = link_url;
        this.dynamicUrl = dynamicUrl;
        this.album = album;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public boolean isAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }
}
