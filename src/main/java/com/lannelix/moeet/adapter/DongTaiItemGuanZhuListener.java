/*
 * Callbacks for follow, like, card and chat taps in a post list. Each has an empty default, so a
 * screen can implement only some of them and the rest ignore the tap.
 */
package com.lannelix.moeet.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Follows and the user header of a post list: the header passes the user's id where a method names it.
 */
public interface DongTaiItemGuanZhuListener {

    /** The follow button of a post row. */
    default void onFollowClick(View view, int position) {
    }

    /** The header's like count, tapped to like the user (userId). */
    default void onLikeCountClick(int userId, TextView likeCount) {
    }

    /** The header's follow button while not following (userId). */
    default void onFollowUserClick(int userId) {
    }

    /** The header's follow button while following (userId). */
    default void onUnfollowUserClick(int userId) {
    }

    default void onShowCard(int userId) {
    }

    /**
     * nickname is the loaded nick_name, even when the header displays an alias instead.
     */
    default void onChatClick(int userId, String nickname) {
    }

    default void onItemClick(View view, int position) {
    }

    default void onItemLongClick(View view, int position) {
    }
}
