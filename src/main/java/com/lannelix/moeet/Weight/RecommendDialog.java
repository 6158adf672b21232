/*
 * Inflates one row per recommended user into a list and sends each row's follow tap to a listener
 * with that user's id. setData rebuilds the rows from scratch. The select listener is read at
 * click time, so it can be set before or after the data, and the refresh and skip buttons share a
 * single listener.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.Bean.TuiJianHsBean;
import com.lannelix.moeet.R;

import java.util.ArrayList;

/**
 * Recommended users to follow: each row's follow button hands its chat id to the listener; the
 * refresh (huanyihuan) and skip (tiaoguo_tv) buttons go to the cancel listener.
 */
public class RecommendDialog extends Dialog {

    private OnRecommendSelectListener selectListener;
    private final LinearLayout listLayout;

    public interface OnRecommendSelectListener {
        void onSelect(String huanxinId);
    }

    public RecommendDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_recommend);
        // The rows container is looked up once, right after setContentView.
        listLayout = findViewById(R.id.recommend_list_ll);
    }

    public void setData(ArrayList list) {
        // Clearing first means a repeated setData replaces the rows instead of appending to them.
        listLayout.removeAllViews();
        for (Object item : list) {
            // Every element must be a TuiJianHsBean, or the cast throws ClassCastException. The
            // variable is final so the click handler keeps this row's user.
            final TuiJianHsBean user = (TuiJianHsBean) item;
            // Inflated with the list as parent but not attached, so the row gets layout params
            // suited to the list; addView attaches it below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_user, listLayout, false);
            ((TextView) row.findViewById(R.id.recommend_name_tv)).setText(user.getNick_name());
            // Glide loads the avatar asynchronously into this row's image view.
            Glide.with(getContext()).load(user.getAvatar()).into((ImageView) row.findViewById(R.id.recommend_avatar_iv));
            row.findViewById(R.id.recommend_guanzhu_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(user.getHuanxin_id());
                    }
                }
            });
            listLayout.addView(row);
        }
    }

    public void setOnRecommendSelectListener(OnRecommendSelectListener listener) {
        selectListener = listener;
    }

    public void setCancleListener(View.OnClickListener listener) {
        // Both buttons get the same listener, which can tell them apart by view id.
        findViewById(R.id.huanyihuan).setOnClickListener(listener);
        findViewById(R.id.tiaoguo_tv).setOnClickListener(listener);
    }
}
