/*
 * Carries a login token and loginId with an integer is_design value as a plain mutable holder.
 */
package com.lannelix.moeet.Bean;

public class TokenBean {
    private int is_design;
    private String loginId;
    private String token;

    /**
     * Arguments come as token, loginId, is_design, which is not the field order, so check call
     * sites.
     */
    public TokenBean(String token, String loginId, int is_design){
        this.token = token;
        this.loginId = loginId;
        this.is_design=is_design;
    }

    public int getIs_design() {
        return is_design;
    }

    public void setIs_design(int is_design) {
        this.is_design = is_design;
    }

    /**
     * Leaves both strings null and is_design 0 until the setters run.
     */
    public TokenBean() {
    }

    public String getToken() {
        return token;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
