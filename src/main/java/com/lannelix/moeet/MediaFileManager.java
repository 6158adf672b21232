/*
 * Process-wide singleton that combines three jobs: loading images into ImageViews through Glide
 * with per-screen placeholder and error drawables, finding and creating storage directories, and
 * building file names from the device model, the current time and a random number. Every Glide
 * helper follows one pattern: a URL containing "gif" is loaded as an animated GIF with no options,
 * and anything else is centre-cropped without animation. The directory helpers read the Context
 * stored by init, so init must run before them, while the Glide and share helpers take their own
 * Context. It also holds one mutable selection id that callers set, read and clear.
 */
package com.lannelix.moeet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.lannelix.moeet.converter.AppStorage;
import com.lannelix.moeet.converter.ExternalStorage;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;

public class MediaFileManager implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Selection id kept on the singleton so separate screens can share it; it starts as the empty
     * string and is cleared back to it rather than to null.
     */
    private String harvestExploreSelectUUId = "";

    /**
     * Private, so SingletonHolder.instance is the only instance built through a constructor.
     */
    private MediaFileManager() {
    }

    public static MediaFileManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Java serialization calls this after reading an instance; returning the singleton discards
     * the deserialized copy and its field values, so only one live instance remains.
     */
    private Object readResolve() {
        return getInstance();
    }

    private Context mContext;

    /**
     * Stores the Context that every directory method passes to AppStorage.getStorageDirPath; until
     * this runs, those methods pass null.
     */
    public synchronized void init(Context context) {
        mContext = context;
    }

    /**
     * Shares the caller's title, text and site, with no links, image or comment.
     */
    public void initShareSdkPlatFrom(Context context, String title, String text, String site) {
        // A fresh OnekeyShare is built on each call; the callback is attached before show, so it
        // is in place when the share UI opens on the given Context.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // text是分享文本
        oks.setText(text);
        // site是分享此内容的网站名称
        oks.setSite(site);
        oks.setCallback(new ShareCallback());
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Inner class, so each instance keeps a reference to the enclosing singleton.
     */
    private class ShareCallback implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    }


    /**
     * 高清大图的占位默认返回
     */
    public void getDefaultGlideBigPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        // The GIF test is a substring match anywhere in the URL, not an extension check, so any
        // URL containing "gif" takes this branch; a null or empty URL falls to the static branch.
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            // Only the GIF load is inside the try, so an exception here is swallowed while one
            // from the static branch reaches the caller; GIFs also get no placeholder or crop.
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // dontAnimate skips the transition, and load_default_icon is shown both while loading
            // and on failure.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.load_default_icon).error
                    (R.drawable.load_default_icon)).into(imageView);
        }
    }

    /**
     * 高清大图的占位默认返回
     */
    public void getDefaultGlideBigColorPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow as the method above, but the placeholder and error image are a
            // ColorDrawable of one fixed colour instead of a drawable resource.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(new ColorDrawable(0xFFF8F8F8)).error(new
                    ColorDrawable(0xFFF8F8F8))).into(imageView);
        }
    }

    /**
     * 高清大图的占位默认返回
     */
    public void getDefaultGlideBigBlackColorPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Differs from the previous method only in the fixed colour used for placeholder and
            // error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(new ColorDrawable(0xFF2C2E33)).error(new
                    ColorDrawable(0xFF2C2E33))).into(imageView);
        }
    }

    public void getDefaultGlideCircleOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // These options add no circular transform; the image is centre-cropped, with
            // default_img as both placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.default_img).error(R.drawable.default_img)).into
                    (imageView);
        }
    }

    /**
     * 探策图片的占位默认返回
     */
    public void getDefaultGlideHarverstPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Uses defaul_harvert_icon for both placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_harvert_icon).error
                    (R.drawable.defaul_harvert_icon)).into(imageView);
        }
    }

    /**
     * 探策图片的占位默认返回，使用RGB_565解码
     */
    public void getDefaultGlideHarverstPictureOptionsBuilderDisallowHardwareConfig(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // PREFER_RGB_565 asks the decoder for 2 bytes per pixel instead of 4 when the image
            // has no alpha, so a 1000x1000 image takes about 2 MB rather than 4 MB;
            // disallowHardwareConfig keeps the bitmap in ordinary memory, so its pixels stay
            // readable and drawable on a software Canvas.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_harvert_icon).error
                    (R.drawable.defaul_harvert_icon).format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig()).into(imageView);
        }
    }

    /**
     * 探策图片的占位默认返回
     */
    public void getDefaultSingleGlideHarverstPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow, using the defaul_scale_harvert_icon drawable.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_scale_harvert_icon).error
                    (R.drawable.defaul_scale_harvert_icon)).into(imageView);
        }
    }

    /**
     * 技能图片的占位默认返回
     */
    public void getDefaultGlideSkillPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow, using defalt_skill_img for placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defalt_skill_img).error
                    (R.drawable.defalt_skill_img)).into(imageView);
        }
    }

    /**
     * 活动图片的占位默认返回
     */
    public void getDefaultGlideCampaintPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow, using defaul_campaint_icon for placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_campaint_icon).error
                    (R.drawable.defaul_campaint_icon)).into(imageView);
        }
    }

    /**
     * 活动的图片
     */

    public void getDefaultGlideCampaintTranslatePictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Applies exactly the same options as getDefaultGlideCampaintPictureOptionsBuilder.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_campaint_icon).error
                    (R.drawable.defaul_campaint_icon)).into(imageView);
        }
    }

    /**
     * banner的图片
     */

    public void getDefaultGlideBannerPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow, using defaul_banner_icon for placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.defaul_banner_icon).error
                    (R.drawable.defaul_banner_icon)).into(imageView);
        }
    }

    /**
     * 用户头像
     */
    public void getDefaultGlideAvatarPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same flow, using default_avatar for placeholder and error.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable
                    .default_avatar)).into(imageView);
        }
    }

    /**
     * 自定义占位符
     */
    public void getDefaultGlideCustomPlaceHolderPictureOptionsBuilder(Context context, int placeHolder, String
            url, ImageView imageView) {
        // placeHolder is a drawable resource id used for both placeholder and error; the GIF
        // branch ignores it.
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(placeHolder).error(placeHolder)).into(imageView);
        }
    }

    public void getDefaultGlideNoPlaceHolderOptionsBuilder(Context context, String url, ImageView imageView) {
        // Here the try wraps both branches, so an exception from either load is swallowed; static
        // images are cropped without animation, but nothing is shown while loading or on failure.
        try {
            if (!TextUtils.isEmpty(url) && url.contains("gif")) {
                Glide.with(context).asGif().load(url).into(imageView);
            } else {
                Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate()).into(imageView);
            }
        } catch (Exception e) {
        }
    }

    public void getDefaultGlideLocationPictureOptionsBuilder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.contains("gif")) {
            try {
                Glide.with(context).asGif().load(url).into(imageView);
            } catch (Exception e) {
            }
        } else {
            // Same options as getDefaultGlideBigPictureOptionsBuilder.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.load_default_icon).error
                    (R.drawable.load_default_icon)).into(imageView);
        }
    }

    /**
     * 获取发帖文件的目录，不存在时创建
     */
    public String getLocalPublishDirPath() {
        // Climbs two levels above the app storage directory: if getStorageDirPath returns /a/b/c,
        // savePath is /a and the result is /a/nbchat#ziyafish/post. The file, banner and apk
        // methods below use the same base.
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/nbchat#ziyafish/post");
        // mkdirs also creates any missing parents; the path is returned whether the directory was
        // just made or already existed.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getOldSaveFilePublishDirPath() {
        // Unlike its neighbours, this uses the storage directory itself, giving /a/b/c/file rather
        // than a path under the grandparent.
        File file = new File(AppStorage.getStorageDirPath(mContext) + "/file");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getSaveFilePublishDirPath() {
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/nbchat#ziyafish/file");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getSaveBannerPublishDirPath() {
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/nbchat#ziyafish/banner");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getSaveApkFilePublishDirPath() {
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/nbchat#ziyafish/apk");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }


    public File getKLogFilePublishDirPath() {
        // Also relative to the storage directory itself, and returns the File rather than its path
        // string.
        File file = new File(AppStorage.getStorageDirPath(mContext) + "/log");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public String generateKlogGetuiFileName() {
        // Joins model, tag, epoch millis and a random 0 to 4999, turns dots into 0 and drops
        // spaces: model "SM A5.1", millis 1234 and random 7 give "SMA501_getui_1234_7.txt". Two
        // calls in the same millisecond produce the same name only if the random parts also match.
        return (Build.MODEL + "_getui" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000)).replace(".", "0")
                .replaceAll(" ", "") + ".txt";
    }

    public String generateKlogNetFileName() {
        // Same scheme as above with the _net tag.
        return (Build.MODEL + "_net" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000)).replace(".", "0")
                .replaceAll(" ", "") + ".txt";
    }

    public String generateKlogExceptionFileName() {
        // Same scheme with the _exception tag.
        return (Build.MODEL + "_exception" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000))
                .replace(".", "0").replaceAll(" ", "") + ".txt";
    }

    public String getSaveVideoFilePublishDirPath() {
        // The video directories sit under the grandparent base but without the nbchat#ziyafish
        // segment, giving /a/video here and /a/recoder/video below.
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/video");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public String getRecoredVideoFilePublishDirPath() {
        String savePath = new File(AppStorage.getStorageDirPath(mContext)).getParentFile().getParentFile().getAbsolutePath();
        File file = new File(savePath + "/recoder/video");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Only finds and creates the zyfish/zycompress folder under the external root; nothing is
     * copied. Returns null when ExternalStorage reports an empty or null root, so callers must
     * handle null.
     */
    public String copyCompressVideoToExternalStorageDirectory() {
        String parentDir = ExternalStorage.getRootDirPath();
        if (!TextUtils.isEmpty(parentDir)) {
            File file = new File(parentDir + File.separator + "zyfish" + File.separator +
                    "zycompress");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        return null;
    }

    public String copyRecordVideoToExternalStorageDirectory() {
        // Same as above for zyfish/zyrecord, with the same null result.
        String parentDir = ExternalStorage.getRootDirPath();
        if (!TextUtils.isEmpty(parentDir)) {
            File file = new File(parentDir + File.separator + "zyfish" + File.separator +
                    "zyrecord");
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * 产生头像的照片的名字
     */
    public String generateAvatarPictureName() {
        // Same naming scheme as the log names, with the _avator tag and a .jpg suffix.
        return (Build.MODEL + "_avator" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000))
                .replace(".", "0").replaceAll(" ", "") + ".jpg";
    }

    /**
     * 产生帖子图片的名字
     */
    public String generatePostPictureName() {
        // Same scheme with the _post tag.
        return (Build.MODEL + "_post" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000))
                .replace(".", "0").replaceAll(" ", "") + ".jpg";
    }

    /**
     * 产生视频封面图片的名字
     */
    public String generateVideoPictureName() {
        // Same scheme with the _video tag.
        return (Build.MODEL + "_video" + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000))
                .replace(".", "0").replaceAll(" ", "") + ".jpg";
    }

    /**
     * 产生视频的名称
     */
    public String generateVideoName() {
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            int len = model.length();
            // Keeps only the last three characters of the model and adds no tag: "Pixel 7" becomes
            // "l 7", which after space removal gives a name like "l7_1234_7.mp4".
            int beginIndex = len - 3;
            model = model.substring(beginIndex, len);
        }
        return (model + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(5000))
                .replace(".", "0").replaceAll(" ", "") + ".mp4";
    }

    /**
     * 产生发帖数据的标识
     */
    public String postDataIdentify() {
        // The random part is 0 to 99 here, and dots are kept because only spaces are removed: "SM
        // A5.1" at 1234 with 42 gives "SMA5.1_1234_42".
        return (Build.MODEL + "_" + System.currentTimeMillis() + "_" + new Random().nextInt(100)).replaceAll(" ", "");
    }

    public String getHarvestExploreSelectUUId() {
        return harvestExploreSelectUUId;
    }

    public void setHarvestExploreSelectUUId(String harvestExploreSelectUUId) {
        this.harvestExploreSelectUUId = harvestExploreSelectUUId;
    }

    public void removeHarvetExploreSelectUUID() {
        // Resets to the initial empty string, so callers can test it with isEmpty.
        harvestExploreSelectUUId = "";
    }

    public String generateSharePicName() {
        // Fixed name, so every caller that saves under it uses the same file.
        return "share_logo.jpg";
    }

    public String generateWaterLastMarkH1Name() {
        // The watermark names are sixteen constants: h and v variants numbered 1 to 4, each in a
        // plain form and a "last" form. None of them is generated.
        return "watermark_last_h_1.png";
    }

    public String generateWaterLastMarkH2Name() {
        return "watermark_last_h_2.png";
    }

    public String generateWaterLastMarkH3Name() {
        return "watermark_last_h_3.png";
    }

    public String generateWaterLastMarkH4Name() {
        return "watermark_last_h_4.png";
    }

    public String generateWaterLastMarkV1Name() {
        return "watermark_last_v_1.png";
    }

    public String generateWaterLastMarkV2Name() {
        return "watermark_last_v_2.png";
    }

    public String generateWaterLastMarkV3Name() {
        return "watermark_last_v_3.png";
    }

    public String generateWaterLastMarkV4Name() {
        return "watermark_last_v_4.png";
    }

    public String generateWaterMarkH1Name() {
        return "watermark_h_1.png";
    }

    public String generateWaterMarkH2Name() {
        return "watermark_h_2.png";
    }

    public String generateWaterMarkH3Name() {
        return "watermark_h_3.png";
    }

    public String generateWaterMarkH4Name() {
        return "watermark_h_4.png";
    }

    public String generateWaterMarkV1Name() {
        return "watermark_v_1.png";
    }

    public String generateWaterMarkV2Name() {
        return "watermark_v_2.png";
    }

    public String generateWaterMarkV3Name() {
        return "watermark_v_3.png";
    }

    public String generateWaterMarkV4Name() {
        return "watermark_v_4.png";
    }

    /**
     * The JVM initialises this holder, and so builds the instance, only when getInstance first
     * reads it; class-loading locking makes that lazy creation thread-safe without explicit
     * synchronization.
     */
    private static class SingletonHolder {
        static final MediaFileManager instance = new MediaFileManager();
    }
}
