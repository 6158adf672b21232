/*
 * Callbacks for the more button of one's own posts. Neither has a default, so an implementer must
 * supply both.
 */
package com.lannelix.moeet.adapter;

import android.view.View;

/**
 * The more button of one's own post rows: pin or unpin (canSetTop: the author is a member) and delete.
 */
public interface DongTaiItemMoreListener {

    void onDeleteClick(View view, int position);

    void showMoreMenu(View view, int position, boolean isTop, boolean canSetTop);
}
