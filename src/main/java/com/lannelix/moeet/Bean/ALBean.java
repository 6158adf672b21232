/*
 * Holds the server's answer to an Alipay diamond order through plain getters and setters.
 * HuiYuanActivity passes data, the signed order string, to PayUtils.payAlipayClient.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;

/**
 * A diamond order to pay by Alipay: the order's id and the signed order string.
 */
public class ALBean implements Serializable {

    private String order_id;
    private String data;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
