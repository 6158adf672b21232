/*
 * Shows search results in a vertical list that reuses the views and state fields of
 * RecommendFragment. loadSearchResults rebuilds the list for a new keyword: it adds one type-only
 * Dongtai row for each non-empty section (users, topic, user_star, topic_list, shop_tag), in that
 * order, followed by the bean's list rows. When the user scrolls to the bottom, pageNum rises and
 * SearchPresenterImpl is asked for the next page. setSearchAll appends the rows that come back, or
 * rolls the page back and stops paging when none come. The shared loading flag blocks touches on
 * the list from the request until setSearchAll's posted task clears it.
 */
package com.lannelix.moeet.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;
import com.lannelix.moeet.mvp.SearchPresenterImpl;
import com.lannelix.moeet.adapter.MyLinearLayoutManager;
import com.lannelix.moeet.adapter.RefereshRecyclerViewAdapter;

import java.util.ArrayList;

public class SearchAllFragment extends RecommendFragment implements ActivityContracts.SearchView {
    private String keyword;
    private SearchPresenterImpl searchPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_platform_recommend, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.platform_recommend_listview);
        canyuViewLayout = (RelativeLayout) rootView.findViewById(R.id.platform_recommend_canyu_view_layout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.platform_recommend_refreshlayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);//开启加载更多功能
        dataList = new ArrayList<Dongtai>();
        token = SPUtils.getInstance("UserInfo").getString("token");
        // loginid must hold a decimal integer, because onLoadMore parses it with Integer.parseInt,
        // which throws on anything else.
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        searchPresenter = new SearchPresenterImpl(this);
        //上拉加载下一页
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // keyword stays null until loadSearchResults sets it, so scrolling to the bottom
                // before a search sends no request.
                if (!StringUtils.isEmpty(keyword)) {
                    loading = true;
                    pageNum++;//页数增加
                    searchPresenter.getSearchAll(Integer.parseInt(loginId), token, keyword, pageNum, keyword);
                }
            }
        });

        //加载中拦截触摸事件
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while a page request is in flight.
                if (loading)
                    return true;
                return false;
            }
        });

        layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView添加适配器
        adapter = new RefereshRecyclerViewAdapter(getActivity(), dataList, loginId, "RecommendFragment");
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
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            dataList.addAll(bean.getList());
        } else {
            // Rolls back the page that returned nothing. For example, if page 3 comes back empty,
            // pageNum returns to 2 and load-more is switched off, so no further pages are
            // requested. An empty page 1 changes neither pageNum nor load-more here.
            if (pageNum > 1) {
                pageNum--;
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The refresh and load-more spinners are finished, and loading is reset, in a task posted
        // to handler rather than inline. Until that task runs, the touch blocker stays active.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();//结束刷新
                refreshLayout.finishLoadMore();//结束加载
                loading = false;
            }
        });
    }

    /**
     * Replaces the list for a new search, which starts at page 1 with load-more on. A null bean only updates the keyword and leaves the rows
     * unchanged.
     */
    public void loadSearchResults(SearchAllBean bean, String keyword) {
        this.keyword = keyword;
        if (bean != null) {
            // Resets paging, so the first load-more after a new search asks for page 2.
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
            // Old rows are dropped first, so section rows from an earlier search never stay ahead
            // of the new ones.
            dataList.clear();
            adapter.setSearchAllBean(bean);
            if (bean.getUsers() != null && bean.getUsers().size() > 0) {
                // This row carries only a type. The section's items are not copied into dataList,
                // and the bean passed to the adapter is the only other data it receives.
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
                // When the first page has no list rows, load-more is turned off until the next
                // search turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
