/*
 * Declares the wallet screen's contract: the presenter fetches one page of diamond records, and
 * the view receives that page's untyped list.
 */
package com.lannelix.moeet.mvp;

import java.util.List;

/**
 * The wallet's records (MyWallet_MX_Center): a page at a time; a null list on failure.
 */
public interface WalletContract {

    interface View {

        void setRecords(List list);
    }

    interface Presenter extends com.lannelix.moeet.baselib.mvpbase.BasePresenter {

        void getDiamondsRecords(int loginId, String token, int page);
    }
}
