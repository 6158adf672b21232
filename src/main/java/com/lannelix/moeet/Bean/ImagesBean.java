/*
 * Stores one path string, which only setPath ever assigns.
 */
package com.lannelix.moeet.Bean;

/**
 * One image of a post: its path on the upload host.
 */
public class ImagesBean {

    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
