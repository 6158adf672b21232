/*
 * Loads details for the chat-group ids the list already holds, and creates new groups.
 * requestGroups sends nothing, and requestGroupInfo answers only on success. createGroup wraps its
 * request in the view's loading dialog, always dismissing it and always reporting a boolean.
 */
package com.lannelix.moeet.mvp;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import java.util.List;


/**
 * The names and avatars of the user's group chats; the groups themselves come from the chat server.
 */
public class GroupPresenterImpl extends BasePresenter<ActivityContracts.GroupView>
        implements ActivityContracts.GroupPresenter {

    public GroupPresenterImpl(ActivityContracts.GroupView view) {
        super(view);
    }

    /**
     * The list refreshes its groups from the chat server alongside this call; the app's server has no list
     * of them, so it sends nothing.
     */
    @Override
    public void requestGroups(int loginId, String token) {
    }

    /** ids: the chat-group ids as the list joins them, "[a, b]". */
    @Override
    public void requestGroupInfo(int loginId, String token, String ids) {
        // A non-"200" status or a failure leaves the list as it was, since setGroupList is not
        // called.
        request(ApiClient.getInstance().requestGroupInfo(loginId, token, ids), holder -> {
            if (holder.getCode().equals("200")) {
                view.setGroupList((List) holder.getData());
            }
        }, ErrorHandler::handle);
    }

    @Override
    public void createGroup(int loginId, String token, String groupName) {
        view.showLoadingDialog("");
        request(ApiClient.getInstance().createGroup(loginId, token, groupName), holder -> {
            // The dialog is dismissed before the result is reported, on both paths, so
            // setCreatSucess runs with no dialog open.
            view.dismissLoadingDialog();
            view.setCreatSucess(holder.getCode().equals("200"));
        }, throwable -> {
            view.dismissLoadingDialog();
            view.setCreatSucess(false);
            ErrorHandler.handle(throwable);
        });
    }
}
