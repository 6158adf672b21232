/*
 * Gson fills code and msg from the matching JSON keys. getData here is always null, and BaseBean
 * overrides it.
 */
package com.lannelix.moeet.baselib.mvpbase.baseImpl;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer {"code":200,"msg":"...","data":...}: getCode() is the status ("200" is
 * success), getMsg() the message.
 */
public class ValueHolder {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        // A null msg becomes an empty string.
        return msg == null ? "" : msg;
    }

    public Object getData() {
        return null;
    }
}
