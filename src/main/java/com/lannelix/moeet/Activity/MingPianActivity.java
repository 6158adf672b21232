/*
 * Lists the signed-in user's cards. onCreate asks CardListPresenter with the saved login id and
 * token. setCardList rebuilds the list from the answer, one inflated row per card, showing the
 * card image and a main-card label. The empty-state text shows when there are no cards.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lannelix.moeet.Bean.MingPianListBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.CardListPresenter;

import java.util.List;

/**
 * 名片广场: the signed-in user's cards, the main card marked.
 */
public class MingPianActivity extends CustomTitleBarActivity implements CardListPresenter.CardListView {

    private LinearLayout cardsLayout;
    private TextView emptyTv;

    public CardListPresenter createPresenter() {
        return new CardListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingpian);
        hideSystemTitleBar();
        setTitle("名片广场");
        cardsLayout = findViewById(R.id.mingpian_list_ll);
        emptyTv = findViewById(R.id.mingpian_empty_tv);
        ((CardListPresenter) presenter).getCardList(Integer.parseInt(SPUtils.getInstance("UserInfo").getString("loginid")),
                SPUtils.getInstance("UserInfo").getString("token"));
    }

    @Override
    public void setCardList(List list) {
        // Existing rows are cleared first, so each answer replaces the list instead of adding to
        // it.
        cardsLayout.removeAllViews();
        // A null or empty list shows the empty text; otherwise the text is hidden.
        emptyTv.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        for (Object item : list) {
            // The list is raw, and every item is expected to be a MingPianListBean.
            MingPianListBean card = (MingPianListBean) item;
            View row = LayoutInflater.from(this).inflate(R.layout.item_mingpian, cardsLayout, false);
            Glide.with(this).load(card.getImage()).into((ImageView) row.findViewById(R.id.mingpian_iv));
            ((TextView) row.findViewById(R.id.mingpian_master_tv)).setText(card.getIs_master() == 1 ? "主名片" : "");
            cardsLayout.addView(row);
        }
    }
}
