// Stand-in for GuideView's Component (binIoter, not served by any registry): a view drawn on the
// guide's dimmed layer, placed against the target view.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int ANCHOR_TOP = 2;

    int FIT_CENTER = 48;

    int ROUNDRECT = 0;
    int CIRCLE = 1;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
