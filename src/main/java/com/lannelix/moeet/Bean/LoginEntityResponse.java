/*
 * Serializable login result: a first-login flag, two token strings, an expiry kept as text, an
 * account list and a newAccount int, with no accessors.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

public class LoginEntityResponse implements Serializable{

    public static final int NEW_ACCOUNT_STATUS_SUCCESS =0;
    public static final int NEW_ACCOUNT_STATUS_FAIL =1;

    private boolean firstLogin;
    private String accessToken;
    private String refreshToken;
    private String expiresIn;
    private List<AccountInfoEntity> entities;
    private int newAccount;

}
