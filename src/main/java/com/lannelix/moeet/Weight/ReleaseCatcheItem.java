/*
 * A photo tile that inflates its layout into itself and is rebound to a ReleasePhotoModel through
 * bindPhoto. The delete button reports the currently bound model and this tile to a listener,
 * leaving removal from the list to the caller. The add tile hides that button, so it offers no
 * delete.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lannelix.moeet.Bean.ReleasePhotoModel;
import com.lannelix.moeet.MediaFileManager;
import com.lannelix.moeet.R;

/**
 * One tile of the post's photo grid: a photo with its delete button, or the add tile.
 */
public class ReleaseCatcheItem extends FrameLayout {

    private final ImageView photoImage;
    private final ImageView deleteImage;
    private DeleteClickListener deleteListener;
    /**
     * The last bound model, read at click time, so a rebound tile reports its new model.
     */
    private ReleasePhotoModel model;

    public ReleaseCatcheItem(Context context) {
        super(context);
        // With attachToRoot true, the layout's views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.release_catche_item, this, true);
        photoImage = (ImageView) findViewById(R.id.release_photo_iv);
        deleteImage = (ImageView) findViewById(R.id.release_delete_iv);
        deleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onPhotoRemoved(model, ReleaseCatcheItem.this);
                }
            }
        });
    }

    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void bindPhoto(ReleasePhotoModel model, int position) {
        this.model = model;
        // The add tile shows a fixed icon and no delete button.
        if (model.isAddPhoto()) {
            deleteImage.setVisibility(GONE);
            photoImage.setImageResource(R.drawable.take_photo_icon);
        } else {
            deleteImage.setVisibility(VISIBLE);
            //本地路径需要加file:///头部
            MediaFileManager.getInstance().getDefaultGlideHarverstPictureOptionsBuilderDisallowHardwareConfig(getContext(),
                    "file:///" + model.getOriginalPath(), photoImage);
        }
    }

    public interface DeleteClickListener {
        void onPhotoRemoved(ReleasePhotoModel model, View view);
    }
}
