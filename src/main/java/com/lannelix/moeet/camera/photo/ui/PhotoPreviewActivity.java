/*
 * Opens the preview pager from intent extras. A serialized "photos" list is shown at once, while
 * an "album" name is loaded through PhotoLoader, which calls back onPhotosLoaded. Both routes
 * finish with updateState and then initPager.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.os.Bundle;

import com.lannelix.moeet.R;
import com.lannelix.moeet.camera.photo.loader.PhotoLoader;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;
import com.lannelix.moeet.camera.photo.util.CommonUtils;

import java.util.List;

public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnPhotosLoadedListener {
    private PhotoLoader photoLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.photoLoader = new PhotoLoader(getApplicationContext());
        loadFromExtras(this.getIntent().getExtras());
    }

    /**
     * Null extras leave the pager without an adapter. showSave and saveName are read before the
     * photos so that the first updateState uses them, and "photos" wins when both keys are
     * present.
     */
    protected void loadFromExtras(Bundle extras){
        if(extras == null){
            return;
        }
        if(extras.containsKey(("isShowSave"))){
            this.showSave = extras.getBoolean("isShowSave");
        }
        if (extras.containsKey("userNick")) {
            this.saveName = extras.getString("userNick");
        }
        if (extras.containsKey("photos")) {
            this.photos = (List<PhotoInfo>) extras.getSerializable("photos");
            this.position = extras.getInt("position", 0);
            updateState();
            initPager();
        } else if (extras.containsKey("album")) {
            String album = extras.getString("album");
            this.position = extras.getInt("position");
            // The recent-photos album name takes a separate loader call; any other name goes to
            // loadAlbum.
            if(!CommonUtils.isEmpty(album)&&album.equals(PhotoSelectorActivity.RECENT_ALBUM)){
                photoLoader.getReccent(this);
            }else{
                photoLoader.loadAlbum(album, this);
            }
        }
    }

    @Override
    public void onPhotosLoaded(List<PhotoInfo> photos) {
        this.photos = photos;
        updateState();
        initPager();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.out_from_top);
    }
}
