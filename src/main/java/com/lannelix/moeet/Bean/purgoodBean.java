/*
 * PayUtils copies every string field except order_id one to one into WeChat's PayReq, so each
 * value must arrive exactly as the server returned it. Being Serializable, an order can be passed
 * in an Intent extra.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A diamond order to pay by WeChat: the order's id and the signed fields WeChat's PayReq takes (packageX is
 * its "package").
 */
public class purgoodBean implements Serializable {

    /**
     * Not part of PayReq; PayUtils never reads it.
     */
    private String order_id;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text and handed to PayReq.timeStamp as is, with no parsing here.
     */
    private String timestamp;
    /**
     * Named packageX because package is a Java keyword and can't be a field name; it fills
     * PayReq.packageValue.
     */
    private String packageX;
    private String sign;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
