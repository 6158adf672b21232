package com.lannelix.moeet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Callback for binding a row's image and selector view, and for reporting the selected position.
 */
public interface ItemActionListener {
    void bindItemViews(ImageView view,int position,String rawPath,int width,int height,TextView selector);
    void onItemSelected(int position);
}
