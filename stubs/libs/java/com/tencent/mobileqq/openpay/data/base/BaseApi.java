// Stand-in for QQ Wallet's open-pay SDK (not available here; billing is not rebuilt): a request to the QQ app.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {

    public String appId;

    public abstract boolean checkParams();
}
