/*
 * Main screen with three bottom tabs, which swap FunTogetherFragment, GrilsFragment and MyFragment
 * inside R.id.fl_change. onCreate registers this activity on the default EventBus and posts an
 * empty FinishEvent right after, and onDestroy unregisters it. The presenter is a BlankPresenter,
 * and onCreate calls its onStop and then its onStart.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.Fragment.FunTogetherFragment;
import com.lannelix.moeet.Fragment.GrilsFragment;
import com.lannelix.moeet.Fragment.HomeFragment;
import com.lannelix.moeet.Fragment.MyCommunityFragment;
import com.lannelix.moeet.Fragment.MyFragment;
import com.lannelix.moeet.Fragment.ThirdFragment;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;
import com.lannelix.moeet.entity.TabEntity;
import com.lannelix.moeet.event.FinishEvent;
import com.lannelix.moeet.login.BlankPresenter;
import com.lannelix.moeet.login.MvpContracts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class HomeActivity extends BaseActivity implements MvpContracts.UserPictureView {
    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    private CommonTabLayout tabLayout;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The three arrays are read together by tab index: entry i of each builds tab i. They must
     * keep the same length as fragments.
     */
    private String[] tabTitles = {"", "", ""};
    private int[] normalIcons = {R.mipmap.tab_dongtai_n, R.mipmap.fadongtai_tb_ic_biaoqing, R.mipmap.tab_wode_n};
    private int[] selectedIcons = {R.mipmap.tab_dongtai_h, R.mipmap.fadongtai_tb_ic_biaoqing, R.mipmap.tab_wode_h};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_home);
        FinishEvent message = new FinishEvent("");
        // The event is posted after register, so this activity's own empty onMessageEvent also
        // receives it.
        EventBus.getDefault().post(message);
        HomeFragment homeFragment = new HomeFragment();
        MyCommunityFragment myCommunityFragment = new MyCommunityFragment();
        ThirdFragment thirdFragment = new ThirdFragment();
        MyFragment fragmentMainMy = new MyFragment();
        GrilsFragment grilsFragment = new GrilsFragment();
          FunTogetherFragment funTogetherFragment=new FunTogetherFragment();
        // Insertion order decides tab order; index 0 is the tab selected below.
        fragments.add(funTogetherFragment);
        fragments.add(grilsFragment);
        fragments.add(fragmentMainMy);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], normalIcons[i]));
        }
        tabLayout = (CommonTabLayout) findViewById(R.id.tl_3);
        // The tab layout shows and hides the fragments in the R.id.fl_change container as tabs
        // change.
        tabLayout.setTabData(tabEntities, this, R.id.fl_change, fragments);
        // default.use icon .index: 0
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The value read here is discarded, so a tab change has no further effect.
                SPUtils.getInstance("UserInfo").getString("token");
            }

            @Override
            public void onTabReselect(int position) {
                Log.i("IS_LOGIN", "position:" + position);
            }
        });

        ((MvpContracts.ActionPresenter) presenter).onStop();
        ((MvpContracts.ActionPresenter) presenter).onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so the default bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent eventMessage) {

    }

    public MvpContracts.ActionPresenter newPresenter() {
        return new BlankPresenter(this);
    }

    @Override
    public void showUserPictures(List<UserPicture> pictures) {

    }
}
