/*
 * Shows one leaderboard list. createPresenter makes a DongTaiActionHelper, and firstLoad asks it
 * once for the ranks of this fragment's type, using the login id and token stored under
 * "UserInfo". The answer comes back through setGoodRanks, which refills the shared ranks list and
 * refreshes the adapter. The adapter reads that same list, and reads type again on every row to
 * choose between the sales and the likes figure.
 */
package com.lannelix.moeet.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lannelix.moeet.Bean.GoodRankBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking of PaiHangBangActivity, loaded from the server when it first shows: type 1 the dress sales,
 * type 2 the likes (setType before it is added).
 */
public class PaiHangBangFragment extends BaseFragment<ActivityContracts.PaiHangBangPresenter> implements ActivityContracts.PaiHangBangView {

    /**
     * Defaults to 1. It is read in firstLoad and on every row bind, so it must be set before the
     * fragment loads.
     */
    private int type = 1;
    /**
     * Final and shared with the adapter, so it is refilled in place and never replaced.
     */
    private final List<GoodRankBean> ranks = new ArrayList<>();
    private RankAdapter adapter;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ActivityContracts.PaiHangBangPresenter createPresenter() {
        return new DongTaiActionHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_paihangbang, container, false);
        adapter = new RankAdapter();
        ((ListView) v.findViewById(R.id.paihangbang_lv)).setAdapter(adapter);
        return v;
    }

    @Override
    protected void firstLoad() {
        // The login id is stored as text and parsed to an int here.
        presenter.getGoodRanks(Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid")),
                SPUtils.getInstance("UserInfo").getString("token"), type);
    }

    @Override
    public void setGoodRanks(List list) {
        // Clearing first makes a second answer replace the rows instead of appending to them; a
        // null answer leaves the list empty.
        ranks.clear();
        if (list != null) {
            ranks.addAll(list);
        }
        // adapter is created in onCreateView, so this callback needs the view to exist already.
        adapter.notifyDataSetChanged();
    }

    private class RankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ranks.size();
        }

        @Override
        public GoodRankBean getItem(int position) {
            return ranks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the ListView has none to reuse; a recycled row just has its
            // texts and image replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_paihangbang, parent, false);
            }
            GoodRankBean rank = getItem(position);
            ((TextView) convertView.findViewById(R.id.rank_tv)).setText(String.valueOf(rank.getRank()));
            ((TextView) convertView.findViewById(R.id.rank_name_tv)).setText(rank.getNick_name());
            ((TextView) convertView.findViewById(R.id.rank_num_tv)).setText(type == 1 ? "销量 " + rank.getSales() : "获赞 " + rank.getLiked());
            Glide.with(PaiHangBangFragment.this).load(rank.getAvatar()).into((ImageView) convertView.findViewById(R.id.rank_avatar_iv));
            return convertView;
        }
    }
}
