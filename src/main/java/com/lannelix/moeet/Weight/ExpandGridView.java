/*
 * Measures a GridView against an effectively unbounded AT_MOST height, so it reports the full
 * height of all its rows instead of scrolling inside itself.
 */
package com.lannelix.moeet.Weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView as tall as all its rows, so it can sit inside a ScrollView.
 */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can carry; the
        // incoming height spec is not used.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
