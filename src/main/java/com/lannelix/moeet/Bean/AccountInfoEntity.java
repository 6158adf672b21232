/*
 * Serializable record of one account's profile, counters and flags, with every field private and
 * no accessors in the class.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

public class AccountInfoEntity implements Serializable{

    /**
     * Follow-status codes, numbered out of declaration order: BOTH is 2 and FROM is 3.
     */
    public static final int FOLLOW_STATUS_NONE =0;
    public static final int FOLLOW_STATUS_TO =1;
    public static final int FOLLOW_STATUS_FROM =3;
    public static final int FOLLOW_STATUS_BOTH =2;

    private String username;
    private String password;
    private String mobile;
    private String avatarUrl;
    private String signature;
    private String pd;
    private String sex;
    private String fishAge;
    private int status;
    private String nick;
    private long created;
    private long modified;
    private String inviteCode;
    private String inviteSource;
    private Integer binding;
    private int score;
    private int followedNum;
    private int followingNum;
    private String shopText;
    private String earnText;
    private int follow;
}
