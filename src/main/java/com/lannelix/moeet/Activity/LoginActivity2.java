/*
 * Second login step for a number already found to be registered: the phone number and country code
 * come from the intent, and a password login goes through the presenter to setIsLogin. On success
 * the screen opens the next activity and posts a LoginEvent that finishes every login screen still
 * subscribed. It then signs in to the EMClient chat service with credentials read from the
 * UserInfo preferences. Code login and password reset both hand off to YzmActivity with different
 * type extras. The password is masked with a custom transformation, and the layout slides up while
 * the soft keyboard is open.
 */
package com.lannelix.moeet.Activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity2 extends CustomTitleBarActivity implements TextWatcher, View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener, ActivityContracts.QuestionView {
    private EditText passwordEdit;
    private LinearLayout loginLayout;
    private TextView countryCodeText;
    private RelativeLayout rootLayout;
    private LinearLayout verifyCodeLayout;
    private TextView phoneNumberText;
    private String phoneNumber;
    private int countryCode;
    private ImageView eyeIcon;//明文密文密码按钮
    private ImageView clearIcon;//清空密码文本框按钮
    /**
     * True while the password shows masked; only the eye icon in onClick toggles it.
     */
    private boolean passwordMasked = true;
    /**
     * Replaced on every keyboard change, so only the latest animator is kept.
     */
    private ValueAnimator focusAnimator;//布局随软键盘一起动画

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ActivityContracts.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }


    //登录
    @Override
    public void setIsLogin(boolean success, int userType, String msg) {
        // Only userType 1 opens HomeActivity; every other value, including 0, opens
        // ZiLiaoActivity.
        if (success) {
            if (userType == 1) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                startActivity(new Intent(this, ZiLiaoActivity.class));
            }
            // Posting here finishes this screen and LoginActivity through their main-thread
            // onMessageEvent handlers.
            EventBus.getDefault().post(new LoginEvent());

            // The chat credentials come from the UserInfo preferences, not from the typed
            // password.
            String password = SPUtils.getInstance("UserInfo").getString("impassword");
            String loginId = SPUtils.getInstance("UserInfo").getString("loginid");
            // The chat sign-in starts after the screen change, so its failure only shows a toast
            // and does not undo the app login.
            EMClient.getInstance().login(loginId, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d("login", "login: onSuccess");
                    EMClient.getInstance().groupManager().loadAllGroups();//加载所有群组
                    EMClient.getInstance().chatManager().loadAllConversations();//加载所有会话
                    // A false return is only logged; the chat login still counts as successful.
                    if (!EMClient.getInstance().pushManager().updatePushNickname(WFApplication.nickName.trim())) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("login", "login: onProgress");
                }

                @Override
                public void onError(int code, final String message) {
                    Log.d("login", "login: onError: " + code);
                    // Toasts need the main thread, so the message is posted there from the
                    // callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } else {
            // On failure msg is shown and no screen opens.
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close://清空密码
                passwordEdit.setText("");
                break;
            case R.id.yanjing://明文密文密码
                // Unmasking uses the platform HideReturnsTransformationMethod, while masking goes
                // back through maskPassword so the star mask returns.
                if (passwordMasked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeIcon.setImageResource(R.mipmap.denglu_mimashurukuang_xianshi);
                    passwordMasked = !passwordMasked;
                } else {
                    maskPassword(passwordEdit);
                    eyeIcon.setImageResource(R.mipmap.denglu_mimashurukuang_buxianshi);
                    passwordMasked = !passwordMasked;
                }
                break;
            case R.id.longin_ll://登录
                // Nothing happens on an empty box. Otherwise the trimmed text is sent with the
                // phone number and code from the intent.
                if (passwordEdit.getText().toString().length() > 0) {
                    ((ActivityContracts.QuestionPresenter) presenter).passwordLogin(phoneNumber, passwordEdit.getText().toString().trim(), countryCode);
                }
                break;
            case R.id.yzm_ll://验证码登录
                // Only READ_PHONE_STATE is checked before the code screen opens.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, YzmActivity.class);
                    intent.putExtra("phoneNm", phoneNumber);
                    intent.putExtra("countryCode", countryCode);
                    intent.putExtra("type", "yzm");
                    startActivity(intent);
                } else {
                    // Requests the whole phone permission group and shows the toast at once; the
                    // user must tap again after granting it.
                    PermissionUtils.permission(Manifest.permission_group.PHONE).request();
                    ToastUtils.showShort("获取设备信息权限未开启，请开启权限后重试。");
                }
                break;
        }
    }

    /**
     * Finishes this screen whenever any LoginEvent is posted, including the one from its own
     * setIsLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        EventBus.getDefault().register(this);
        // These extras are set by LoginActivity.setIsResgiter; the code falls back to 86 when its
        // extra is absent.
        phoneNumber = getIntent().getStringExtra("phoneNm");
        countryCode = getIntent().getIntExtra("countryCode", 86);
        initTitleBar();
        setRightText("忘记密码?");
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The reset flow reuses YzmActivity with type resetPassword and the same number and code.
        setRightTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity2.this, YzmActivity.class);
                intent.putExtra("type", "resetPassword");
                intent.putExtra("countryCode", countryCode);
                intent.putExtra("phoneNm", phoneNumber);
                startActivity(intent);
            }
        });
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with registerSoftInputChangedListener in initViews.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    private void initViews() {
        // Keyboard height changes go to onSoftInputChanged, which moves rootLayout.
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        passwordEdit = (EditText) findViewById(R.id.phone_password_et);
        loginLayout = (LinearLayout) findViewById(R.id.longin_ll);
        countryCodeText = (TextView) findViewById(R.id.quhao_tv);
        rootLayout = (RelativeLayout) findViewById(R.id.login_all_rl);
        verifyCodeLayout = (LinearLayout) findViewById(R.id.yzm_ll);
        phoneNumberText = (TextView) findViewById(R.id.phone_nm_tv);
        phoneNumberText.setText(phoneNumber);
        eyeIcon = (ImageView) findViewById(R.id.yanjing);
        clearIcon = (ImageView) findViewById(R.id.close);
        eyeIcon.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        verifyCodeLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        countryCodeText.setText("+" + countryCode);
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye and clear icons show only while the box holds text. For example, typing
                // one character shows both and clearing hides both.
                String content = editable.toString();
                if (StringUtils.isEmpty(content)) {
                    eyeIcon.setVisibility(View.GONE);
                    clearIcon.setVisibility(View.GONE);
                } else {
                    eyeIcon.setVisibility(View.VISIBLE);
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Masking last keeps the initial look in line with passwordMasked = true.
        maskPassword(passwordEdit);
    }

    /**
     * Both setup and the eye toggle go through here, so the same star mask is used each time.
     */
    public void maskPassword(EditText editText) {
        editText.setTransformationMethod(new PasswordMaskTransformation());
    }

    /**
     * Subclasses the platform password method but swaps the text for a wrapper whose characters
     * all read as stars, so the field shows one star per character.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        /**
         * Keeps the real text for its length. For example, "abc" reports length 3, and charAt
         * gives '*' for every index.
         */
        private class MaskedCharSequence implements CharSequence {
            private CharSequence text;

            public MaskedCharSequence(CharSequence source) {
                this.text = source;
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return text.subSequence(start, end);
            }

            @Override
            public char charAt(int index) {
                return '*';
            }
        }
    }

    /**
     * The activity-level TextWatcher methods are empty; the password box uses its own anonymous
     * watcher instead.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onSoftInputChanged(int height) {
        if (height > 0) {
            // Slides the layout up by a third of its measured height while the keyboard shows. For
            // example, 900 px tall moves to -300. The division is done in integers before the
            // value becomes a float.
            focusAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", 0f, -rootLayout.getMeasuredHeight() / 3);
            focusAnimator.setDuration(300).start();
        } else {
            // A height of 0 means the keyboard closed, so the same distance is animated back to 0.
            focusAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", -rootLayout.getMeasuredHeight() / 3, 0f);
            focusAnimator.setDuration(300).start();
        }
    }

    /**
     * This screen uses only setIsLogin from the presenter callbacks; the rest are left empty.
     */
    @Override
    public void setIsResgiter(boolean registered) {

    }

    @Override
    public void setIsSendcode(boolean success) {

    }

    @Override
    public void setQiNiuData(ImageTokenBean imageTokenBean) {

    }

    @Override
    public void setIsChangeUserInfo(boolean success) {

    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void setIsThirdRegiste(boolean success, int userId, String token) {

    }

    @Override
    public void setIsBind(boolean success, int userType, String msg) {

    }

    @Override
    public void setData(boolean success) {

    }

    @Override
    public void setnewVersion(boolean hasNew, APPVersionBean appVersionBean) {

    }

    @Override
    public void isCheckCode(boolean success, String type, String code) {

    }

    @Override
    public void setcode(String code) {

    }
}
