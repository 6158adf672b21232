/*
 * Shows search results in the same list as SearchAllFragment, but without paging. Load-more is off
 * from creation, and no load-more listener or touch blocker is attached. The list therefore shows
 * what loadSearchResults builds: one type-only Dongtai row per non-empty section, followed by the
 * bean's list rows. The adapter gets its own tag, "SearchShopAllFragment", and SearchAllFragment
 * passes "RecommendFragment" at this point.
 */
package com.lannelix.moeet.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;
import com.lannelix.moeet.mvp.SearchPresenterImpl;
import com.lannelix.moeet.adapter.MyLinearLayoutManager;
import com.lannelix.moeet.adapter.RefereshRecyclerViewAdapter;

import java.util.ArrayList;

public class SearchShopAllFragment extends RecommendFragment implements ActivityContracts.SearchView {
    private String keyword;
    private SearchPresenterImpl searchPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_platform_recommend, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.platform_recommend_listview);
        canyuViewLayout = (RelativeLayout) rootView.findViewById(R.id.platform_recommend_canyu_view_layout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.platform_recommend_refreshlayout);
        refreshLayout.setEnableRefresh(false);
        // Nothing in this class turns load-more back on; loadSearchResults only ever switches it
        // off.
        refreshLayout.setEnableLoadMore(false);//关闭加载更多功能
        dataList = new ArrayList<Dongtai>();
        token = SPUtils.getInstance("UserInfo").getString("token");
        // Read from the "UserInfo" preferences and handed to the adapter as the current user's id.
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        searchPresenter = new SearchPresenterImpl(this);

        layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView添加适配器
        adapter = new RefereshRecyclerViewAdapter(getActivity(), dataList, loginId, "SearchShopAllFragment");
        adapter.setOnItemClickListener(this);
        adapter.setOnItemGuanZhuClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        dongTaiActionHelper = new DongTaiActionHelper(this);
        return rootView;
    }

    @Override
    public void setSearchAll(SearchAllBean bean, String msg) {
        super.setSearchAll(bean, msg);
        // Appends the returned rows after whatever loadSearchResults built. An empty or null
        // result leaves dataList unchanged and only triggers a redraw.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            dataList.addAll(bean.getList());
        } else {
            // This class never changes pageNum, so this rollback depends only on the value held in
            // the inherited state.
            if (pageNum > 1) {
                pageNum--;
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Ends both spinners and clears loading through a posted task, the same way
        // SearchAllFragment does.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();//结束刷新
                refreshLayout.finishLoadMore();//结束加载
                loading = false;
            }
        });
    }

    public void loadSearchResults(SearchAllBean bean, String keyword) {
        // The keyword is stored even when bean is null, in which case the rows on screen are left
        // as they are.
        this.keyword = keyword;
        if (bean != null) {
            // Unlike SearchAllFragment, pageNum is not reset here; only the rows are replaced.
            dataList.clear();
            adapter.setSearchAllBean(bean);
            // Section rows are added in a fixed order: users, topic, user_star, topic_list,
            // shop_tag. A section that is null or empty gets no row. For example, a bean with only
            // topic and shop_tag filled produces two rows, topic then shop_tag.
            if (bean.getUsers() != null && bean.getUsers().size() > 0) {
                Dongtai dongtai = new Dongtai();
                dongtai.setType("users");
                dataList.add(dongtai);
            }
            if (bean.getTopic() != null && bean.getTopic().size() > 0) {
                Dongtai dongtai = new Dongtai();
                dongtai.setType("topic");
                dataList.add(dongtai);
            }
            if (bean.getUser_star() != null && bean.getUser_star().size() > 0) {
                Dongtai dongtai = new Dongtai();
                dongtai.setType("user_star");
                dataList.add(dongtai);
            }
            if (bean.getTopic_list() != null && bean.getTopic_list().size() > 0) {
                Dongtai dongtai = new Dongtai();
                dongtai.setType("topic_list");
                dataList.add(dongtai);
            }
            if (bean.getShop_tag() != null && bean.getShop_tag().size() > 0) {
                Dongtai dongtai = new Dongtai();
                dongtai.setType("shop_tag");
                dataList.add(dongtai);
            }
            if (bean.getList() != null && bean.getList().size() > 0) {
                dataList.addAll(bean.getList());
            } else {
                // Load-more is already off, so this has an effect only if inherited code turned it
                // on.
                refreshLayout.setEnableLoadMore(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
