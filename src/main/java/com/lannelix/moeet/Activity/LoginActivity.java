/*
 * Drives the first login screen. With country code 86, a typed phone number is checked for
 * registration as soon as it matches the full mobile pattern; with other codes the user must tap
 * the login row. The presenter from initPresenter runs the checks and calls back setIsResgiter,
 * which opens the password screen for known numbers or the code screen for new ones. Third-party
 * sign-in hands a ThirdLoginBean to setThirdLoginInfo, which stores it before asking the presenter
 * to log in, so that setIsLogin can send an unmatched account to phone binding. A LoginEvent
 * posted on success closes this screen through the EventBus subscription registered in onCreate.
 */
package com.lannelix.moeet.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.lannelix.moeet.Bean.APPVersionBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.ThirdLoginBean;
import com.lannelix.moeet.Bean.UserInfoBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Sonic.BrowserActivity;
import com.lannelix.moeet.Utils.PlatformLoginUtils;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.LoginView;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;
import com.lannelix.moeet.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, LoginView, ActivityContracts.QuestionView {
    private LinearLayout youkeLayout;
    private TextView agreementText;
    private TextView termsText;
    private EditText phoneNumberEdit;
    private LinearLayout countryCodeLayout;//国家区号布局
    private LinearLayout loginLayout;
    private TextView countryCodeText;//国家区号
    private LinearLayout weixinLayout;
    private LinearLayout qqLayout;
    /**
     * Starts at 86, so automatic checking in afterTextChanged is on until onActivityResult picks
     * another code.
     */
    private int countryCode = 86;//国家区码
    /**
     * Holds the last number read from the edit box, taken either on a login tap or on each text
     * change while the code is 86.
     */
    private String phoneNumber;
    /**
     * Stays null until setThirdLoginInfo runs; setIsLogin routes to phone binding only when both
     * this and the type are set.
     */
    private ThirdLoginBean thirdLoginInfo;//三方登录获取的信息
    private String thirdLoginType;//第三方登录类型

    @Override
    public BasePresenter initPresenter() {
        // The base class keeps this as presenter, and the click and callback code casts it back to
        // QuestionPresenter.
        return createPresenter();
    }

    public ActivityContracts.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.xieyi_tv://用户协议
                intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("param_url", "https://h5m.app.example/index.php?r=agreement/index");
                intent.putExtra("param_mode", 0);
                intent.putExtra("clickTime", System.currentTimeMillis());
                // A negative request code means no result comes back, so onActivityResult never
                // sees this launch.
                startActivityForResult(intent, -1);
                break;
            case R.id.tiaokuan_tv://政策条款
                intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("param_url", "https://h5m.app.example/index.php?r=agreement/privacy");
                intent.putExtra("param_mode", 0);
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivityForResult(intent, -1);
                break;
            case R.id.quhao_ll://选择国家区号
                intent = new Intent(getApplicationContext(), PickActivity.class);
                // Request code 111 is the one onActivityResult matches to read the chosen country.
                startActivityForResult(intent, 111);
                break;
            case R.id.denglu_ll://登录或注册
                phoneNumber = phoneNumberEdit.getText().toString();
                // An empty box does nothing. Unlike the automatic path, no mobile-pattern check is
                // made here, so numbers for any country go to the presenter.
                if (!StringUtils.isEmpty(phoneNumber)) {
                    // All three permissions must be held; otherwise a toast explains and no
                    // request is sent.
                    if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                        ((ActivityContracts.QuestionPresenter) presenter).checkRegister(phoneNumber, countryCode);
                    } else {
                        ToastUtils.showShort("获取设备信息权限未开启，请开启权限后重试。");
                    }
                }
                break;
            case R.id.youke_ll://游客登录
                intent = new Intent(this, GirlsActivity.class);
                // This extra tells GirlsActivity it was opened in guest mode.
                intent.putExtra("fromType", "YouKe");
                startActivity(intent);
                break;
            case R.id.weixin://微信登录
                // The result comes back later through setThirdLoginInfo on this view.
                PlatformLoginUtils.login_WX(this, this);
                break;

            case R.id.qq://QQ登录
                PlatformLoginUtils.login_QQ(this, this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Automatic checking runs only for 86; for other codes the login row shown by
        // onActivityResult is the trigger.
        if (countryCode == 86) {
            phoneNumber = s.toString();
            // Every edit is tested, so the check fires on the keystroke that completes a valid
            // number, not before.
            if (s != null && RegexUtils.isMobileExact(phoneNumber)) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                    ((ActivityContracts.QuestionPresenter) presenter).checkRegister(phoneNumber, countryCode);
                } else {
                    ToastUtils.showShort("获取设备信息权限未开启，请开启权限后重试。");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, where resultCode is not OK, leaves the old code in place.
        if (requestCode==111&&resultCode==RESULT_OK) {
            // The picker returns the country as JSON and only its numeric code is kept. For
            // example, 44 shows as +44 and reveals the login row.
            countryCode = Country.fromJson(data.getStringExtra("country")).code;//区码
            countryCodeText.setText("+" + countryCode);
            if (countryCode != 86) {//非中国区号不会自动校验，需要显示登录按钮
                loginLayout.setVisibility(View.VISIBLE);
            } else {
                loginLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        // Finishes the other activities the utility tracks and keeps only the newest one.
        ActivityUtils.finishAllActivitiesExceptNewest();
        // Registering with EventBus before the views are set up lets a LoginEvent posted by a
        // later screen reach this instance.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with onCreate, so a finished screen no longer receives LoginEvent.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        phoneNumberEdit = (EditText) findViewById(R.id.phone_nm_et);
        youkeLayout = (LinearLayout) findViewById(R.id.youke_ll);
        weixinLayout = (LinearLayout) findViewById(R.id.weixin);
        qqLayout = (LinearLayout) findViewById(R.id.qq);
        agreementText = (TextView) findViewById(R.id.xieyi_tv);
        termsText = (TextView) findViewById(R.id.tiaokuan_tv);
        countryCodeText = (TextView) findViewById(R.id.quhao_tv);
        countryCodeLayout = (LinearLayout) findViewById(R.id.quhao_ll);
        loginLayout = (LinearLayout) findViewById(R.id.denglu_ll);

        weixinLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        termsText.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        phoneNumberEdit.setOnClickListener(this);
        youkeLayout.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        // This activity is its own TextWatcher, and that feeds afterTextChanged.
        phoneNumberEdit.addTextChangedListener(this);
    }

    //发送验证码
    @Override
    public void setIsSendcode(boolean success) {

    }

    //查看手机号是否已经注册
    @Override
    public void setIsResgiter(boolean registered) {
        // Both routes read the number from the box again, trimmed, rather than using phoneNumber.
        if (registered) {//已注册
            Intent intent = new Intent(this, LoginActivity2.class);
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("phoneNm", phoneNumberEdit.getText().toString().trim());
            startActivity(intent);
        } else {//未注册
            Intent intent = new Intent(this, YzmActivity.class);
            intent.putExtra("countryCode", countryCode);
            intent.putExtra("type", "regist");
            intent.putExtra("phoneNm", phoneNumberEdit.getText().toString().trim());
            startActivity(intent);
        }
        // Clearing the box fires afterTextChanged with empty text. That text fails the mobile
        // pattern, so no second check is sent.
        phoneNumberEdit.setText("");
    }

    /**
     * This screen acts only on setIsResgiter, setIsLogin and setThirdLoginInfo; the other
     * QuestionView callbacks are left empty.
     */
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
    public void setIsLogin(boolean success, int userType, String msg) {
        // userType 0 opens ZiLiaoActivity and any other type opens HomeActivity. In both cases the
        // posted LoginEvent also finishes this screen.
        if (success && userType == 0) {
            startActivity(new Intent(this, ZiLiaoActivity.class));
            EventBus.getDefault().post(new LoginEvent());
            return;
        }
        if (success && userType != 0) {
            startActivity(new Intent(this, HomeActivity.class));
            EventBus.getDefault().post(new LoginEvent());
            return;
        }
        // A failed login with no stored third-party info ends silently here. When that info is
        // present, the user is sent to bind a phone number, carrying the bean and its type.
        if (thirdLoginInfo == null || StringUtils.isEmpty(thirdLoginType)) {
            return;
        } else {
            Intent intent = new Intent(this, LoginBDPhoneNumberActivity.class);
            intent.putExtra("platDB", thirdLoginInfo);
            intent.putExtra("type", thirdLoginType);
            startActivity(intent);
        }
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

    //第三方登录
    @Override
    public void setThirdLoginInfo(ThirdLoginBean thirdLoginBean, String type) {
        // These are stored before the permission check, so a later setIsLogin still sees them even
        // when permission was missing.
        this.thirdLoginInfo = thirdLoginBean;
        this.thirdLoginType = type;
        // A null bean is kept but triggers no login request.
        if (thirdLoginBean != null && presenter != null) {
            if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                ((ActivityContracts.QuestionPresenter) this.presenter).thirdLogin(thirdLoginBean.getUserID(), thirdLoginBean.getUnionid(), thirdLoginBean.getToken(), type);
            } else {
                ToastUtils.showShort("获取设备信息权限未开启，请开启权限后重试。");
            }
        }
    }
}
