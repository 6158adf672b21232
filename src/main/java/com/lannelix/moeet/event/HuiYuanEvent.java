// TEMP PLACEHOLDER owned by payquiz
package com.lannelix.moeet.event;

import com.lannelix.moeet.Bean.UserInfoBean;

public class HuiYuanEvent {

    public UserInfoBean getUserInfo() {
        return null;
    }
}
