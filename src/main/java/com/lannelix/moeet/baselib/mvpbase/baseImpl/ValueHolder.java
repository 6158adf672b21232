package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer {"code":200,"msg":"...","data":...}: getName() is the status ("200" is
 * success), getCode() the message.
 */
public class ValueHolder {

    @SerializedName("code")
    private String name;
    @SerializedName("msg")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public Object getData() {
        return null;
    }
}
