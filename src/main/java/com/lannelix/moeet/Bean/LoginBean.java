/*
 * Adds three read-only fields to those inherited from TokenBean; no setters are declared here.
 */
package com.lannelix.moeet.Bean;

/**
 * A sign-in's answer (password or WeChat/QQ): the session's token and loginId, plus the chat password, the
 * nickname and the user type (1 = profile complete, 0 = still to fill in).
 */
public class LoginBean extends TokenBean {

    /**
     * userType reads 0 until something fills it, since no method here assigns it.
     */
    private int userType;
    private String impassword;
    private String nick_name;

    public int getUserType() {
        return userType;
    }

    public String getImpassword() {
        return impassword;
    }

    public String getNick_name() {
        return nick_name;
    }
}
