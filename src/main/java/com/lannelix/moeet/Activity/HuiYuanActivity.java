/*
 * Shows the VIP state and the VIP packages, and buys the chosen package with WeChat Pay, QQ or
 * Alipay. getVipInfo answers in setVipInfo, which builds one row per package and picks the first.
 * A pay button sends buyVip with the picked type. The presenter answers through the callback for
 * that method, which starts the matching client payment through PayUtils. A paid result asks for
 * the user info. If that shows VIP, HuiYuanEvent is posted and the package list is loaded again.
 * The saved "loginid" must be numeric, since every request parses it.
 */
package com.lannelix.moeet.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lannelix.moeet.Bean.ALBean;
import com.lannelix.moeet.Bean.QQgoodBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.Bean.VipInfoBean;
import com.lannelix.moeet.Bean.WXBuyBean;
import com.lannelix.moeet.Bean.purgoodBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.PayResultCallback;
import com.lannelix.moeet.Utils.PayUtils;
import com.lannelix.moeet.event.HuiYuanEvent;
import com.lannelix.moeet.mvp.HuiYuanContract;
import com.lannelix.moeet.mvp.HuiYuanPresenter;

import org.greenrobot.eventbus.EventBus;

//会员Activity
public class HuiYuanActivity extends CustomTitleBarActivity implements View.OnClickListener, HuiYuanContract.View {

    private TextView vipStateTv;
    private LinearLayout vipListLl;
    private String token, loginId;
    //选中的会员套餐
    private String vipType;

    /**
     * The base activity keeps the returned presenter in its presenter field, which the calls below
     * cast back to HuiYuanContract.Presenter.
     */
    public HuiYuanContract.Presenter createPresenter() {
        return new HuiYuanPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan);
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        setTitle("会员中心");
        hideSystemTitleBar();
        vipStateTv = findViewById(R.id.vip_state_tv);
        vipListLl = findViewById(R.id.vip_list_ll);
        findViewById(R.id.wx_pay_tv).setOnClickListener(this);
        findViewById(R.id.qq_pay_tv).setOnClickListener(this);
        findViewById(R.id.ali_pay_tv).setOnClickListener(this);
        ((HuiYuanContract.Presenter) presenter).getVipInfo(Integer.parseInt(loginId), token);
    }

    @Override
    public void setVipInfo(VipInfoBean vipInfo) {
        vipStateTv.setText(vipInfo.getIs_vip() == 1 ? "已开通会员" : "未开通会员");
        vipListLl.removeAllViews();
        // Clearing the choice lets the first row of the new list become selected. Without it, a
        // reload would keep the type from the old list.
        vipType = null;
        for (final VipInfoBean.VipPackage item : vipInfo.getList()) {
            final View row = LayoutInflater.from(this).inflate(R.layout.item_vip_package, vipListLl, false);
            ((TextView) row.findViewById(R.id.vip_title_tv)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.vip_price_tv)).setText("¥" + item.getPrice());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPackage(row, item.getType());
                }
            });
            vipListLl.addView(row);
            // Only the first row passes this check, because selectPackage sets vipType. With an
            // empty list vipType stays null, and every pay button does nothing.
            if (vipType == null) {
                selectPackage(row, item.getType());
            }
        }
    }

    /**
     * Stores the type and marks only the given row as selected, comparing rows by identity. A tap
     * on row 2 of 3 leaves rows 1 and 3 unselected.
     */
    private void selectPackage(View row, String type) {
        vipType = type;
        for (int i = 0; i < vipListLl.getChildCount(); i++) {
            vipListLl.getChildAt(i).setSelected(vipListLl.getChildAt(i) == row);
        }
    }

    @Override
    public void onClick(View v) {
        if (vipType == null) {
            return;
        }
        // Only the three pay views are wired to this listener, so any id other than WeChat or QQ
        // here is the Alipay button.
        String method = v.getId() == R.id.wx_pay_tv ? "weixin" : v.getId() == R.id.qq_pay_tv ? "qq" : "zhifubao";
        ((HuiYuanContract.Presenter) presenter).buyVip(Integer.parseInt(loginId), token, method, vipType);
    }

    @Override
    public void setpurMBIsSucess(purgoodBean bean) {
        // The presenter must hand over a WXBuyBean here, or this cast throws.
        new PayUtils().payWxClient(this, (WXBuyBean) bean, payResult);
    }

    @Override
    public void setpurMBIsSucessAl(ALBean bean) {
        // Only the signed order string goes to the Alipay client; the order id is not used.
        new PayUtils().payAlipayClient(this, bean.getData(), payResult);
    }

    @Override
    public void setpurMBIsSucessQQ(QQgoodBean bean) {
        new PayUtils().payQQClient(this, bean, payResult);
    }

    // Only a paid answer asks the server whether VIP was granted; any other answer changes nothing.
    private final PayResultCallback payResult = new PayResultCallback() {
        @Override
        public void onPayResultCallback(String msg, int code) {
            if (code == 0) {
                Toast.makeText(HuiYuanActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                ((HuiYuanContract.Presenter) presenter).getUserInfo(Integer.parseInt(loginId), token);
            }
        }
    };

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // A non-VIP answer, such as when the grant has not reached the server yet, changes nothing
        // on screen.
        if (userInfo.getIs_vip() == 1) {
            EventBus.getDefault().post(new HuiYuanEvent(userInfo));
            ((HuiYuanContract.Presenter) presenter).getVipInfo(Integer.parseInt(loginId), token);
        }
    }
}
