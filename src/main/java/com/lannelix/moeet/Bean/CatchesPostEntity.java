/*
 * Serializable body of one post. It holds free text, a list of page images, GPS info, a
 * CatchDetails, listing-style text fields, int tags and a qrcode flag. Every field has a getter
 * and setter, and type starts as "post".
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

public class CatchesPostEntity implements Serializable {
    private String content;
    /**
     * The no-arg constructor keeps "post". The full constructor overwrites it with its argument,
     * even when that argument is null.
     */
    private String type = "post";
    /**
     * The list is stored by reference in both the constructor and setPage.
     */
    private List<CatchesPageEntity> page;
    private CatchesGpsInfoEntity gpsInfoEntity;
    private String identify;
    private String channel;
    private int yuhuoType;
    private String title;
    /**
     * Price is free text, and no numeric check is made here.
     */
    private String price;
    private String desc;
    private int oldth;
    private String toolType;
    private String contactTel;
    private int tagTool;

    private String fishingSkillInput ;//钓技
    private String applyHot ;
    private CatchDetails catchDetails;
    private boolean qrcode;

    /**
     * Leaves type as "post", the other objects null, the ints 0 and qrcode false.
     */
    public CatchesPostEntity() {
    }

    /**
     * Takes 18 arguments in field order. Several String parameters sit side by side, so a swapped
     * argument still compiles.
     */
    public CatchesPostEntity(String content, String type, List<CatchesPageEntity> page, CatchesGpsInfoEntity gpsInfoEntity, String identify, String channel, int yuhuoType, String title, String price, String desc, int oldth, String toolType, String contactTel, int tagTool, String fishingSkillInput, String applyHot, CatchDetails catchDetails, boolean qrcode) {
        this.content = content;
        this.type = type;
        this.page = page;
        this.gpsInfoEntity = gpsInfoEntity;
        this.identify = identify;
        this.channel = channel;
        this.yuhuoType = yuhuoType;
        this.title = title;
        this.price = price;
        this.desc = desc;
        this.oldth = oldth;
        this.toolType = toolType;
        this.contactTel = contactTel;
        this.tagTool = tagTool;
        this.fishingSkillInput = fishingSkillInput;
        this.applyHot = applyHot;
        this.catchDetails = catchDetails;
        this.qrcode = qrcode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CatchesPageEntity> getPage() {
        return page;
    }

    public void setPage(List<CatchesPageEntity> page) {
        this.page = page;
    }

    public CatchesGpsInfoEntity getGpsInfoEntity() {
        return gpsInfoEntity;
    }

    public void setGpsInfoEntity(CatchesGpsInfoEntity gpsInfoEntity) {
        this.gpsInfoEntity = gpsInfoEntity;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getYuhuoType() {
        return yuhuoType;
    }

    public void setYuhuoType(int yuhuoType) {
        this.yuhuoType = yuhuoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOldth() {
        return oldth;
    }

    public void setOldth(int oldth) {
        this.oldth = oldth;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public boolean isQrcode() {
        return qrcode;
    }

    public void setQrcode(boolean qrcode) {
        this.qrcode = qrcode;
    }

    public int getTagTool() {
        return tagTool;
    }

    public void setTagTool(int tagTool) {
        this.tagTool = tagTool;
    }

    public String getFishingSkillInput() {
        return fishingSkillInput;
    }

    public void setFishingSkillInput(String fishingSkillInput) {
        this.fishingSkillInput = fishingSkillInput;
    }

    public String getApplyHot() {
        return applyHot;
    }

    public void setApplyHot(String applyHot) {
        this.applyHot = applyHot;
    }

    public CatchDetails getCatchDetails() {
        return catchDetails;
    }

    public void setCatchDetails(CatchDetails catchDetails) {
        this.catchDetails = catchDetails;
    }
}
