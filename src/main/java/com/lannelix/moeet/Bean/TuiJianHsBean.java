/*
 * Holds two id strings, a nick_name, an avatar, an introduce text and an int gender as mutable,
 * serializable fields with getter and setter pairs.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A recommended user: following them goes by huanxin_id (the chat id).
 */
public class TuiJianHsBean implements Serializable {

    private String id;
    /**
     * huanxin_id is separate from id; setting one never changes the other, and either may be null.
     */
    private String huanxin_id;
    private String nick_name;
    private String avatar;
    private String introduce;
    /**
     * gender starts at 0 and keeps whatever int is set, with no range check.
     */
    private int gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHuanxin_id() {
        return huanxin_id;
    }

    public void setHuanxin_id(String huanxin_id) {
        this.huanxin_id = huanxin_id;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
