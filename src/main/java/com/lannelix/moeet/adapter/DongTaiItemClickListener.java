/*
 * Callbacks for taps on post and search rows. Every method has an empty default, so a screen
 * overrides only what it handles and unhandled taps do nothing.
 */
package com.lannelix.moeet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Taps on a post row of RefereshRecyclerViewAdapter; position is the index in the adapter's list.
 * A screen overrides what its rows offer.
 */
public interface DongTaiItemClickListener {

    default void onItemClick(int position) {
    }

    default void onItemShareClick(int position) {
    }

    /** isLike: 1 when the post was liked before the tap. */
    default void onLikeClick(ImageView imageView, int dataType, String postId, int isLike, int position, TextView likeCountTxt) {
    }

    default void onCollectChanged(View view, int dataType, String postId, boolean isCollected) {
    }

    /**
     * userId is the result of Integer.parseInt on the author's or search user's string id.
     */
    default void onHeadClick(int userId) {
    }

    default void onItemAction(int position) {
    }

    default void onScrollTop(int position) {
    }
}
