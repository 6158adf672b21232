/*
 * Shows one album as a row: the two-argument constructor inflates layout_album into this layout
 * and keeps its four child views, and bindAlbum then copies an AlbumInfo's cover path, name, count
 * and index flag into them. The cover image is loaded through MediaFileManager.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;
import com.lannelix.moeet.camera.photo.model.AlbumInfo;

public class AlbumItem extends LinearLayout{
    private  ImageView albumImage;
    private ImageView indexIcon;
    private  TextView nameView;
    private  TextView countView;
    public AlbumItem(Context context) {
        this(context,null);
    }

    /**
     * The other two constructors end here, and the three-argument one drops defStyle. Child views
     * are looked up once so that the setters can reuse them.
     */
    public AlbumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_album, this, true);
        this.albumImage = (ImageView)this.findViewById(R.id.iv_album_la);
        this.indexIcon = (ImageView)this.findViewById(R.id.iv_index_la);
        this.nameView = (TextView)this.findViewById(R.id.tv_name_la);
        this.countView = (TextView)this.findViewById(R.id.tv_count_la);

    }

    public AlbumItem(Context context, AttributeSet attrs, int defStyle) {
        this(context,attrs);
    }

    public void setAlbumImage(String imagePath){
        //本地路径需要加file:///头部
        MediaFileManager.getInstance().getDefaultGlideBigPictureOptionsBuilder(getContext(),"file:///"+imagePath,albumImage);
    }

    public void bindAlbum(AlbumInfo albumInfo){
        setAlbumImage(albumInfo.getCoverPath());
        setName(albumInfo.getName());
        setCount(albumInfo.getCount());
        setIndexVisible(albumInfo.isIndexVisible());
    }

    public void setName(CharSequence name) {
        this.nameView.setText(name);
    }

    public void setCount(int count) {
        // The count goes in as hint text, so 12 becomes "12" and shows only while the view has no
        // text of its own.
        this.countView.setHint(count+"");
    }

    /**
     * GONE rather than INVISIBLE lets the row reclaim the icon's space when it is hidden.
     */
    public void setIndexVisible(boolean visible) {
        if (visible) {
            this.indexIcon.setVisibility(View.VISIBLE);
        } else {
            this.indexIcon.setVisibility(View.GONE);
        }
    }
}
