/*
 * Hosts OtherDongTaiFragment for the user in the int extra "userId" and feeds it the first page of
 * that user's posts. The fragment is attached at once in onCreate, and then, for another user's
 * id, GirlsPresenter is asked for page 1. The answer arrives in setDongTaiList, which passes the
 * posts straight to the fragment. Of the many DongTaiListCallback methods, only setDongTaiList
 * does anything here.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.QiNiuDomainBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.Fragment.OtherDongTaiFragment;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GirlsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's page: OtherDongTaiFragment for the int extra "userId". The fragment loads the user's
 * data itself, and page 1 of another user's posts comes from here; one's own id shows one's own
 * page, which loads its posts itself.
 */
public class OtherDongTaiActivity extends BaseActivity<GirlsPresenter> implements ActivityContracts.DongTaiListCallback {
    /**
     * Kept so that the presenter's answer can be passed to the fragment that onCreate attached.
     */
    private OtherDongTaiFragment fragment;

    @Override
    public Presenter createPresenter() {
        return new GirlsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_dongtai);
        // A missing extra gives user id 0.
        int userId = getIntent().getIntExtra("userId", 0);
        String token = SPUtils.getInstance("UserInfo").getString("token");
        int loginId = Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid"));
        fragment = new OtherDongTaiFragment();
        // Only the user id is passed; the name is left null.
        fragment.setUserIdAndName(userId, null);
        // commitNow attaches the fragment at once, so it is already in place when the presenter
        // answers.
        getSupportFragmentManager().beginTransaction().add(R.id.other_container, fragment).commitNow();
        // Only another user's posts are requested here. For your own id, the fragment loads the
        // posts itself.
        if (userId != loginId) {
            presenter.getUserDongTaiList(loginId, token, userId, 1);
        }
    }

    @Override
    public void setDongTaiList(List list) {
        // A null answer is passed on as an empty list, so the fragment always gets a list. Its
        // items are expected to be Dongtai.
        fragment.setDongTaiData(list != null ? (List<Dongtai>) list : new ArrayList<Dongtai>());
    }

    /**
     * The interface requires these callbacks, but this screen uses none of them, so each one does
     * nothing.
     */
    @Override
    public void setUserInfo(UserInfoBean userInfo) {
    }

    @Override
    public void setUnGuanzhu(int position, int userId) {
    }

    @Override
    public void setVipInfo(VipInfoBean vipInfo) {
    }

    @Override
    public void setaddUserLike(boolean success, String msg) {
    }

    @Override
    public void setIsChangeUserInfo(boolean success) {
    }

    @Override
    public void setData(boolean success) {
    }

    @Override
    public void isCheckCode(boolean success, String phone, String code) {
    }

    @Override
    public void setSharedSucess(boolean success) {
    }

    @Override
    public void setQiNiuData(ImageTokenBean imageTokenBean) {
    }

    @Override
    public void setQiniuDomain(QiNiuDomainBean qiNiuDomainBean) {
    }

    @Override
    public void setIsResgiter(boolean registered) {
    }

    @Override
    public void setIsLogin(boolean success, int userType, String msg) {
    }

    @Override
    public void setIsSendcode(boolean success) {
    }

    @Override
    public void setIsBlack(boolean isBlack, int userId) {
    }

    @Override
    public void setCannelPingbi() {
    }

    @Override
    public void setIsBind(boolean success, int userType, String msg) {
    }

    @Override
    public void setIsThirdRegiste(boolean success, int userId, String token) {
    }

    @Override
    public void setnewVersion(boolean hasNew, APPVersionBean appVersionBean) {
    }

    @Override
    public void setcode(String code) {
    }
}
