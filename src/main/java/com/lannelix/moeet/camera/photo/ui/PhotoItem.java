/*
 * Grid cell for one photo or for a take-photo tile. bindPhoto shows a PhotoInfo's image and
 * checked state. Taps on the image or on the check icon first ask the listener's canToggle, then
 * either flip the PhotoInfo's checked flag or report a take-photo tap. Checked state lives in the
 * bound PhotoInfo itself, which the caller shares, and a checked cell is shown with a gray
 * multiply tint and the selected check icon.
 */
package com.lannelix.moeet.camera.photo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;
import com.lannelix.moeet.camera.photo.model.PhotoInfo;

/**
 * 描述：图片集合项
 */
public class PhotoItem extends LinearLayout implements View.OnClickListener{

    private ImageView photoImage;
    private PhotoInfo photo;
    private ImageView checkImage;
    private PhotoItemListener listener;
    private boolean takePhoto = false;

    public PhotoInfo getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoInfo photo) {
        this.photo = photo;
    }

    public boolean isTakePhoto(){
        return takePhoto;
    }

    /**
     * Only reachable through the public constructor, which adds the layout and the click handling.
     */
    private PhotoItem(Context context){
        super(context);
    }

    /**
     * The listener may be null; every call site checks for it.
     */
    public PhotoItem(Context context,PhotoItemListener listener){
        this(context);
        LayoutInflater.from(context).inflate(R.layout.layout_photoitem,this,true);
        this.listener = listener;
        this.photoImage = (ImageView)this.findViewById(R.id.photoImageView);
        this.photoImage.setOnClickListener(this);
        this.checkImage = (ImageView)this.findViewById(R.id.photo_check_imageView);
        this.checkImage.setOnClickListener(this);
    }

    /**
     * The flag is written first so that onCheckChanged sees the new value; the tint and the icon
     * follow.
     */
    private void updateChecked(boolean checked) {
        photo.setChecked(checked);
        if(listener != null)
            listener.onCheckChanged(this);
        if (checked) {
            cachePhotoImage();
            // Multiplying by gray darkens the thumbnail to mark it as selected.
            this.photoImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            this.photoImage.clearColorFilter();
        }
        if (this.photo.isChecked()) {
            checkImage.setImageResource(R.drawable.select_picture_c);
        }else{
            checkImage.setImageResource(R.drawable.select_picture_n);
        }
    }

    private void setImageDrawable(PhotoInfo photoInfo) {
        // An empty path starts no load and leaves the image view as it was.
        if (!TextUtils.isEmpty(photoInfo.getOriginalPath())) {
            MediaFileManager.getInstance()
                    .getDefaultGlideHarverstPictureOptionsBuilderDisallowHardwareConfig(getContext(),"file:///"+photoInfo.getOriginalPath(),photoImage);

        }
    }

    private void cachePhotoImage(){
        this.photoImage.setDrawingCacheEnabled(true);
        this.photoImage.buildDrawingCache();
    }

    private void setIsTakePhoto(boolean isTakePhoto){
        if(isTakePhoto){
            // The check icon is hidden, so a take-photo tile can only be tapped through its image.
            checkImage.setVisibility(GONE);
            photoImage.setImageResource(R.drawable.take_photo_icon);
        }else{
            checkImage.setVisibility(VISIBLE);
        }
        this.takePhoto = isTakePhoto;
    }

    @Override
    public void onClick(View v) {
        // The listener can veto any tap, including the take-photo tap. With no listener, taps
        // always toggle, and the take-photo tap does nothing.
        boolean canToggle = true;
        if(listener != null)
            canToggle = listener.canToggle(this);
        if(!canToggle){
            return;
        }
        // An image tap on the take-photo tile is reported instead of toggling; otherwise both
        // views toggle the same flag.
        if(v.getId() == R.id.photoImageView){
            if(takePhoto){
                if(listener != null)
                    listener.onTakePhotoClick(this);
            }else{
                updateChecked(!photo.isChecked());
            }
        }else if(v.getId() == R.id.photo_check_imageView){
            updateChecked(!photo.isChecked());
        }
    }

    /**
     * Sets the visuals straight from the model without calling onCheckChanged, so binding never
     * counts as a user change.
     */
    public void bindPhoto(PhotoInfo photo){
        this.photo = photo;
        setImageDrawable(photo);
        setIsTakePhoto(photo.isTakePhoto());
        if (photo.isChecked()) {
            checkImage.setImageResource(R.drawable.select_picture_c);
            cachePhotoImage();
            photoImage.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            checkImage.setImageResource(R.drawable.select_picture_n);
            photoImage.clearColorFilter();
        }
    }

    /**
     * canToggle is asked before every tap is handled, onCheckChanged is called after the flag
     * changes, and onTakePhotoClick is called on an image tap of the take-photo tile.
     */
    public interface PhotoItemListener{
        void onCheckChanged(PhotoItem photoitem);
        boolean canToggle(PhotoItem photoItem);
        void onTakePhotoClick(PhotoItem photoItem);
    }
}
