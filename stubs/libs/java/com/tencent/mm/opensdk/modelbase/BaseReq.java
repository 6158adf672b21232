// Stand-in for WeChat's OpenSDK (not available here; billing is not rebuilt): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
