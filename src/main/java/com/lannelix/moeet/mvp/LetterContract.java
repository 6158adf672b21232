/*
 * The view gets one callback per request: a page of letters or null, and the send outcome with a
 * message.
 */
package com.lannelix.moeet.mvp;

import java.util.List;

/**
 * Private letters to a user who is not a friend (ChartActivity): the dialog, a page at a time, and sending.
 */
public interface LetterContract {

    interface View {

        /** The page's letters (PrivateLetterBean), oldest first; null when it can't be had. */
        void setLetters(List list);

        /** On failure the server's message. */
        void setSendLetter(boolean success, String msg);
    }

    interface Presenter extends com.lannelix.moeet.baselib.mvpbase.BasePresenter {

        void getLetterDialog(int loginId, String token, int userId, int page);

        /**
         * The presenter adds a fixed 1 before the content; callers pass only the text.
         */
        void sendLetter(int loginId, String token, int userId, String content);
    }
}
