/*
 * Shows two ranking lists as swipeable pages under a sliding tab bar, with a back image that
 * closes the screen. onCreate reads the saved token and login id, builds two PaiHangBangFragment
 * instances set to types 1 and 2, and gives them to an inner FragmentPagerAdapter. That adapter
 * serves the pages from the fragments list, with titles from the titles array at the same index.
 * Tapping a tab moves the pager through selectTab, and the presenter is a DongTaiActionHelper
 * built around this view.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lannelix.moeet.Fragment.PaiHangBangFragment;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.DongTaiActionHelper;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;

import java.util.ArrayList;

public class PaiHangBangActivity extends BaseActivity implements View.OnClickListener, ActivityContracts.PaiHangBangView {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView backImage;

    private PaiHangBangFragment salesFragment, praiseFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to pages by index, so this order must follow the order the fragments are
     * added below: the first title goes with the type 1 fragment and the second with type 2.
     */
    private String[] titles = {"装扮销量榜", "超赞排行榜"};
    private String token;
    private String loginId;


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paihangbang);
        QMUIStatusBarHelper.translucent(this);
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        backImage = findViewById(R.id.fanhui_iv);
        salesFragment = new PaiHangBangFragment();
        praiseFragment = new PaiHangBangFragment();
        salesFragment.setType(1);
        praiseFragment.setType(2);
        fragments.add(salesFragment);
        fragments.add(praiseFragment);
        FragmentManager manager = getSupportFragmentManager();
        PaiHangBangPagerAdapter pagerAdapter = new PaiHangBangPagerAdapter(manager);
        // A limit of 2 covers both pages, so switching tabs keeps the other list's fragment alive
        // instead of destroying and rebuilding it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // setViewPager takes the titles array directly, so its length must match getCount, which
        // is the size of the fragments list (2).
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        backImage.setOnClickListener(this);
    }

    /**
     * Sets the tab strip and the pager to the same index so the highlighted tab and the visible
     * page stay in step.
     */
    private void selectTab(int position) {
        tabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public ActivityContracts.PaiHangBangPresenter createPresenter() {
        return new DongTaiActionHelper(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_iv:
                finish();
                break;
        }
    }


    class PaiHangBangPagerAdapter extends FragmentPagerAdapter {
        public PaiHangBangPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance already built in onCreate rather than creating one, so the type set
         * there is the one shown; the log line records each position the adapter asks for.
         */
        @Override
        public Fragment getItem(int position) {
            Log.i("fragmentposition_diy", "positio" + position);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
