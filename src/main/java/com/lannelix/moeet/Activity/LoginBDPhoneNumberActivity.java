/*
 * Binds a phone number to a third-party sign-in in two steps: first an SMS code for the scene
 * "bind", then bindThird with that code. A sent code locks the send button for a 60-second
 * countdown. A successful bind opens the profile or home screen and posts LoginEvent. This screen
 * is itself subscribed to that event, so posting it closes this screen too. The EventBus
 * registration in onCreate must be paired with the unregister in onDestroy.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.event.LoginEvent;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a phone number to the WeChat or QQ account in the extras "platDB" (ThirdLoginBean) and "type":
 * the number, the SMS code sent to it, then on as a sign-in goes (user type 0 completes the profile).
 */
public class LoginBDPhoneNumberActivity extends CustomTitleBarActivity implements View.OnClickListener, ActivityContracts.QuestionView {

    /** The SMS scene of a binding. */
    public static final String SCENE = "bind";

    private EditText phoneNumberEdit;
    private EditText codeEdit;
    private TextView sendCodeText;
    private LinearLayout bindLayout;
    private ThirdLoginBean thirdLoginInfo;
    private String thirdLoginType;
    private CountDownTimer countDownTimer;

    @Override
    public BasePresenter initPresenter() {
        // The base class builds the presenter through this method, which just returns the
        // QuestionPresenterImpl from createPresenter.
        return createPresenter();
    }

    public ActivityContracts.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bdphone);
        // Registered here so that the LoginEvent posted by setIsBind, or by any other screen,
        // finishes this one.
        EventBus.getDefault().register(this);
        thirdLoginInfo = (ThirdLoginBean) getIntent().getSerializableExtra("platDB");
        thirdLoginType = getIntent().getStringExtra("type");
        setTitle("绑定手机号");
        showLeftIcon();
        phoneNumberEdit = (EditText) findViewById(R.id.phone_nm_et);
        codeEdit = (EditText) findViewById(R.id.yzm_et);
        sendCodeText = (TextView) findViewById(R.id.sendcode_tv);
        bindLayout = (LinearLayout) findViewById(R.id.longin_ll);
        sendCodeText.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need the trimmed phone number, so it is read once before the switch.
        String phone = phoneNumberEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.sendcode_tv://获取验证码
                // A blank number is ignored without any message.
                if (!StringUtils.isEmpty(phone)) {
                    ((ActivityContracts.QuestionPresenter) presenter).sendCode(phone, SCENE);
                }
                break;
            case R.id.longin_ll://绑定并登录
                String code = codeEdit.getText().toString().trim();
                // The code must be exactly six digits. For example, "12345" or "12a456" makes the
                // click do nothing.
                if (!StringUtils.isEmpty(phone) && code.matches("\\d{6}")) {
                    ((ActivityContracts.QuestionPresenter) presenter).bindThird(thirdLoginInfo, thirdLoginType, phone, code, SCENE);
                }
                break;
        }
    }

    //验证码已发送：60秒后才能再次获取
    @Override
    public void setIsSendcode(boolean success) {
        if (!success) {
            return;
        }
        // Not clickable during the countdown, so a second timer can't start while one is running.
        sendCodeText.setClickable(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; 59999 ms left becomes "59s".
                sendCodeText.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCodeText.setText("获取验证码");
                sendCodeText.setClickable(true);
            }
        }.start();
    }

    @Override
    public void setIsBind(boolean success, int userType, String msg) {
        if (!success) {
            ToastUtils.showShort(msg);
            return;
        }
        // User type 0 goes to profile completion (ZiLiaoActivity); every other type goes to
        // HomeActivity.
        if (userType == 0) {
            startActivity(new Intent(this, ZiLiaoActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Posted after starting the next screen. Its delivery finishes this screen and any other
        // open sign-in screen subscribed to LoginEvent.
        EventBus.getDefault().post(new LoginEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        finish();
    }

    @Override
    public void setData(boolean success) {

    }

    @Override
    public void setIsLogin(boolean success, int userType, String msg) {

    }
}
