/*
 * Adds nothing to LinearLayoutManager: its one constructor passes orientation and reverseLayout
 * straight through to the superclass.
 */
package com.lannelix.moeet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** The search lists' layout manager. */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
