// TEMP PLACEHOLDER owned by feed
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) { return this; }

    public RefreshLayout setEnableLoadMore(boolean enabled) { return this; }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { return this; }

    public RefreshLayout finishRefresh() { return this; }

    public RefreshLayout finishLoadMore() { return this; }

    public boolean autoRefresh() { refreshListener.onRefresh(this); return true; }
}
