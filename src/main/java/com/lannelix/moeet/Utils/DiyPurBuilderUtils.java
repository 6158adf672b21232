/*
 * All state is static, so only one purchase is held at a time, and each Show overwrites every
 * value from the last one. Show clears pickedUri, so an image picked for an earlier purchase never
 * carries over, and setUriData must come after Show for the pick to belong to that purchase.
 */
package com.lannelix.moeet.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lannelix.moeet.Bean.DressDetailBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.TZDetails;
import com.lannelix.moeet.mvp.DongTaiActionHelper;

/**
 * The DIY purchase of what a post shows (a dress or a suit): Show keeps the purchase under way, and
 * the image picked for it (request 80) comes back through setUriData. Only the dress and suit detail
 * callbacks reach it, and no request in the app asks for those details.
 */
public class DiyPurBuilderUtils {
    /**
     * These fields are shared by every caller and keep the last Show's values until the next Show.
     */
    private static String loginId;
    private static String token;
    private static DongTaiActionHelper helper;
    private static Activity activity;
    private static int position;
    private static DressDetailBean dressDetail;
    private static ImageTokenBean imageToken;
    private static TZDetails tzDetails;
    private static Uri pickedUri;

    public static void Show(String loginId, String token, DongTaiActionHelper helper, Activity activity, int position,
                            DressDetailBean dressDetail, ImageTokenBean imageToken, TZDetails tzDetails) {
        DiyPurBuilderUtils.loginId = loginId;
        DiyPurBuilderUtils.token = token;
        DiyPurBuilderUtils.helper = helper;
        DiyPurBuilderUtils.activity = activity;
        DiyPurBuilderUtils.position = position;
        DiyPurBuilderUtils.dressDetail = dressDetail;
        DiyPurBuilderUtils.imageToken = imageToken;
        DiyPurBuilderUtils.tzDetails = tzDetails;
        pickedUri = null;
    }

    public static void setUriData(Intent data) {
        // Intent.getData is null when the result carries no URI, which leaves pickedUri null.
        pickedUri = data.getData();
    }
}
