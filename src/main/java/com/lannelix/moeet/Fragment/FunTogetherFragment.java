/*
 * Builds a two-tab screen. The inflated layout supplies a ViewPager and an XTabLayout, and a
 * child-fragment pager adapter serves an AttentionFragment at position 0 and a RecommendFragment
 * at position 1. The tab strip takes its titles from that adapter. The pager opens on the second
 * page, and both tab selection and reselection go through selectTab to move the pager. The
 * fragment list and the title array are parallel, so both must keep the same length and order.
 */
package com.lannelix.moeet.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseFragment;

import java.util.ArrayList;

public class FunTogetherFragment extends BaseFragment {
    public XTabLayout tabLayout;
    public ViewPager viewPager;
    private View rootView;
    private ArrayList<Fragment> fragments;
    /**
     * Tab captions by page position. getPageTitle indexes this array directly, so it needs one
     * entry per fragment.
     */
    private String[] tabTitles = new String[]{"\u5173\u6ce8", "\u63a8\u8350"};
    private View messageIcon;
    private View messageRedDot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        tabLayout = (XTabLayout) rootView.findViewById(R.id.tablayout);
        fragments = new ArrayList<>();
        // Insertion order fixes page order: index 0 is the attention page and index 1 is the
        // recommend page.
        fragments.add(new AttentionFragment());

        fragments.add(new RecommendFragment());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The first colour (opaque grey) is for unselected tabs and the second is for the selected
        // tab.
        tabLayout.setTabTextColors(0xFF888888, Color.BLACK);
        // Index 1 opens the screen on the second page rather than the first.
        viewPager.setCurrentItem(1);
        // Registered after setupWithViewPager. Selection and reselection both call selectTab,
        // while unselection only logs.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                Log.d("mTabLayout", "onTabSelected" + tab.getPosition());
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                Log.d("mTabLayout", "onTabUnselected" + tab.getPosition());
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                Log.d("mTabLayout", "onTabReselected" + tab.getPosition());
                selectTab(tab);

            }
        });
        messageRedDot = rootView.findViewById(R.id.home_fragment_message_red_dot);
        messageIcon = rootView.findViewById(R.id.home_fragment_message_icon);

        return rootView;
    }

    /**
     * Only position 0 also reads the "UserInfo" token. Both branches then move the pager to the
     * tab's position (the tab strip has already selected it).
     */
    private void selectTab(XTabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            SPUtils.getInstance("UserInfo").getString("token");
            viewPager.setCurrentItem(position);
        } else {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private int[] tabIds = {};

        @Override
        public Fragment getItem(int position) {
            Log.i("fragmentposition", "positio" + position);
            // Returns the prebuilt fragment at that index. The pager asks only for positions below
            // getCount, which here means 0 or 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }

}
