/*
 * Builds one square icon tab per category name from DressUpCatalog. A tap on a tab highlights it
 * and swaps a new grid fragment for that category into the content area. The tab index is the
 * shared key: it picks the icon, the item group from getSelectPictureGroupsA, the keyword from
 * StoragePaths.clothingKeywords and the category index, so these lists must stay in the same order
 * and be at least as long as the name list. Nothing shows until setFragmentManager selects tab 0,
 * so listeners should be set before that call for the first fragment to get them.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannelix.moeet.Fragment.GirlsSelectDress_GridView_Fragment;
import com.lannelix.moeet.R;
import com.lannelix.moeet.StoragePaths;
import com.lannelix.moeet.converter.DensityUtil;
import com.lannelix.moeet.converter.ResourceIdUtils;
import com.lannelix.moeet.dressup.DressUpCatalog;

import java.util.List;

/**
 * The dress-up panel: a strip of category icons (DressUpCatalog's order) over a content area that
 * shows one grid fragment for the chosen category.
 */
public class SelectDress extends LinearLayout {

    private final LinearLayout tabs;
    private GirlsSelectDress_GridView_Fragment.OnDressClickListener itemClickListener;
    private SelectDressListener hozClickListener;
    private FragmentManager fragmentManager;
    /**
     * Index of the highlighted tab, or -1 before any selection, so the first select has no old tab
     * to clear.
     */
    private int selected = -1;

    public SelectDress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.select_dress_layout, this, true);
        tabs = (LinearLayout) findViewById(R.id.select_dress_tabs_ll);
        List<String> names = DressUpCatalog.getSelectDressNames();
        // Tabs are 48 dp squares with one eighth of that as padding on each side; at density 2
        // that is 96 px with 12 px of padding.
        int size = DensityUtil.dp2px(context, 48);
        for (int i = 0; i < names.size(); i++) {
            // Copy of i captured by the click handler.
            final int index = i;
            ImageView tab = new ImageView(context);
            tab.setImageResource(ResourceIdUtils.getMipmapId(names.get(i)));
            tab.setPadding(size / 8, size / 8, size / 8, size / 8);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(view, index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(size, size));
        }
    }

    public void setOnItemClickListener(GirlsSelectDress_GridView_Fragment.OnDressClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnHozClickListener(SelectDressListener listener) {
        this.hozClickListener = listener;
    }

    /** With the manager the first category's grid is shown. */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Needs at least one category, because getChildAt(0) returns null when there are no tabs.
        select(tabs.getChildAt(0), 0);
    }

    private void select(View tab, int index) {
        if (selected >= 0) {
            // Clears the old tab's highlight before the new one is set.
            tabs.getChildAt(selected).setBackgroundColor(Color.TRANSPARENT);
        }
        selected = index;
        tab.setBackgroundColor(0x3354A0FF);
        // Each tap creates a fresh fragment, and replace removes the previous one from the content
        // frame.
        GirlsSelectDress_GridView_Fragment fragment = new GirlsSelectDress_GridView_Fragment();
        fragment.setDressList(DressUpCatalog.getSelectPictureGroupsA().get(index));
        fragment.setType(StoragePaths.clothingKeywords[index]);
        fragment.setCategoryIndex(index);
        // The listener is passed as it is at this moment, so a later setOnItemClickListener
        // reaches only fragments made afterwards.
        fragment.setOnItemClickListener(itemClickListener);
        // Without a manager, the tab is still highlighted and the callback still runs, but no grid
        // is shown.
        if (fragmentManager != null) {
            // commitAllowingStateLoss lets the swap happen even after the host has saved its
            // state, in which case the swap may be lost when that state is restored.
            fragmentManager.beginTransaction().replace(R.id.select_dress_content_fl, fragment).commitAllowingStateLoss();
        }
        if (hozClickListener != null) {
            // The callback runs after the fragment swap and receives the tapped tab view.
            hozClickListener.onCategorySelected(tab, index);
        }
    }

    public interface SelectDressListener {
        void onCategorySelected(View view, int index);
    }
}
