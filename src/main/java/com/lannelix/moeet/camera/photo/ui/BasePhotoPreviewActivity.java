/*
 * Full-screen pager over a list of PhotoInfo that subclasses fill: they set photos, position,
 * showSave and saveName, then call updateState and initPager. Each page is a PhotoPreview built by
 * the adapter, and paging updates position, the counter text and currentPath through
 * onPageSelected. The save button starts a worker thread that loads currentPath as a bitmap,
 * passes it with saveName to ImageSaver, and writes a JPEG into the app's folder under Pictures,
 * with toasts posted back to the UI thread. Tapping a page or the back button closes the screen
 * with the same transition.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Weight.StatusBarUtil;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;
import com.lannelix.moeet.camera.photo.util.ImageSaver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 描述：大图浏览
 */
public class BasePhotoPreviewActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener {

    /**
     * Set by subclasses before initPager; the adapter reads it on every call.
     */
    protected List<PhotoInfo> photos;
    protected int position;
    private RelativeLayout topBar;
    private ViewPager pager;
    private ImageButton backButton;
    protected TextView saveButton;
    protected boolean showSave;
    protected String saveName;


    private TextView percentText;

    /**
     * Original path of the page on screen, set by updateState. An empty value makes a save tap do
     * nothing.
     */
    private String currentPath;

    /**
     * Pages are the PhotoPreview views themselves, so the object returned by instantiateItem is
     * the view and isViewFromObject can compare by identity.
     */
    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container,position);
        }

        @Override
        public int getCount() {
            // Null photos gives an empty pager instead of throwing.
            if(photos == null){
                return 0;
            }
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        public View createPage(ViewGroup container, int position){
            // Each page is built fresh and is removed again in destroyItem, so no view is reused
            // across positions.
            PhotoPreview photoPreview = new PhotoPreview(getApplicationContext(),pager);

            container.addView(photoPreview);
            photoPreview.loadPhoto(photos.get(position));
            photoPreview.setOnClickListener(finishListener);
            return photoPreview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * Shared by every page, so tapping a photo closes the screen just like the back button does.
     */
    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BasePhotoPreviewActivity.this.finish();
            BasePhotoPreviewActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopreview);
        StatusBarUtil.setStatusBarColor(BasePhotoPreviewActivity.this,BasePhotoPreviewActivity.this.getResources().getColor(R.color.black));  // 设置状态栏背景色
        topBar = (RelativeLayout) this.findViewById(R.id.layout_top_app);
        backButton = (ImageButton) this.findViewById(R.id.btn_back_app);
        percentText = (TextView) this.findViewById(R.id.tv_percent_app);
        pager = (ViewPager) this.findViewById(R.id.vp_base_app);
        saveButton = (TextView)this.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The adapter is not set here; subclasses attach it with initPager once photos is known.
        pager.setOnPageChangeListener(this);
    }

    /**
     * Subclasses call updateState first so that the counter and currentPath match the starting
     * page.
     */
    protected void initPager(){
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.btn_back_app){
            this.finish();
            this.overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
        }else if(v.getId() == R.id.save_btn && !TextUtils.isEmpty(currentPath)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    saveCurrentPhoto();
                }
            }).start();

        }
    }

    //保存图片
    private void saveCurrentPhoto(){
        // If the first load fails or gives no bitmap but currentPath is a local file, the file is
        // decoded directly. A failed load whose file gives no bitmap shows the failure toast.
        try {
            Bitmap bitmap = null;
            RequestOptions options = new RequestOptions().centerCrop();
            options.dontAnimate();
            // submit(500, 500).get() waits for a bitmap fitted to 500 by 500 with center-crop. A
            // failed load throws ExecutionException, which is handled below.
            bitmap  = Glide.with(BasePhotoPreviewActivity.this)
                    .asBitmap()
                    .load(currentPath)
                    .apply(options)
                    .submit(500, 500)
                    .get();
            if(bitmap!= null){
                saveBitmap(bitmap);
            }else if(new File(currentPath).exists()){
                bitmap = BitmapFactory.decodeFile(currentPath);
                saveBitmap(bitmap);
            }
        } catch (InterruptedException e) {
            // An interrupted wait shows no toast and saves nothing.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
            saveBitmap(new File(currentPath).exists() ? BitmapFactory.decodeFile(currentPath) : null);
        }
    }

    /**
     * Runs on the worker thread. A null bitmap means both loads failed, so only the failure toast
     * is posted.
     */
    private void saveBitmap(Bitmap bitmap){
        if(bitmap != null){
            // saveName, or an empty string when it is unset, goes to ImageSaver.addWatermark
            // together with the bitmap, and the result is written under currentPath's file name.
            String fileName = "";
            if(!TextUtils.isEmpty(saveName)){
                fileName = saveName;
            }
            try {
                writeBitmap(ImageSaver.addWatermark(bitmap,fileName),currentPath);
            } catch (Exception e) {
                // Any exception from the watermark step or from writeBitmap, including the
                // substring one, is only logged, with no toast.
                Log.d("TAG",e.toString());
            }

        }else{
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BasePhotoPreviewActivity.this,"\u4fdd\u5b58\u5931\u8d25",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The file name is everything from the last "/" of the source path, with ".jpg" added unless
     * it already ends in .jpg or .jpeg, as the data is JPEG. For example, "/sdcard/DCIM/a.png"
     * becomes "/a.png.jpg", and "/x/abc" becomes "/abc.jpg". A path without "/" makes substring
     * throw, and saveBitmap catches and logs that.
     */
    private boolean writeBitmap(Bitmap bitmap,String path){
        FileOutputStream out = null;
        try{
            String fileName = "";
            fileName = path.substring(path.lastIndexOf("/"));
            if(!fileName.toLowerCase().matches(".*\\.jpe?g")){
                fileName = fileName+".jpg";                                                           //以jpg格式保存，名字也用jpg
            }
            // The target folder is the public Pictures directory plus the app name, created on the
            // first save. If mkdirs fails, the method returns false with no toast.
            File filePictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),getString(R.string.app_name));
            if(!filePictures.exists()){                                                                //不存在则创建
                boolean created = filePictures.mkdirs();
                if(!created)return false;
            }
            File file = new File(filePictures.getPath()+"/"+fileName);
            if(file.exists()){                                                                         //退出时删除这个文件
                file.deleteOnExit();
            }
            out = new FileOutputStream(file);
            // 以jpg格式保存
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            scanMediaFile(file);           //刷新android图片媒体，图库里面可见
            // Toasts go through runOnUiThread because this method runs on the save worker thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BasePhotoPreviewActivity.this,"\u4fdd\u5b58\u6210\u529f",Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }catch (FileNotFoundException e){
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BasePhotoPreviewActivity.this,"\u4fdd\u5b58\u5931\u8d25",Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        } catch (IOException e) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BasePhotoPreviewActivity.this,"\u4fdd\u5b58\u5931\u8d25",Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

    }

    /**
     * Broadcasts a media-scanner request for the saved file so that it appears in gallery apps.
     */
    public void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps position and currentPath on the visible page so that a later save acts on it.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        updateState();

    }

    protected void updateState(){
        if(showSave){
            saveButton.setVisibility(View.VISIBLE);
        }else{
            saveButton.setVisibility(View.INVISIBLE);
        }
        // The counter is one-based, so position 2 of 5 photos shows 3/5.
        this.percentText.setText(this.position + 1 + "/" + photos.size());
        currentPath = photos.get(position).getOriginalPath();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this screen's pause and resume to the MobclickAgent analytics library.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
