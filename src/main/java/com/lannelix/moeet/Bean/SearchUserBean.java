/*
 * Holds three mutable strings, id, nick_name and avatar, and is serializable.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A user found by ID; id is a numeric string.
 */
public class SearchUserBean implements Serializable {

    /**
     * id is stored as a string, so numeric comparisons need parsing, and Integer.parseInt on null
     * throws NumberFormatException.
     */
    private String id;
    private String nick_name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
