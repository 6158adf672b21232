/*
 * Shows a price, an optional diamond count and three pay options, and records the chosen option as
 * the id of its tapped row. onCreate reads the price, the type and the pay listener once, while it
 * builds the views, so all three must be set before the dialog is first shown. Callers read the
 * choice inside the pay listener through the is...Selected methods.
 */
package com.lannelix.moeet.Weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.moeet.R;

/**
 * Picks how to pay: WeChat (the default), Alipay or QQ Wallet, with the price and what it buys shown.
 * The pay button's listener reads the choice.
 */
public class PayTypeDialog extends Dialog implements View.OnClickListener {

    /** Diamonds a yuan buys, as the recharge rows show them. */
    private static final int DIAMONDS_PER_YUAN = 10;

    /**
     * 0 means diamonds; any other value leaves the diamond line blank.
     */
    private int type;
    private int price;
    private View.OnClickListener onPayClickListener;
    private ImageView weixinIv, alipayIv, qqIv;
    /**
     * Holds the row id of the chosen method and starts at the WeChat row.
     */
    private int selected = R.id.pay_weixin_ll;

    public PayTypeDialog(Context context, int theme) {
        super(context, theme);
    }

    /** type 0: diamonds, as many as the price buys. */
    public PayTypeDialog setPayInfo(int type, int price) {
        this.type = type;
        this.price = price;
        return this;
    }

    public PayTypeDialog setOnPayClickListener(View.OnClickListener listener) {
        this.onPayClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After inflation, the price and type are read once into the texts. Price 6 with type 0
        // shows ¥6 and 60 followed by the unit, and any other type blanks the diamond line.
        setContentView(R.layout.dialog_pay_type);
        ((TextView) findViewById(R.id.pay_price_tv)).setText("¥" + price);
        ((TextView) findViewById(R.id.pay_diamonds_tv)).setText(type == 0 ? price * DIAMONDS_PER_YUAN + "萌钻" : "");
        weixinIv = (ImageView) findViewById(R.id.pay_weixin_iv);
        alipayIv = (ImageView) findViewById(R.id.pay_alipay_iv);
        qqIv = (ImageView) findViewById(R.id.pay_qq_iv);
        findViewById(R.id.pay_weixin_ll).setOnClickListener(this);
        findViewById(R.id.pay_alipay_ll).setOnClickListener(this);
        findViewById(R.id.pay_qq_ll).setOnClickListener(this);
        // The pay listener is bound here, so one set after the first show never reaches the
        // button.
        findViewById(R.id.pay_confirm_tv).setOnClickListener(onPayClickListener);
        // Draws the starting state, so the default row is marked before any tap.
        showSelected();
    }

    @Override
    public void onClick(View v) {
        // All three rows call this method, and the tapped row's own id becomes the choice.
        selected = v.getId();
        showSelected();
    }

    private void showSelected() {
        // Each icon is compared only with its own row, so exactly one icon shows the chosen image.
        weixinIv.setImageResource(selected == R.id.pay_weixin_ll ? R.mipmap.zhifu_xuanzhong : R.mipmap.zhifu_weixuanzhong);
        alipayIv.setImageResource(selected == R.id.pay_alipay_ll ? R.mipmap.zhifu_xuanzhong : R.mipmap.zhifu_weixuanzhong);
        qqIv.setImageResource(selected == R.id.pay_qq_ll ? R.mipmap.zhifu_xuanzhong : R.mipmap.zhifu_weixuanzhong);
    }

    public boolean isWeixinSelected() {
        return selected == R.id.pay_weixin_ll;
    }

    /**
     * QQ Wallet is the case in which neither query returns true.
     */
    public boolean isAlipaySelected() {
        return selected == R.id.pay_alipay_ll;
    }
}
