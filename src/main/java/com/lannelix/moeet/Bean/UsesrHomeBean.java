/*
 * A plain data holder with one field, one getter and one setter per value, and no checks or logic.
 * Field names are in snake case and the accessors keep them (getNick_name), so renaming a field
 * also changes the key that any name-matching parser would look for. It is Serializable, so a
 * whole page can travel in an Intent or Bundle extra. Because no serialVersionUID is declared,
 * Java derives one from the class's shape, so adding or removing a field makes previously
 * serialized copies unreadable.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * Another user's page as get-user-home answers it; id and is_vip come as numeric strings.
 */
public class UsesrHomeBean implements Serializable {

    /**
     * Kept as text. Any caller that needs a number must parse it, and Integer.parseInt throws if
     * the value is null or not digits. The String fields below stay null until set, so check them
     * before display.
     */
    private String id;
    private String unique_id;
    private String nick_name;
    private String alias;
    private String avatar;
    private String introduce;
    private String design_img;
    private String show_img;
    private String source;
    private String head_tag;
    private String nameplate;
    /**
     * A String, unlike VipInfoBean's int is_vip, so compare it as text with equals rather than
     * with == or a number.
     */
    private String is_vip;
    /**
     * The int fields default to 0 when nothing sets them, so a 0 here cannot be told apart from a
     * value that never arrived.
     */
    private int gender;
    private int level;
    private int fans;
    private int follower;
    private int liked;
    /**
     * These flags are held as ints, not booleans, and nothing in this class limits them to 0 or 1,
     * so readers should compare them against numbers.
     */
    private int is_follow;
    private int is_friends;
    private int is_shop;
    private int is_black;
    private int is_shield;
    private int is_forbid;
    private int is_locked;
    private int is_reject_friends;

    public String getId() {
        return id;
    }

    /**
     * The setters store what they are given as is, with no trimming or validation, and null is
     * kept.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDesign_img() {
        return design_img;
    }

    public void setDesign_img(String design_img) {
        this.design_img = design_img;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHead_tag() {
        return head_tag;
    }

    public void setHead_tag(String head_tag) {
        this.head_tag = head_tag;
    }

    public String getNameplate() {
        return nameplate;
    }

    public void setNameplate(String nameplate) {
        this.nameplate = nameplate;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_friends() {
        return is_friends;
    }

    public void setIs_friends(int is_friends) {
        this.is_friends = is_friends;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public int getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(int is_locked) {
        this.is_locked = is_locked;
    }

    public int getIs_reject_friends() {
        return is_reject_friends;
    }

    public void setIs_reject_friends(int is_reject_friends) {
        this.is_reject_friends = is_reject_friends;
    }
}
