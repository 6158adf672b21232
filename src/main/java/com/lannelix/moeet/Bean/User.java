/*
 * Holds one account's data in 26 fields that are first filled only through a single constructor
 * taking all of them, then read or changed one at a time through getters and setters. Because that
 * constructor is the only way to build an instance, every field gets an explicit value up front,
 * and only id, as a boxed Long, can be null among the non-string fields. It is Serializable with a
 * fixed serialVersionUID, so its serialized form stays readable across changes that keep the
 * fields compatible.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * The local account that saved looks belong to (table USER).
 */
public class User implements Serializable {

    /**
     * Declared explicitly as 1, so the runtime does not derive a value from the class shape;
     * changing it makes users serialized earlier fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 1L;

    /**
     * id is a boxed Long, so it can be null, and unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private String accountId;
    private String nickName;
    private String avatarUrl;
    private String mobile;
    private boolean isVip;
    private boolean isDesign;
    /**
     * token and imPassword are plain strings returned as set, and serializing this object writes
     * them out along with every other field.
     */
    private String token;
    private String birthday;
    private String signature;
    private String inviteCode;
    private boolean isBind;
    private int gender;
    /**
     * created is a long stored exactly as passed; this class sets no unit for it.
     */
    private long created;
    private String imPassword;
    private String country;
    private String city;
    private String label;
    /**
     * level and status are ints stored as given, with no range check in the constructor or the
     * setters.
     */
    private int level;
    /**
     * diamonds, followedNum and followingNum are ints with no lower bound, so a negative value
     * passed in is kept as it is, and incrementing past 2147483647 wraps to a negative number.
     */
    private int diamonds;
    private int followedNum;
    private int followingNum;
    private String bubbleText;
    private String designImage;
    private String designIntro;
    private int status;

    /**
     * Parameters follow field declaration order exactly. Neighbours of the same type, such as
     * isVip and isDesign, or birthday, signature and inviteCode, compile just as well if swapped,
     * so a call passing (…, true, false, …) sets isVip true and isDesign false purely by position.
     * There is no no-argument constructor, so every instance must supply all 26 values.
     */
    public User(Long id, String accountId, String nickName, String avatarUrl, String mobile, boolean isVip, boolean isDesign, String token, String birthday, String signature, String inviteCode, boolean isBind, int gender, long created, String imPassword, String country, String city, String label, int level, int diamonds, int followedNum, int followingNum, String bubbleText, String designImage, String designIntro, int status) {
        this.id = id;
        this.accountId = accountId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.mobile = mobile;
        this.isVip = isVip;
        this.isDesign = isDesign;
        this.token = token;
        this.birthday = birthday;
        this.signature = signature;
        this.inviteCode = inviteCode;
        this.isBind = isBind;
        this.gender = gender;
        this.created = created;
        this.imPassword = imPassword;
        this.country = country;
        this.city = city;
        this.label = label;
        this.level = level;
        this.diamonds = diamonds;
        this.followedNum = followedNum;
        this.followingNum = followingNum;
        this.bubbleText = bubbleText;
        this.designImage = designImage;
        this.designIntro = designIntro;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public boolean getIsDesign() {
        return isDesign;
    }

    public void setIsDesign(boolean isDesign) {
        this.isDesign = isDesign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean getIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getFollowedNum() {
        return followedNum;
    }

    public void setFollowedNum(int followedNum) {
        this.followedNum = followedNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
    }

    public String getDesignImage() {
        return designImage;
    }

    public void setDesignImage(String designImage) {
        this.designImage = designImage;
    }

    public String getDesignIntro() {
        return designIntro;
    }

    public void setDesignIntro(String designIntro) {
        this.designIntro = designIntro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
