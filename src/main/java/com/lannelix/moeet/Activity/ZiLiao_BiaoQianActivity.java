/*
 * Collects a password, gender and birthday, plus an invite code sent as typed, and submits them
 * through the QuestionPresenter's changeUserInfo; a successful change opens HomeActivity directly.
 * The token and login id are read once from the "UserInfo" preferences in onCreate, and loginId
 * must parse as an int when the form is submitted. The birthday picker's lower bound is the same
 * day it opens on when nothing has been chosen. A LoginEvent posted on EventBus finishes the
 * activity.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Utils.UpperCaseTransform;
import com.lannelix.moeet.Weight.BirthdayPickerDialog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.event.LoginEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入个人资料
 */
public class ZiLiao_BiaoQianActivity extends CustomTitleBarActivity implements TextWatcher,
        View.OnClickListener, ActivityContracts.QuestionView {

    //手机号、密码
    private EditText phoneEt, passwordEt;
    //登录按钮
    private LinearLayout loginLayout;

    //生日
    private TextView birthdayTv, inviteCodeTv;
    //性别图标
    private ImageView femaleIcon, maleIcon;
    //邀请码
    private EditText inviteCodeEt;
    //token、登录Id
    private String token, loginId;
    //选择生日
    private BirthdayPickerDialog birthdayPicker;
    //当前时间
    private String currentTime;

    //设置男、女性别全局变量
    private int gender = 0;


    /**
     * The base class stores this in its presenter field; onClick casts that field to
     * QuestionPresenter, so the returned type must implement it.
     */
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ActivityContracts.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shengri_tv:
                //点击生日
                // 没有填写时默认为2000-01-01
                if (TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
                    // Opens on the picker's own lower bound, so the earliest selectable day is
                    // also the default.
                    birthdayPicker.show("2000-01-01");
                } else {
                    birthdayPicker.show(birthdayTv.getText().toString());
                }
                break;
            case R.id.longin_ll:
                //点击登录按钮
                if (gender == 0) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }

                // Both checks only need a non-zero length. The password is trimmed only when sent,
                // and the invite code goes as typed, possibly empty, rather than in the uppercase
                // form the field displays.
                if (passwordEt.getText().toString().length() > 0
                        && birthdayTv.getText().toString().length() > 0) {
                    ((ActivityContracts.QuestionPresenter) presenter).changeUserInfo(Integer.parseInt(loginId), token,
                            passwordEt.getText().toString().trim(), "",
                            gender, birthdayTv.getText().toString(), null,
                            inviteCodeEt.getText().toString());
                } else {
                    ToastUtils.showShort("请填写用户信息");
                }
                break;
            case R.id.xingbie_nv:
                // Tapping femaleIcon stores 2 and resets both images, so the pair reflects the
                // latest tap.
                gender = 2;
                maleIcon.setImageResource(R.mipmap.xingbie_nansheng_n);
                femaleIcon.setImageResource(R.mipmap.xingbie_nvsheng_h);
                break;
            case R.id.xingbie_nan:
                // Tapping maleIcon stores 1, with the images set the other way round from the
                // branch above.
                gender = 1;
                maleIcon.setImageResource(R.mipmap.xingbie_nansheng_h);
                femaleIcon.setImageResource(R.mipmap.xingbie_nvsheng_n);
                break;
        }
    }

    @Override
    public void setIsChangeUserInfo(boolean isSuccess) {
        // Only success navigates, and without finish() this screen stays below HomeActivity; a
        // failed change shows nothing from here.
        if (isSuccess) {
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziliao);
        // Paired with the unregister call in onDestroy, so LoginEvents reach onMessageEvent only
        // while this activity exists.
        EventBus.getDefault().register(this);

        //隐藏系统标题栏
        hideSystemTitleBar();

        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTologin();
            }
        });

        // Read once; a token or login id stored later is not seen until the activity is created
        // again.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");

        initViews();
        initBirthdayPicker();
    }

    /**
     * 初始化生日控件
     */
    private void initBirthdayPicker() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The current time, formatted like the lower bound, becomes the picker's upper bound, so
        // no later day can be chosen.
        currentTime = format.format(new Date());
        // 生日选择器
        birthdayPicker = new BirthdayPickerDialog(this, new BirthdayPickerDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String birthday) {
                Log.d("yyyyy", birthday);
                // Keeps only the text before the first space, turning a yyyy-MM-dd HH:mm value
                // into yyyy-MM-dd for display and for the submit.
                birthdayTv.setText(birthday.split(" ")[0]);
            }
        }, "2000-01-01 00:00", currentTime);
        // 不显示时和分
        birthdayPicker.setTimeVisible(false);
        // 不允许循环滚动
        birthdayPicker.setLoopEnabled(false);
    }

    private void initViews() {
        phoneEt = findViewById(R.id.phone_nm_et);
        loginLayout = findViewById(R.id.longin_ll);
        birthdayTv = findViewById(R.id.shengri_tv);
        passwordEt = findViewById(R.id.phone_password_et);
        femaleIcon = findViewById(R.id.xingbie_nv);
        maleIcon = findViewById(R.id.xingbie_nan);
        inviteCodeTv = findViewById(R.id.yaoqingma_tv);
        inviteCodeEt = findViewById(R.id.yaoqingma_et);

        //设置 邀请码自动变大写
        inviteCodeEt.setTransformationMethod(new UpperCaseTransform());

        // Only these four views report to onClick, matching the ids it handles.
        birthdayTv.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
    }

    /**
     * QuestionView callbacks this screen does not act on are empty implementations required by the
     * interface.
     */
    @Override
    public void setData(boolean success) {

    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // Delivered on the UI thread because of ThreadMode.MAIN, whichever thread posted the
        // event.
        finish();
    }

    /**
     * Events
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setIsResgiter(boolean success) {

    }

    @Override
    public void setIsBind(boolean success, int loginType, String tid) {

    }

    @Override
    public void isCheckCode(boolean success, String type, String tid) {

    }

    @Override
    public void setIsLogin(boolean success, int loginType, String tid) {

    }

    @Override
    public void setIsSendcode(boolean success) {

    }

    @Override
    public void setIsThirdRegiste(boolean success, int type, String tid) {

    }

    @Override
    public void setcode(String code) {

    }

    @Override
    public void setQiNiuData(ImageTokenBean imageTokenBean) {

    }

    @Override
    public void setnewVersion(boolean isYes, APPVersionBean appVersionBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it EventBus would keep referencing the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
