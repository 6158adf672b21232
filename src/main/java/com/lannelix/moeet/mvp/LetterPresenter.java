/*
 * Loads one page of the dialog and sends one letter. Both always answer the view, and hand any
 * error to ErrorHandler. When the request itself fails, the page load answers null and the send
 * answers false with an empty message.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;


/**
 * The private-letter dialog with one user and sending a text letter to them.
 */
public class LetterPresenter extends BasePresenter<LetterContract.View> implements LetterContract.Presenter {

    public LetterPresenter(LetterContract.View view) {
        super(view);
    }

    @Override
    public void getLetterDialog(int loginId, String token, int userId, int page) {
        request(ApiClient.getInstance().getLetterDialog(loginId, token, userId, page), holder -> {
            view.setLetters(holder.getCode().equals("200") ? (List) holder.getData() : null);
        }, throwable -> {
            view.setLetters(null);
            ErrorHandler.handle(throwable);
        });
    }

    @Override
    public void sendLetter(int loginId, String token, int userId, String content) {
        // The 1 before content is fixed here, so callers can't choose it. Any status is reported,
        // with the server's message.
        request(ApiClient.getInstance().sendLetter(loginId, token, userId, 1, content), holder -> {
            view.setSendLetter(holder.getCode().equals("200"), holder.getMsg());
        }, throwable -> {
            view.setSendLetter(false, "");
            ErrorHandler.handle(throwable);
        });
    }
}
