/*
 * Pairs two strings, token and path, as mutable serializable fields with no checks.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * An upload token and the key prefix the uploaded files go under.
 */
public class ImageTokenBean implements Serializable {

    /**
     * Both start null until set; the getters return them unchanged.
     */
    private String token;
    private String path;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
