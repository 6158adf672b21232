/*
 * Fetches the card list once per getCardList call and always answers the view. The view gets the
 * list on a "200" status, and null on any other status or on a failed request; a failed request is
 * also handed to ErrorHandler.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;

/**
 * The card plaza: the signed-in user's cards.
 */
public class CardListPresenter extends BasePresenter<CardListPresenter.CardListView> {

    public interface CardListView {
        /** The cards, or null when they can't be had. */
        void setCardList(List list);
    }

    public CardListPresenter(CardListView view) {
        super(view);
    }

    public void getCardList(int loginId, String token) {
        request(ApiClient.getInstance().getCardList(loginId, token), holder -> {
            view.setCardList(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            view.setCardList(null);
            ErrorHandler.handle(throwable);
        });
    }
}
