package com.lannelix.moeet.mvp;

import android.util.Log;

import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BasePresenter;
import com.lannelix.moeet.baselib.util.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Follows a recommended user by their chat id.
 */
public class GuanzhuPresenter extends BasePresenter<ActivityContracts.GuanzhuView> {

    public GuanzhuPresenter(ActivityContracts.GuanzhuView view) {
        super(view);
    }

    /** Once followed, the view gets the server's status code and the status passed in. */
    public void guanzhu(int loginId, String token, String huanxinId, final int status) {
        ApiClient.getInstance().guanzhu(loginId, token, huanxinId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> {
                    Log.d("TAG", holder.getCode());
                    if (holder.getName().equals("200")) {
                        view.setGuanzhu(Integer.parseInt(holder.getName()), status);
                    }
                }, ErrorHandler::handle);
    }
}
