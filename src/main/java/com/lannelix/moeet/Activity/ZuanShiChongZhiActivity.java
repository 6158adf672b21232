/*
 * Offers four fixed-price recharge options. Each opens a PayTypeDialog, and the chosen channel and
 * price go to the RechargePresenter's purchaseDiamond. The presenter answers through one of three
 * callbacks, one per channel, and each passes the order data to PayUtils, whose result callback
 * feeds showPayResult. The token and login id are read from the "UserInfo" preferences in
 * onCreate; with an empty login id the options are never wired, so no purchase can start.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.WXBuyBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.PayResultCallback;
import com.lannelix.moeet.Utils.PayUtils;
import com.lannelix.moeet.Weight.PayTypeDialog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.RechargePresenterImpl;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

//充值钻石Activity
public class ZuanShiChongZhiActivity extends CustomTitleBarActivity
        implements View.OnClickListener, ActivityContracts.RechargeView {
  //控件
    private LinearLayout pay1_rl,pay2_rl,pay3_rl,pay4_rl;
    //本地数据
    private String token, loginId;

    /**
     * The base class keeps this in its presenter field; showPayDialog casts that field to
     * RechargePresenter, so the returned type must implement it.
     */
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ActivityContracts.RechargePresenter createPresenter() {
        return new RechargePresenterImpl(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chongzhi_zuanshi_fragment);
        //初始化本地数据
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        setTitle("充值萌钻");
        setRightText("明细");
        hideSystemTitleBar();
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转到钱包明细activity
        if (StringUtils.isEmpty(loginId)) {
            return;
        } else {
            setRightTitleBarOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the wallet detail screen, passing the string "2" as the "Type" extra.
                    startActivity(new Intent(ZuanShiChongZhiActivity.this, MyWallet_MX_Center.class).putExtra("Type", "2"));
                }
            });
        }
        initViews();

    }


    private void initViews() {
    //初始化所有控件
        pay4_rl =  findViewById(R.id.pay4_rl);
        pay3_rl =  findViewById(R.id.pay3_rl);
        pay2_rl =  findViewById(R.id.pay2_rl);
        pay1_rl =  findViewById(R.id.pay1_rl);
        pay1_rl.setOnClickListener(this);
        pay2_rl.setOnClickListener(this);
        pay3_rl.setOnClickListener(this);
        pay4_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each option maps to a fixed price: pay1 to 1, pay2 to 6, pay3 to 18 and pay4 to 30. The
        // same number is shown in the dialog and sent to purchaseDiamond.
        switch (v.getId()){
            case R.id.pay1_rl:
                showPayDialog(1);
                break;
            case R.id.pay2_rl:
                showPayDialog(6);
                break;
            case R.id.pay3_rl:
                showPayDialog(18);
                break;
            case R.id.pay4_rl:
                showPayDialog(30);
                break;
        }
    }

    /**
     * 支付弹窗
     * @param price 支付价格
     */
    private void showPayDialog(int price) {
        // A new dialog for each tap; it is final so the click listener can dismiss it and read its
        // selection.
        final PayTypeDialog payTypeDialog = new PayTypeDialog(ZuanShiChongZhiActivity.this, R.style.AppDiaologTheme);
        payTypeDialog.setPayInfo(0,price).setOnPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  payTypeDialog.dismiss();
                  // Checked in order: isWeixinSelected gives "weixin", otherwise isAlipaySelected
                  // gives "zhifubao", and in every other case "qq" is sent, even when neither of
                  // the first two is selected.
                  String type = payTypeDialog.isWeixinSelected() ? "weixin" : payTypeDialog.isAlipaySelected() ? "zhifubao" : "qq";
                ((ActivityContracts.RechargePresenter) presenter).purchaseDiamond(Integer.parseInt(loginId), token, type, price);
            }
        }).show();
    }

    /**
     * 连接微信支付接口
     */
    @Override
    public void setpurMBIsSucess(purgoodBean bean) {
        // Copies the purgoodBean fields one by one into a WXBuyBean, the type that payWxClient
        // takes.
        PayUtils utils = new PayUtils();
        WXBuyBean wxBuyBean = new WXBuyBean();
        wxBuyBean.setAppid(bean.getAppid());
        wxBuyBean.setNoncestr(bean.getNoncestr());
        wxBuyBean.setPackageX(bean.getPackageX());
        wxBuyBean.setPartnerid(bean.getPartnerid());
        wxBuyBean.setPrepayid(bean.getPrepayid());
        wxBuyBean.setSign(bean.getSign());
        wxBuyBean.setTimestamp(bean.getTimestamp());
        utils.payWxClient(ZuanShiChongZhiActivity.this, wxBuyBean, new PayResultCallback() {
            @Override
            public void onPayResultCallback(String msg, int code) {
                showPayResult(code);
            }
        });
    }

    /**
     * 连接支付宝支付接口
     */
    @Override
    public void setpurMBIsSucessAl(ALBean bean) {
        PayUtils utils = new PayUtils();
        // Only the bean's getData() payload is passed on, not the whole ALBean.
        utils.payAlipayClient(ZuanShiChongZhiActivity.this, bean.getData(), new PayResultCallback() {
            @Override
            public void onPayResultCallback(String msg, int code) {
                showPayResult(code);
            }
        });
    }

    /**
     * 连接QQ支付接口
     */
    @Override
    public void setpurMBIsSucessQQ(QQgoodBean bean) {
        PayUtils utils = new PayUtils();
        // Unlike the other two channels, the QQgoodBean is passed to PayUtils whole, with no
        // conversion.
        utils.payQQClient(ZuanShiChongZhiActivity.this, bean, new PayResultCallback() {
            @Override
            public void onPayResultCallback(String msg, int code) {
                showPayResult(code);
            }
        });
    }

    private void showPayResult(int code) {
        // Only code 0 shows a message; every other code returns without any feedback.
        if (code == 0) {
            ToastUtils.showShort("支付成功");
        }
    }

}
