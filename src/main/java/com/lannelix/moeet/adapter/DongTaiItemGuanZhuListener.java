package com.lannelix.moeet.adapter;

import android.view.View;

/**
 * Taps on a post list's items and on their follow buttons.
 */
public interface DongTaiItemGuanZhuListener {

    default void onItemClick(View view, int position) {
    }

    default void onItemLongClick(View view, int position) {
    }

    default void onFollowClick(View view, int position) {
    }
}
