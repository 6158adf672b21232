/*
 * Exposes six read-only values: three strings and three ints.
 */
package com.lannelix.moeet.Bean;

/** A row of a ranking (v1/user/user-like-rank): the user, their place, their likes and dress sales. */
public class GoodRankBean {

    /**
     * With no setters and no constructor, a new instance reads null for the strings and 0 for
     * rank, liked and sales.
     */
    private String id;
    private String nick_name;
    private String avatar;
    private int rank;
    private int liked;
    private int sales;

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRank() {
        return rank;
    }

    public int getLiked() {
        return liked;
    }

    public int getSales() {
        return sales;
    }
}
