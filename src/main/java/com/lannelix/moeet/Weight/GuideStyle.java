/*
 * Supplies the guide library's Component: the inflated hint layout, anchored on the top side of
 * its target, centred, with no x offset and a y offset of -10.
 */
package com.lannelix.moeet.Weight;

import android.view.LayoutInflater;
import android.view.View;

import com.blog.www.guideview.Component;
import com.lannelix.moeet.R;

/**
 * The first-run guide's hint, shown above the dress-up button.
 */
public class GuideStyle implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with no parent means the layout params on the layout's root tag are not
        // applied here.
        return inflater.inflate(R.layout.guide_zhuangban, null);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
