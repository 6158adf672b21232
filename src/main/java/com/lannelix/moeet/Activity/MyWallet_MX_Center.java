/*
 * Lists the diamond records page by page. onCreate asks for page 1. After that, the scroll
 * listener asks for the next page whenever the last row comes into view. Each page arrives in
 * setRecords and is added to records, which the adapter shows. loading keeps one request in flight
 * at a time, and hasMore stops paging after the first empty or failed page. Any "Type" other than
 * "2" loads nothing and leaves the empty text hidden.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.JifenListBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.WalletContract;
import com.lannelix.moeet.mvp.WalletPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's records for the extra "Type" ("2": diamonds), a page at a time as the list reaches its end;
 * an empty page (or a failed one) ends it.
 */
public class MyWallet_MX_Center extends CustomTitleBarActivity implements WalletContract.View {

    private ListView listView;
    private TextView emptyTv;
    private final List<JifenListBean> records = new ArrayList<>();
    private RecordAdapter adapter;
    private String token, loginId, type;
    /**
     * Number of the page last requested; it is rolled back when a page comes back empty.
     */
    private int page = 1;
    /**
     * loading is true from a request until its answer; hasMore goes false for good once a page
     * comes back empty or failed.
     */
    private boolean loading, hasMore = true;

    public WalletContract.Presenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_mx);
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        type = getIntent().getStringExtra("Type");
        setTitle("萌钻明细");
        hideSystemTitleBar();
        listView = findViewById(R.id.wallet_lv);
        emptyTv = findViewById(R.id.wallet_empty_tv);
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The request fires when the last row is visible. For example, with 20 rows, a
                // first visible row of 12 and 8 visible rows, 12 + 8 >= 20, so page 2 is
                // requested. A count of 0 keeps this from firing before the first page arrives.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading && hasMore) {
                    page++;
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        // Only the diamonds ("2") have their records here.
        if (!"2".equals(type)) {
            return;
        }
        // Set before the request so that repeated onScroll calls while waiting don't ask for the
        // same page again.
        loading = true;
        ((WalletContract.Presenter) presenter).getDiamondsRecords(Integer.parseInt(loginId), token, page);
    }

    @Override
    public void setRecords(List list) {
        loading = false;
        if (list == null || list.isEmpty()) {
            // Undoes the page++ from the scroll listener. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            hasMore = false;
        } else {
            records.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The empty text depends on all records gathered so far, not on this page alone.
        emptyTv.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public JifenListBean getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when ListView offers one and inflates a new row only when
            // there is none.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyWallet_MX_Center.this).inflate(R.layout.item_wallet_record, parent, false);
            }
            JifenListBean record = getItem(position);
            ((TextView) convertView.findViewById(R.id.record_title_tv)).setText(record.getTitle());
            ((TextView) convertView.findViewById(R.id.record_time_tv)).setText(record.getCreate_time());
            ((TextView) convertView.findViewById(R.id.record_num_tv)).setText("+" + record.getNum());
            return convertView;
        }
    }
}
