/*
 * Stores two separate ids plus a name and an avatar as mutable, serializable strings with no
 * logic.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A group's name and avatar, looked up by its chat-group id (im_group_id).
 */
public class GroupBean implements Serializable {

    /**
     * group_id and im_group_id are independent: setting one leaves the other unchanged, and both
     * start null.
     */
    private String group_id;
    private String im_group_id;
    private String name;
    private String avatar;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
