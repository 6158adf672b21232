/*
 * Holds three mutable strings with getters and setters; instances are serializable.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * What a WeChat or QQ sign-in hands back: the platform's user id (openId), union id and access token.
 */
public class ThirdLoginBean implements Serializable {

    /**
     * userID, unionid and token are independent: none is derived from another, and each stays null
     * until its setter runs.
     */
    private String userID;
    private String unionid;
    private String token;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
