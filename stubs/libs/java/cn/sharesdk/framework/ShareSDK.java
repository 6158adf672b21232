// Stand-in for ShareSDK's entry point (not served by any registry): hands out a sign-in platform (the
// WeChat and QQ ones sign in alike here; see Platform).
package cn.sharesdk.framework;

public class ShareSDK {

    /**
     * The name is ignored: never a Wechat or QQ instance, unlike ShareSDK.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
