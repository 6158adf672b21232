// Stand-in for QQ Wallet's open-pay SDK (billing is not rebuilt, so the pay calls answer unpaid): a request to the QQ app.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {

    public String appId;

    public abstract boolean checkParams();
}
