/*
 * Two paged lists on one screen, each with its own load method and its own callback, so loading
 * one never touches the other's list.
 */
package com.lannelix.moeet.mvp;

import java.util.List;

/**
 * The activity centre and the notices (HuoDongListActivity): a page at a time; a null list on failure.
 */
public interface HuoDongContract {

    interface View {

        void setHuoDongLists(List list);

        void setNotifyLists(List list);
    }

    interface Presenter extends com.lannelix.moeet.baselib.mvpbase.BasePresenter {

        void getHuoDongList(int loginId, String token, int page);

        void getNotifyList(int loginId, String token, int page);
    }
}
