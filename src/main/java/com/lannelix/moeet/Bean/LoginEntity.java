/*
 * Serializable login request holding a user name and password, with grantType preset to
 * "password".
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class LoginEntity implements Serializable{
    private String userName;
    private String password;
    private String grantType = "password";

}
