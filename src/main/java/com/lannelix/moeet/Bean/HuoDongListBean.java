/*
 * Holds three mutable strings with getter and setter pairs; instances are serializable.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * An activity in the activity centre.
 */
public class HuoDongListBean implements Serializable {

    private String id;
    private String image;
    /**
     * create_time is kept as text, so ordering instances by it compares strings unless callers
     * parse the values first.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
