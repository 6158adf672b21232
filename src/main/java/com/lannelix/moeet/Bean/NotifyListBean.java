/*
 * Holds three mutable strings with getters and setters; instances are serializable but declare no
 * serialVersionUID.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A notice: its title picture and the picture it opens.
 */
public class NotifyListBean implements Serializable {

    private String title_img;
    private String content_img;
    /**
     * create_time is plain text, so sorting instances by it compares characters; for example "9"
     * sorts after "10".
     */
    private String create_time;

    public String getTitle_img() {
        return title_img;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    public String getContent_img() {
        return content_img;
    }

    public void setContent_img(String content_img) {
        this.content_img = content_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
