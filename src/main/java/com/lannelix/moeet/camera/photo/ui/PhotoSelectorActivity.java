/*
 * Reads the chosen photos, the multiple flag and a key from the launching Intent, then has
 * PhotoLoader fetch recent photos into a grid of PhotoItem rows that report toggles back here. The
 * selected list is the source of truth and is matched by file path, not by object. showPhotos
 * ticks loaded photos from it, onCheckChanged adds or removes by path, and canToggle refuses a new
 * tick once maxCount is reached. The title bar's right button returns the list together with the
 * key.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.lannelix.moeet.Activity.CustomTitleBarActivity;
import com.lannelix.moeet.Activity.FaDongTaiActivity;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.camera.photo.loader.PhotoLoader;
import com.lannelix.moeet.camera.photo.model.AlbumInfo;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择图片. Shows the recent photos, lets the user tick up to 9 (or 1), and hands the ticked
 * ones back to FaDongTaiActivity through its launch (a singleTop screen, so they arrive in its
 * onNewIntent).
 */
public class PhotoSelectorActivity extends CustomTitleBarActivity implements PhotoItem.PhotoItemListener {

    public static final String RECENT_ALBUM = "最近照片";
    /**
     * These extra names are shared by start and onCreate, so both sides must use the same keys.
     */
    private static final String SELECTED = "selected";
    private static final String MULTIPLE = "multiple";
    private static final String KEY = "key";
    private static final int MAX_COUNT = 9;

    private AlbumItem albumItem;
    private List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Photos ticked so far, in tick order. It can hold instances from the caller's list, so
     * entries are found by path, never by reference.
     */
    private ArrayList<PhotoInfo> selected = new ArrayList<>();
    private int maxCount;
    private String key;

    /**
     * The adapter reads the photos field on every call, so swapping the list in showPhotos and
     * notifying is enough to refresh the grid.
     */
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as a PhotoItem, and this activity serves as both its
            // Context and its PhotoItemListener.
            PhotoItem item = convertView == null ? new PhotoItem(PhotoSelectorActivity.this, PhotoSelectorActivity.this) : (PhotoItem) convertView;
            item.bindPhoto(photos.get(position));
            return item;
        }
    };

    public interface OnPhotosLoadedListener {
        void onPhotosLoaded(List<PhotoInfo> photos);
    }

    /**
     * Opens the picker with the photos already chosen ticked; multiple lets the user tick up to 9
     * instead of 1; key goes back with the result.
     */
    public static void start(Activity activity, List<PhotoInfo> selected, boolean multiple, String key) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        // The list is copied into an ArrayList so that the extra is Serializable whatever List
        // type the caller passed.
        intent.putExtra(SELECTED, new ArrayList<>(selected));
        intent.putExtra(MULTIPLE, multiple);
        intent.putExtra(KEY, key);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_top, R.anim.fade_out);
    }

    @Override
    public Presenter createPresenter() {
        // There is no presenter, and BaseActivity.onDestroy skips detach when it is null.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photoselector);
        setTitle(RECENT_ALBUM);
        showLeftIcon();
        setRightText("完成");
        List<PhotoInfo> chosen = (List<PhotoInfo>) getIntent().getSerializableExtra(SELECTED);
        // The extra may be absent, and then the picker starts with nothing ticked.
        if (chosen != null) {
            selected.addAll(chosen);
        }
        // A missing extra counts as multiple: true gives a limit of 9, and false gives 1.
        maxCount = getIntent().getBooleanExtra(MULTIPLE, true) ? MAX_COUNT : 1;
        key = getIntent().getStringExtra(KEY);
        albumItem = (AlbumItem) findViewById(R.id.album_ps);
        ((GridView) findViewById(R.id.gv_photos_ps)).setAdapter(adapter);
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished first, so FaDongTaiActivity is the top screen and gets the photos in
                // onNewIntent.
                finish();
                FaDongTaiActivity.launch(PhotoSelectorActivity.this, selected, "photoPickerActionDone", key,
                        PhotoSelectorActivity.class.getSimpleName());
            }
        });
        // The loader works on a worker thread, but this callback arrives on the main thread, so
        // showPhotos may touch views.
        new PhotoLoader(getApplicationContext()).getReccent(new OnPhotosLoadedListener() {
            @Override
            public void onPhotosLoaded(List<PhotoInfo> photos) {
                showPhotos(photos);
            }
        });
    }

    private void showPhotos(List<PhotoInfo> loaded) {
        for (PhotoInfo photo : loaded) {
            // For example, if selected holds paths A and C and the loaded photos are A, B and C,
            // they become checked, unchecked and checked, so ticks survive reopening the picker.
            photo.setChecked(indexOf(photo.getOriginalPath()) >= 0);
        }
        photos = loaded;
        // The cover is the first loaded photo, which is the newest, or empty when none were
        // loaded; the count is the loaded size, which is at most 100.
        albumItem.bindAlbum(new AlbumInfo(RECENT_ALBUM, loaded.isEmpty() ? "" : loaded.get(0).getOriginalPath(),
                loaded.size(), true));
        adapter.notifyDataSetChanged();
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            // TextUtils.equals treats two null paths as equal.
            if (TextUtils.equals(selected.get(i).getOriginalPath(), path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCheckChanged(PhotoItem photoItem) {
        PhotoInfo photo = photoItem.getPhoto();
        int index = indexOf(photo.getOriginalPath());
        // A photo is added only when it is absent and removed only when it is present, so a
        // repeated callback can't duplicate an entry or remove the wrong one.
        if (photo.isChecked() && index < 0) {
            selected.add(photo);
        } else if (!photo.isChecked() && index >= 0) {
            selected.remove(index);
        }
    }

    @Override
    public boolean canToggle(PhotoItem photoItem) {
        // Unticking is always allowed, but a new tick is allowed only while under maxCount; for
        // example, with maxCount 1 and one photo selected, every other tick is refused.
        return photoItem.getPhoto().isChecked() || selected.size() < maxCount;
    }

    @Override
    public void onTakePhotoClick(PhotoItem photoItem) {
    }
}
