/*
 * Shows a grid of locally stored user pictures. Each cell loads its image file with Picasso and
 * shows an overlay when its entry is selected. Two text views in every cell pass taps to the
 * ClickListener as onFirstAction or onSecondAction, with no position attached. refreshPicture
 * rebinds only the visible cell whose picture id matches, by calling getView directly on that
 * child view, so one cell updates without notifyDataSetChanged.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannelix.moeet.Bean.UserPictureBean;
import com.lannelix.moeet.R;

import java.util.List;

public class UserPictureAdapter extends BaseAdapter implements View.OnClickListener{

    private final List<UserPictureBean> pictures;
    private final Context context;
    private ClickListener listener;

    public UserPictureAdapter(List<UserPictureBean> pictures, Context context, ClickListener listener) {
        this.pictures = pictures;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is used only for a newly inflated view; for a recycled view it is thrown
        // away and replaced by the holder stored in the tag.
        ItemViewHolder viewHolder = new ItemViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.girls_pictures_layout,null);
            viewHolder.pictureView = convertView.findViewById(R.id.select_girls_picture);
            viewHolder.selectedOverlay = convertView.findViewById(R.id.select_girls_rl);
            viewHolder.firstTextView = convertView.findViewById(R.id.select_girls_tv);
            viewHolder.secondTextView = convertView.findViewById(R.id.select_girls_tv2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ItemViewHolder) convertView.getTag());
        }

        Picasso.get().load("file://" + pictures.get(position).getUserPicture().getPicturePath())
                .placeholder(viewHolder.pictureView.getDrawable()).into(viewHolder.pictureView);
        // The adapter itself listens for every cell, and onClick tells the two actions apart only
        // by view id.
        viewHolder.firstTextView.setOnClickListener(this);
        viewHolder.secondTextView.setOnClickListener(this);

        if (pictures.get(position).isSelected()) {
            viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the overlay's space in the layout, where GONE would remove it.
            viewHolder.selectedOverlay.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_girls_tv) {
            if (listener != null) {
                listener.onFirstAction();
            }
        } else if (v.getId() == R.id.select_girls_tv2) {
            if (listener != null) {
                listener.onSecondAction();
            }
        }
    }

    /**
     * 刷新ImageView的方法
     */
    public void refreshPicture(GridView gridView,long pictureId) {
        // Only visible positions are scanned. A picture that is off-screen is skipped here and
        // gets bound normally when it scrolls into view.
        if (gridView != null){
            //当前可见页面中的第一个条目
            int firstItem = gridView.getFirstVisiblePosition();
            //当前可见页面中的最后一个条目
            int lastItem = gridView.getLastVisiblePosition();

            /*
            从可见页面中，通过循环遍历，再通过传过来的标志来定位要刷新的条目
             */
            for (int i = firstItem;i<=lastItem;i++){
                //取到符合条件的条目的position

                if (pictureId == ((UserPictureBean) gridView.getItemAtPosition(i))
                        .getUserPicture().getPictureId()){
                    //获取要刷新条目
                    View view = gridView.getChildAt(i-firstItem);
                    // The child index is relative to the first visible position: with first
                    // visible 6 and a match at 8, this uses getChildAt(2).
                    getView(i,view,gridView);
                    // Stops at the first match, so when two entries share an id only the earlier
                    // one is rebound.
                    break;
                }
            }
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the four views found when the layout is inflated; it is stored as the view's tag.
     */
    class ItemViewHolder {
        private ImageView pictureView;
        private RelativeLayout selectedOverlay;
        private TextView firstTextView;
        private TextView secondTextView;
    }

    public interface ClickListener {
        void onFirstAction();
        void onSecondAction();
    }
}
