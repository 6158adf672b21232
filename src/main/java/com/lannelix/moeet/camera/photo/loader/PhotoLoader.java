/*
 * Queries external images for path, width and height, newest first, on a new Thread per call and
 * stops after max rows. getReccent takes at most RECENT_COUNT photos across all albums, while
 * loadAlbum matches one bucket name with no cap. The finished list, which is empty when the query
 * returns no cursor, is posted through MainThread to the listener.
 */
package com.lannelix.moeet.camera.photo.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lannelix.moeet.camera.photo.model.PhotoInfo;
import com.lannelix.moeet.camera.photo.ui.PhotoSelectorActivity;
import com.lannelix.moeet.converter.MainThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads photos from the device's media store (MediaStore.Images) on a worker thread and hands
 * them to the listener on the main thread, newest first.
 */
public class PhotoLoader {

    /**
     * The column order matters, because load reads index 0 as the path, 1 as the width and 2 as
     * the height.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
    private static final String ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    /** How many photos the recent album shows. */
    private static final int RECENT_COUNT = 100;

    private final Context context;

    public PhotoLoader(Context context) {
        this.context = context;
    }

    /** The newest photos of every album. */
    public void getReccent(PhotoSelectorActivity.OnPhotosLoadedListener listener) {
        load(null, null, RECENT_COUNT, listener);
    }

    /** The photos of one album (its folder's name). */
    public void loadAlbum(String album, PhotoSelectorActivity.OnPhotosLoadedListener listener) {
        // Integer.MAX_VALUE means the count never ends the loop, so every matching photo is read.
        load(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[]{album}, Integer.MAX_VALUE, listener);
    }

    private void load(final String selection, final String[] args, final int max,
                      final PhotoSelectorActivity.OnPhotosLoadedListener listener) {
        new Thread() {
            @Override
            public void run() {
                final List<PhotoInfo> photos = new ArrayList<>();
                Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION, selection, args, ORDER);
                if (cursor != null) {
                    // moveToNext runs before the size check, so at max the cursor advances one
                    // more row, but that row is not read.
                    while (cursor.moveToNext() && photos.size() < max) {
                        PhotoInfo photo = new PhotoInfo();
                        photo.setOriginalPath(cursor.getString(0));
                        photo.setWidth(cursor.getInt(1));
                        photo.setHeight(cursor.getInt(2));
                        photos.add(photo);
                    }
                    cursor.close();
                }
                // The list is filled completely on the worker thread before it is handed over, so
                // the listener never sees a partial list.
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotosLoaded(photos);
                    }
                });
            }
        }.start();
    }
}
