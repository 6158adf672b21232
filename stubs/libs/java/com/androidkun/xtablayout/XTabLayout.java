// Stand-in for XTabLayout (com.androidkun.xtablayout; its AAR is not served and needs the design library), written
// from the app's callers: a row of text tabs, one per page of a ViewPager, with a selected state (text colour and
// an underline) and one select listener. setupWithViewPager links both ways; a later setOnTabSelectedListener
// replaces the tab-to-pager link, so the caller moves the pager itself.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final TextView view;
        private final int position;

        Tab(CharSequence text, int position) {
            this.position = position;
            view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(16);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected == this;
        }

        public void select() {
            Tab previous = selected;
            if (previous == this) {
                if (listener != null) {
                    listener.onTabReselected(this);
                }
                return;
            }
            selected = this;
            updateColors();
            if (previous != null && listener != null) {
                listener.onTabUnselected(previous);
            }
            if (listener != null) {
                listener.onTabSelected(this);
            }
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private Tab selected;
    private OnTabSelectedListener listener;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // The XML attributes are not read, so tab colours, indicator and tab mode from the layout
        // have no effect here; only setTabTextColors changes the colours, while the library's view
        // takes them from its styled attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColor = normalColor;
        selectedTextColor = selectedColor;
        updateColors();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /** One tab per page, titled by the adapter; the pager's current page is selected. */
    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Tab tab = new Tab(adapter.getPageTitle(i), i);
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getTabAt(position) != null) {
                    getTabAt(position).select();
                }
            }
        });
        listener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        if (getTabAt(viewPager.getCurrentItem()) != null) {
            getTabAt(viewPager.getCurrentItem()).select();
        }
    }

    private void updateColors() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected != null) {
            // The underline is always 3dp tall and takes the selected text colour, where the
            // library's view has its own indicator attributes.
            float height = 3 * getResources().getDisplayMetrics().density;
            indicator.setColor(selectedTextColor);
            canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(), getHeight(), indicator);
        }
    }
}
