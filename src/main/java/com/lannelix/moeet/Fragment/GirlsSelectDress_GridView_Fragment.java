/*
 * Shows one category of dress thumbnails in a grid. The host must call setDressList, and normally
 * setType and setCategoryIndex, before the view is created. onCreateView then merges the user's
 * awarded dresses of that type into the list. Later DressEvent messages of the same type add
 * further entries while the fragment is registered with EventBus. Tapping a cell moves the
 * adapter's highlight and reports the category and position to the optional OnDressClickListener.
 * The adapter reads dressList directly, so inserts made after it exists are followed by
 * notifyDataSetChanged.
 */
package com.lannelix.moeet.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.lannelix.moeet.Bean.AwardDress;
import com.lannelix.moeet.R;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.converter.UserDataStore;
import com.lannelix.moeet.event.DressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GirlsSelectDress_GridView_Fragment extends Fragment {
    private View rootView;
    /**
     * Held by reference from setDressList and modified in place by the inserts below, so the
     * caller's list grows too. It must be non-null and mutable before onCreateView runs.
     */
    private List<String> dressList;
    private GridView gridView;
    private String type;
    /**
     * Passed through unchanged to the click listener; the grid itself never reads it.
     */
    private int categoryIndex;
    private GirlsSelectDress_GridView_Fragment.DressAdapter adapter;
    private OnDressClickListener itemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.select_dress_gride_fragment, container, false);
        gridView = (GridView) rootView.findViewById(R.id.select_dress_gride_fm);
        // Insert awarded dresses after the first entry, skipping ones already listed
        List<AwardDress> awardDresses = UserDataStore.getAwardDressesByType(type);
        // A null or empty award list skips the merge, and awards with an empty thumbnail name are
        // skipped as well.
        if (awardDresses != null && awardDresses.size() > 0) {
            for (int i = 0; i < awardDresses.size(); i++) {
                if (!StringUtils.isEmpty(awardDresses.get(i).getSuolvetu())) {
                    boolean isadd = false;
                    for (int j = 0; j < dressList.size(); j++) {
                        if (dressList.get(j).equals(awardDresses.get(i).getSuolvetu())) {
                            isadd = true;
                        }
                    }
                    if (!isadd) {
                        // Index 1 keeps entry 0 in place and needs at least one existing item.
                        // Each insert pushes earlier ones down: the list [a, b] with awards x then
                        // y becomes [a, x, b] and then [a, y, x, b].
                        dressList.add(1, awardDresses.get(i).getSuolvetu());
                    }
                }
            }
        }

        adapter = new GirlsSelectDress_GridView_Fragment.DressAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight follows the tapped grid position. The listener receives both the
                // externally set categoryIndex and that tapped position.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onDressClick(view, categoryIndex, position);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list change and notifyDataSetChanged run on the thread
     * that drives the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DressEvent dressEvent) {
        // Ignores events with no type or with a type other than this grid's. An event whose
        // thumbnail is already in the list changes nothing.
        if (dressEvent != null && dressEvent.getType() != null && dressEvent.getType().equals(type)) {
            boolean isadd = false;
            for (int j = 0; j < dressList.size(); j++) {
                if (dressList.get(j).equals(dressEvent.getSuolvetu())) {
                    isadd = true;
                }
            }
            if (!isadd) {
                dressList.add(1, dressEvent.getSuolvetu());
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration starts here, so events posted before the activity is created are not
        // received by this fragment.
        EventBus.getDefault().register(this);
    }

    public void setOnItemClickListener(GirlsSelectDress_GridView_Fragment.OnDressClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDressList(List<String> dressList) {
        this.dressList = dressList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategoryIndex(int index) {
        this.categoryIndex = index;
    }

    public interface OnDressClickListener {
        void onDressClick(View view, int categoryIndex, int position);
    }

    class DressAdapter extends BaseAdapter {
        /**
         * A value of -1 matches no position, so nothing is highlighted until the first tap.
         */
        private int selectedIndex = -1;

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
        }

        @Override
        public int getCount() {
            // Reports zero items when no list was set, so the grid shows empty instead of failing.
            return dressList != null ? dressList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return dressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            if (convertView == null) {
                // The ViewHolder stored in the cell's tag caches the ImageView, so findViewById
                // runs only once per inflated cell.
                convertView = View.inflate(getContext(), R.layout.select_dress_gvitem_layout, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.select_dress_hrzitem);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (dressList != null) {
                int resId = ResourceIdUtils.getMipmapId(dressList.get(position));
                viewHolder.imageView.setImageResource(resId);

                // Only a selected position other than 0 gets the highlight background; position 0
                // stays transparent even when tapped. Every other cell is reset to transparent,
                // which matters because a recycled view may still carry an earlier highlight.
                if (selectedIndex == position) {
                    if(selectedIndex==0) {
                        convertView.setBackgroundColor(Color.TRANSPARENT);
                    }else{
                        convertView.setBackgroundResource(R.mipmap.s_h_xh);
                    }
                } else {
                    convertView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            return convertView;
        }

        class ViewHolder {
            private ImageView imageView;
        }
    }

}
