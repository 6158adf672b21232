// Stand-in for SmartRefreshLayout's refresh listener (com.scwang.smartrefresh.layout, not served for the support library).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
