/*
 * Carries an order id and ten request fields as mutable strings with getter and setter pairs and
 * no logic. Because sig is stored rather than computed, setting any other field after it leaves
 * sig as it was, so callers keep the values consistent themselves. It is Serializable with no
 * declared serialVersionUID.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A diamond order to pay by QQ Wallet: the order's id and the signed fields QQ's PayApi takes.
 */
public class QQgoodBean implements Serializable {

    private String order_id;
    private String appId;
    private String bargainorId;
    private String tokenId;
    private String pubAcc;
    private String pubAccHint;
    private String nonce;
    /**
     * timeStamp and nonce are kept exactly as passed; nothing here fills or refreshes them.
     */
    private String timeStamp;
    private String sigType;
    private String sig;
    /**
     * amount is text, so a value such as "6.00" must be parsed before any arithmetic; parsing null
     * or a malformed string throws NumberFormatException.
     */
    private String amount;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBargainorId() {
        return bargainorId;
    }

    public void setBargainorId(String bargainorId) {
        this.bargainorId = bargainorId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getPubAcc() {
        return pubAcc;
    }

    public void setPubAcc(String pubAcc) {
        this.pubAcc = pubAcc;
    }

    public String getPubAccHint() {
        return pubAccHint;
    }

    public void setPubAccHint(String pubAccHint) {
        this.pubAccHint = pubAccHint;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSigType() {
        return sigType;
    }

    public void setSigType(String sigType) {
        this.sigType = sigType;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
