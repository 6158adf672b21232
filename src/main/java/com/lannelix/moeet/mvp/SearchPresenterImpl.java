/*
 * Runs the search screen's server calls and hands every answer to the view with the keyword the
 * caller passed, so the view can tell which query an answer belongs to. Initial data and word
 * searches share showResults, and both land in setSearchAll. A digit-only first-page search also
 * starts a separate user lookup that lands in setMan.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.Bean.SearchAllBean;
import com.lannelix.moeet.Bean.SearchUserBean;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.ValueHolder;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.Observable;

/**
 * Search: what shows before anything is typed, results by word and page, and the user whose ID was typed.
 * The view always hears back (null on failure), since the result list waits for the answer.
 */
public class SearchPresenterImpl extends BasePresenter<ActivityContracts.SearchView>
        implements ActivityContracts.SearchPresenter {

    public SearchPresenterImpl(ActivityContracts.SearchView view) {
        super(view);
    }

    @Override
    public void loadInitData(int loginId, String token) {
        // Initial data carries a null keyword.
        showResults(ApiClient.getInstance().loadInitData(loginId, token), null);
    }

    /** A new search for digits (page 1) also looks the user with that ID up. */
    @Override
    public void searchAll(int loginId, String token, String word, int page, String keyword) {
        showResults(ApiClient.getInstance().searchAll(loginId, token, word, page), keyword);
        // At most nine digits keeps the value at or below 999,999,999, under Integer.MAX_VALUE
        // (2,147,483,647), so parseInt cannot overflow. For example, "0042" looks up user 42.
        if (page == 1 && word.matches("\\d{1,9}")) {
            findUser(loginId, token, Integer.parseInt(word), keyword);
        }
    }

    private void showResults(Observable<ValueHolder> call, final String keyword) {
        request(call, holder -> {
            view.setSearchAll(holder.getCode().equals("200") ? (SearchAllBean) holder.getData() : null, keyword);
        }, throwable -> {
            view.setSearchAll(null, keyword);
            ErrorHandler.handle(throwable);
        });
    }

    /** The user, or null when no user has that ID. */
    private void findUser(int loginId, String token, int userId, final String keyword) {
        // A failed lookup only reaches ErrorHandler, and setMan is not called then.
        request(ApiClient.getInstance().searchUser(loginId, token, userId), holder -> {
            view.setMan(holder.getCode().equals("200") ? (SearchUserBean) holder.getData() : null, keyword);
        }, ErrorHandler::handle);
    }
}
