/*
 * Holds the fields of one Dongtai as plain get and set pairs, with no logic linking them. liked
 * and comments are strings while the is_ fields, gender, privacy and the coordinates are numbers,
 * so callers convert types themselves. It is Serializable and is held inside both DongTaiXQBean
 * and SearchAllBean, so a change to its fields also changes what those two write when serialized.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post as the server sends it; type marks section rows in search results and is not sent.
 */
public class Dongtai implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
     * removing a field here makes copies serialized earlier fail with InvalidClassException.
     */
    private String id;
    private String user_id;
    private String nick_name;
    private String avatar;
    private String content;
    private String position;
    private String create_time;
    /**
     * images starts null; getImages hands back the stored list, not a copy, so edits made through
     * it change this object.
     */
    private List<String> images;
    /**
     * liked and comments are strings even though is_liked beside them is an int; a liked of "12"
     * must be parsed to 12 before adding one, and parsing null throws NumberFormatException.
     */
    private String liked;
    private int is_liked;
    private int is_follow;
    private int is_top;
    private int is_collection;
    private String comments;
    private int gender;
    private int is_vip;
    private int privacy;
    /**
     * longitude and latitude default to 0.0 when never set, so a stored 0.0 cannot by itself be
     * told apart from an unset value.
     */
    private double longitude;
    private double latitude;
    /**
     * type is a free string with no check against any fixed set of values, and it is null until
     * setType runs.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
