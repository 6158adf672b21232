/*
 * Supplies a grid of square photo cells, one ReleaseCatcheItem for each ReleasePhotoModel. The
 * constructor computes the cell side once from the given width, and every cell shares that one
 * LayoutParams instance. getView reuses recycled cells, attaches the delete listener again and
 * binds the photo with its position. A null list is replaced by an empty one, so getCount returns
 * 0 instead of failing.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.lannelix.moeet.Bean.ReleasePhotoModel;
import com.lannelix.moeet.Weight.ReleaseCatcheItem;
import com.lannelix.moeet.converter.DensityUtil;

import java.util.ArrayList;

public class ReleasePhotoAdapter extends BaseAdapter {

    private int itemSize;
    private AbsListView.LayoutParams itemLayoutParams;
    private int columnCount = 3;
    private Context context;
    private ArrayList<ReleasePhotoModel> photos;
    private ReleaseCatcheItem.DeleteClickListener deleteListener;

    public ReleasePhotoAdapter(Context context,ArrayList<ReleasePhotoModel> photos,int width,ReleaseCatcheItem.DeleteClickListener deleteListener) {
        this.context = context;
        computeItemSize(width);
        if (photos == null) {
            this.photos = new ArrayList<>();
        } else {
            // The caller's list is kept as given, so changes the caller makes to it appear after
            // notifyDataSetChanged.
            this.photos = photos;
        }
        this.deleteListener = deleteListener;
    }

    private void computeItemSize(int width){
        int space = DensityUtil.dp2px(context,20.0F);
        int columnSpace = DensityUtil.dp2px(context,5.0F);
        // Takes 20dp and five 5dp gaps (columnCount+2) off the width and divides by columnCount+1,
        // which is 4. For example, width 1000 with space 40 and columnSpace 10 gives
        // (1000-40-50)/4 = 227, using integer division.
        itemSize = (width - space - columnSpace*(columnCount+2))/(columnCount+1);
        itemLayoutParams = new AbsListView.LayoutParams(itemSize,itemSize);
    }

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
        ReleaseCatcheItem item;
        if (convertView == null) {
            item = new ReleaseCatcheItem(context);
            convertView = item;
            // Only newly created cells get the size here; a recycled cell keeps the LayoutParams
            // it was given when it was created.
            item.setLayoutParams(itemLayoutParams);
        } else {
            item = ((ReleaseCatcheItem) convertView);
        }
        item.setOnDeleteClickListener(deleteListener);
        // Bound on every call, as a recycled view may have shown another position.
        item.bindPhoto(photos.get(position),position);


        return convertView;
    }
}
