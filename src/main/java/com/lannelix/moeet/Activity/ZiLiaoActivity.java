/*
 * Collects a password, gender, birthday and an invite code, and sends them as a user-info change
 * through the QuestionPresenter. The token and login id are read once from the "UserInfo"
 * preferences in onCreate and reused by every request, so loginId must parse as an int before any
 * of them can run. When setIsChangeUserInfo reports success, a dialog submits an invite code.
 * setCompleteLabel requests a recommendation list, and setMyTuiJianHsList shows it in a dialog;
 * following an entry through GuanzhuPresenter, or skipping, opens HomeActivity. A LoginEvent
 * posted on EventBus finishes the activity.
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
import com.lannelix.moeet.Weight.InputDialog;
import com.lannelix.moeet.Weight.RecommendDialog;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.GuanzhuPresenter;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.event.LoginEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入个人资料
 */
public class ZiLiaoActivity extends CustomTitleBarActivity implements TextWatcher,
        View.OnClickListener, ActivityContracts.QuestionView,
        ActivityContracts.GuanzhuView {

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
     * Built anew on each successful setIsChangeUserInfo, replacing any earlier reference, and
     * dismissed once a recommendation list arrives; null until the first success.
     */
    private InputDialog inputDialog;
    /**
     * Created only for the first non-null list and reused afterwards, so the refresh button
     * refills the same dialog instead of stacking new ones.
     */
    private RecommendDialog recommendDialog;
    //关注接口
    private GuanzhuPresenter guanzhuPresenter;


    /**
     * The base class keeps this object in its presenter field, and every call below casts that
     * field to QuestionPresenter, so the returned type must implement it or those casts throw
     * ClassCastException.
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
                    // With no birthday chosen yet, the picker opens on this fixed day; otherwise
                    // it reopens on the yyyy-MM-dd text already shown.
                    birthdayPicker.show("2000-01-01");
                } else {
                    birthdayPicker.show(birthdayTv.getText().toString());
                }
                break;
            // Gender must be chosen first (0 means not chosen). Then the password (trimmed, as
            // sent) and birthday must be non-empty. The invite code is sent as typed and may be empty. getText
            // returns the raw text, not the uppercase form the transformation method displays.
            case R.id.longin_ll:
                //点击登录按钮
                if (gender == 0) {
                    // The return stops the submit with only a toast, so no request is sent until
                    // one of the two gender icons has been tapped.
                    ToastUtils.showShort("请选择性别");
                    return;
                }

                if (passwordEt.getText().toString().trim().length() > 0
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
                // Tapping femaleIcon stores 2 and resets both icons, so the pair always shows the
                // current choice however often the user switches.
                gender = 2;
                maleIcon.setImageResource(R.mipmap.xingbie_nansheng_n);
                femaleIcon.setImageResource(R.mipmap.xingbie_nvsheng_h);
                break;
            case R.id.xingbie_nan:
                // Tapping maleIcon stores 1; the two images are set the other way round from the
                // branch above.
                gender = 1;
                maleIcon.setImageResource(R.mipmap.xingbie_nansheng_h);
                femaleIcon.setImageResource(R.mipmap.xingbie_nvsheng_n);
                break;
        }
    }

    @Override
    public void setIsChangeUserInfo(boolean isSuccess) {
        // Only success reacts; a failed change leaves the form as it is, with no message from
        // here.
        if (isSuccess) {
            inputDialog = new InputDialog(context, R.style.AppDiaologTheme);
            // The entered code goes to submitInviteCode with the same login id and token as the
            // profile request.
            inputDialog.setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
                @Override
                public void onConfirm(String inviteCode) {
                    ((ActivityContracts.QuestionPresenter) presenter).submitInviteCode(Integer.parseInt(loginId), token, inviteCode);
                }
            });
            inputDialog.show();
        }
    }

    /**
     * Its answer arrives in setMyTuiJianHsList; the dialog's refresh button later repeats this
     * exact call.
     */
    @Override
    public void setCompleteLabel() {
        ((ActivityContracts.QuestionPresenter) presenter).getRecommendList(Integer.parseInt(loginId), token, 5);
    }

    @Override
    public void setMyTuiJianHsList(ArrayList list) {
        // A null list leaves every dialog untouched, including the invite dialog, which then stays
        // open.
        if (list != null) {
            if (inputDialog != null) {
                inputDialog.dismiss();
            }
            if (recommendDialog == null) {
                recommendDialog = new RecommendDialog(context, R.style.AppDiaologTheme);
            }
            // The data and both listeners are set again for every list, replacing the previous
            // ones on the reused dialog.
            recommendDialog.setData(list);
            recommendDialog.setOnRecommendSelectListener(new RecommendDialog.OnRecommendSelectListener() {
                @Override
                public void onSelect(String huanxinId) {
                    // The selected id goes to the separate GuanzhuPresenter, whose answer comes
                    // back through setGuanzhu.
                    guanzhuPresenter.guanzhu(Integer.parseInt(loginId), token, huanxinId, 0);
                }
            });

            recommendDialog.setCancleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.huanyihuan:
                            //换一换
                            ((ActivityContracts.QuestionPresenter) presenter).getRecommendList(Integer.parseInt(loginId), token, 5);
                            break;
                        case R.id.tiaoguo_tv:
                            // Skipping closes the dialog and starts HomeActivity without calling
                            // finish(), so this activity stays below it until a LoginEvent or the
                            // system ends it.
                            recommendDialog.dismiss();
                            startActivity(new Intent(ZiLiaoActivity.this, HomeActivity.class));
                            break;
                    }
                }
            });
            recommendDialog.show();
        }
    }

    @Override
    public void setGuanzhu(int code, int status) {
        // The base class handles the result first. This class only adds navigation when a
        // recommend dialog exists and status is 0; any other status leaves the dialog open.
        super.setGuanzhu(code, status);
        if (recommendDialog != null && status == 0) {
            recommendDialog.dismiss();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziliao);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives LoginEvents
        // only while this activity exists.
        EventBus.getDefault().register(this);

        //隐藏系统标题栏
        hideSystemTitleBar();

        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTologin();
            }
        });

        // Read once, so a token or login id stored later is not seen until the activity is created
        // again.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        // Created in onCreate, before any list can arrive, so the recommend dialog's select
        // callback can use it.
        guanzhuPresenter = new GuanzhuPresenter(this);

        initViews();
        initBirthdayPicker();
    }

    /**
     * 初始化生日控件
     */
    private void initBirthdayPicker() {

        // Uses the same yyyy-MM-dd HH:mm pattern as the picker's fixed lower bound; the current
        // time becomes the latest date the picker offers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        currentTime = format.format(new Date());
        // 生日选择器
        birthdayPicker = new BirthdayPickerDialog(this, new BirthdayPickerDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String birthday) {
                Log.d("yyyyy", birthday);
                // Keeps only the text before the first space, so a value in yyyy-MM-dd HH:mm form
                // is shown as yyyy-MM-dd, which is the text changeUserInfo later receives.
                birthdayTv.setText(birthday.split(" ")[0]);
            }
        }, "1980-01-01 00:00", currentTime);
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

        // Only these four views report to onClick; the ids they carry are the cases handled there.
        birthdayTv.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
    }

    /**
     * QuestionView callbacks that this screen does not act on are implemented as empty methods to
     * satisfy the interface.
     */
    @Override
    public void setData(boolean success) {

    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, whichever thread posted it, so
        // finish() runs there.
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
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
