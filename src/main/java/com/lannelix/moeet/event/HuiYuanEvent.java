/*
 * Holds the UserInfoBean it was built with and returns that same reference from getUserInfo; the
 * field is final.
 */
package com.lannelix.moeet.event;

import com.lannelix.moeet.Bean.UserInfoBean;

/**
 * Posted when VIP is granted, with the user's info as the server now has it.
 */
public class HuiYuanEvent {

    private final UserInfoBean userInfo;

    public HuiYuanEvent(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
