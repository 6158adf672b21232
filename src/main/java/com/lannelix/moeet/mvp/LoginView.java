/*
 * A single callback that receives the signed-in account's bean and which platform it came from.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.ThirdLoginBean;

/**
 * Receives what a WeChat or QQ sign-in hands back (PlatformLoginUtils), with the platform's type.
 */
public interface LoginView {

    void setThirdLoginInfo(ThirdLoginBean thirdLoginBean, String type);
}
