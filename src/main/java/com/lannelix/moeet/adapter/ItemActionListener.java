package com.lannelix.moeet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Callback for a row's like tap, and for reporting the selected position.
 */
public interface ItemActionListener {
    void onItemLikeClick(ImageView likeView,int position,String id,int isLike,int listPosition,TextView likeCountView);
    void onItemSelected(int position);
}
