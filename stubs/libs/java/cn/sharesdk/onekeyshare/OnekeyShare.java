// Stand-in for ShareSDK's OnekeyShare sheet (not served by any registry): hands the share on to
// Android's own share intent (the picture when one is set, the parts that are set), whose chooser tells no
// outcome, so the callback is never called.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private String imagePath;

    /**
     * Does nothing; in OnekeyShare it makes authorization use a web page instead of the platform's
     * app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title link is dropped; OnekeyShare gives it to QQ and QZone shares.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
    }

    public void show(Context context) {
        String body = (text == null ? "" : text) + (url == null ? "" : " " + url);
        Intent send = new Intent(Intent.ACTION_SEND).setType(imagePath == null ? "text/plain" : "image/*")
                .putExtra(Intent.EXTRA_SUBJECT, title);
        if (!body.trim().isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, body.trim());
        }
        if (imagePath != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        }
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
