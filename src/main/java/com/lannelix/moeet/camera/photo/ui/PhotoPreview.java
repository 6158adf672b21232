/*
 * One page of the photo pager: a loading bar over a GestureImageView. loadPhoto picks a URL load
 * or a file load from the photo's original path, and both loads use a Glide listener that sets the
 * bitmap or a failure drawable and hides the bar. Taps on the image are forwarded to the listener
 * kept by the overridden setOnClickListener.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.lannelix.moeet.R;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;
import com.lannelix.moeet.camera.photo.polites.GestureImageView;

import java.io.File;

/**
 * 描述：图片浏览项
 */
public class PhotoPreview extends LinearLayout implements View.OnClickListener {
    private ProgressBar loadingBar;
    private GestureImageView imageView;
    private OnClickListener clickListener;

    public PhotoPreview(Context context, ViewPager pager) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_photopreview,this,true);
        this.loadingBar = (ProgressBar)this.findViewById(R.id.pb_loading_vpp);
        this.imageView = (GestureImageView)this.findViewById(R.id.iv_content_vpp);
        imageView.setOnClickListener(this);
        // CENTER_INSIDE shows the whole photo, scaled down but never enlarged, until the user
        // zooms.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public PhotoPreview(Context context,AttributeSet attributeSet,int defStyle){
        this(context);
    }

    public PhotoPreview(Context context,AttributeSet attributeSet){
        this(context);
    }

    /**
     * Only the constructor that takes a context and a pager inflates the layout and finds the
     * child views.
     */
    public PhotoPreview(Context context){
        super(context);
    }

    public void loadPhoto(PhotoInfo photo){
        String path = photo.getOriginalPath();
        int width = photo.getWidth();
        int height = photo.getHegith();
        // An empty path starts no load.
        if(!TextUtils.isEmpty(path)){
            //远程网络模式
            if(path.startsWith("http://")||path.startsWith("https://")){
                // Remote paths get size parameters appended when both sizes are positive and no
                // "?watermark" is present; for 300 by 200 this adds "?imageView2/1/w/300/h/200".
                // Any other remote path is loaded unchanged.
                if(width>0 && height > 0 && !path.contains("?watermark")){
                    path =path + "?imageView2/1/w/"+width+"/h/"+height;
                }
                loadUrl(path);
            }else if(!TextUtils.isEmpty(path)){
                // Any non-URL path is read as a local file.
                loadFile(photo.getOriginalPath());
            }
        }
    }

    /**
     * Returning true from both callbacks tells Glide that the listener has handled the result, so
     * the bitmap or the failure drawable is set here rather than by the target.
     */
    private void loadUrl(String url){
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load shows the failure drawable and hides the bar so that the
                        // page does not spin forever.
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture_loadfailed));
                        loadingBar.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageBitmap(resource);
                        loadingBar.setVisibility(View.GONE);
                        return true;
                    }
                })
                .into(imageView);
    }


    /**
     * Same handling as loadUrl.
     */
    private void loadFile(String path){
        Glide.with(getContext())
                .asBitmap()
                .load(new File(path))
                .listener(new RequestListener<Bitmap>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture_loadfailed));
                        loadingBar.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageBitmap(resource);
                        loadingBar.setVisibility(View.GONE);
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * Overridden to store the listener instead of registering it on the layout, so only taps on
     * the image reach it, through onClick below.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.iv_content_vpp){         //点击图片
            if(clickListener != null){
                // The image view, not this layout, is passed as the clicked view.
                clickListener.onClick(imageView);
            }
        }
    }
}
