/*
 * Shows a paged vertical list of either activities or announcements, picked once by the intent's
 * "type" extra: "huodong" selects activities and any other value, or none, selects announcements.
 * onCreate reads the token and login id from the "UserInfo" preferences and asks the presenter for
 * page 1. The presenter answers through setHuoDongLists or setNotifyLists, which append to
 * dataList, the same list the adapter shows. Load-more raises pageNo and calls requestPage, and an
 * empty reply rolls it back. The adapter reads the same type field to decide how to cast each item
 * and which screen a tap opens.
 */
package com.lannelix.moeet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannelix.moeet.Bean.BlackManBean;
import com.lannelix.moeet.Bean.HuoDongListBean;
import com.lannelix.moeet.Bean.NotifyListBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.HuoDongContract;
import com.lannelix.moeet.mvp.HuoDongPresenter;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class HuoDongListActivity extends CustomTitleBarActivity implements HuoDongContract.View {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String token;
    private String loginId;
    private String type;
    private int status = -1;
    /**
     * Page last requested, starting at 1; load-more raises it before asking, and an empty reply on
     * a later page lowers it again.
     */
    private int pageNo = 1;
    private HuoDongAdapter adapter;
    /**
     * The adapter keeps this same list reference, so adds and clears here appear once
     * notifyDataSetChanged is called.
     */
    private List dataList;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so posted runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public HuoDongContract.Presenter createPresenter() {
        return new HuoDongPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_fragment);
        // SPUtils returns an empty string for a missing key, so a user who never logged in reaches
        // the early return below.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        type = getIntent().getStringExtra("type");
        initTitleBar();
        //返回事件
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Without a login id the views, list and adapter are never set up and nothing is
        // requested; only the title bar and back button work.
        if (StringUtils.isEmpty(loginId)) {
            return;
        }
        initViews();
        dataList = new ArrayList();
        if (!StringUtils.isEmpty(type) && type.equals("huodong")) {
            setTitle("活动中心");
            ((HuoDongContract.Presenter) presenter).getHuoDongList(Integer.parseInt(loginId), token, 1);
            adapter = new HuoDongAdapter(this, dataList);
        } else {
            setTitle("相关公告");
            adapter = new HuoDongAdapter(this, dataList);
            ((HuoDongContract.Presenter) presenter).getNotifyList(Integer.parseInt(loginId), token, 1);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Pull-down refresh is switched off while load-more stays on; if a refresh does fire, its
        // listener restarts from page 1 and turns load-more back on.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                // Clearing before the request makes the new page 1 replace the list instead of
                // being appended to it.
                dataList.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(true);
                requestPage();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; setHuoDongLists or setNotifyLists lowers it back if
                // the page comes back empty.
                pageNo++;
                requestPage();
            }
        });
    }

    /** Asks for page pageNo of the screen's own list, as the adapter casts by its type. */
    private void requestPage() {
        if (!StringUtils.isEmpty(type) && type.equals("huodong")) {
            ((HuoDongContract.Presenter) presenter).getHuoDongList(Integer.parseInt(loginId), token, pageNo);
        } else {
            ((HuoDongContract.Presenter) presenter).getNotifyList(Integer.parseInt(loginId), token, pageNo);
        }
    }

    @Override
    public void setHuoDongLists(List list) {
        super.setHuoDongLists(list);
        // Example: load-more asks for page 3 and gets an empty list, so pageNo drops to 2 and
        // load-more is disabled; an empty page 1 leaves pageNo at 1 and load-more enabled.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        } else {
            if (pageNo > 1) {
                pageNo--;
                refreshLayout.setEnableLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();
        // Both finish calls are posted to a later turn of the main looper, after this callback
        // returns; both are made because either gesture may be the one pending.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void setNotifyLists(List list) {
        super.setNotifyLists(list);
        // Same paging rule as setHuoDongLists, applied to announcement pages.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        } else {
            if (pageNo > 1) {
                pageNo--;
                refreshLayout.setEnableLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //初始化控件
    private void initViews() {
        recyclerView = findViewById(R.id.platform_recommend_listview);
        refreshLayout = findViewById(R.id.platform_recommend_refreshlayout);
    }

    /**
     * One adapter serves both list kinds; each item's shape is decided by the activity's type
     * field, not by the item's own class.
     */
    private class HuoDongAdapter extends RecyclerView.Adapter {

        private final Context context;
        private final List items;

        public HuoDongAdapter(Context context, List<BlackManBean> items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        public HuoDongViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_huodong_list, parent, false);
            return new HuoDongViewHolder(view);
        }

        public void bindItem(@NonNull HuoDongViewHolder holder, int position) {
            // The cast matches the items because requestPage picks its presenter call with this
            // same type test.
            if (!StringUtils.isEmpty(type) && type.equals("huodong")) {
                Glide.with(context).load(((HuoDongListBean) items.get(position)).getImage()).into(holder.imageView);
                holder.timeText.setText(((HuoDongListBean) items.get(position)).getCreate_time());
                // The listener keeps the position from bind time; tapping the image opens the
                // activity detail screen with that item's id.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //活动
                        Intent intent = new Intent(context, DongTaiXiangQingActivity.class);
                        intent.putExtra("id", ((HuoDongListBean) items.get(position)).getId());
                        startActivity(intent);
                    }
                });
            } else {
                Glide.with(context).load(((NotifyListBean) items.get(position)).getTitle_img()).into(holder.imageView);
                holder.timeText.setText(((NotifyListBean) items.get(position)).getCreate_time());
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //公告
                        Intent intent = new Intent(context, ADinfoActivity.class);
                        // The tap passes content_img, while the row itself shows title_img.
                        intent.putExtra("image", ((NotifyListBean) items.get(position)).getContent_img());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Safe to cast because onCreateViewHolder only ever returns a HuoDongViewHolder.
            bindItem((HuoDongViewHolder) holder, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        class HuoDongViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView timeText;

            /**
             * Both views are looked up once per holder and reused each time the row is rebound.
             */
            public HuoDongViewHolder(@NonNull View view) {
                super(view);
                imageView = view.findViewById(R.id.image_iv);
                timeText = view.findViewById(R.id.time_tv);
            }
        }
    }
}
