/*
 * Runs the phone verification-code screen: it asks the presenter to send a code to a phone number,
 * then submits the code the user typed. onCreate reads "phoneNm", "type" and "countryCode" from
 * the intent, registers on EventBus and wires the views. Once READ_PHONE_STATE is held, it sends
 * the code request with the Android ID as the device value. The type value picks both the title
 * and the presenter action for sending and submitting. Result callbacks start the resend countdown
 * on the shared Handler or open the next screen, a FinishEvent closes the screen, and onDestroy
 * cancels the countdown and unregisters.
 */
package com.lannelix.moeet.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nanchen.pinview.PinView;
import com.lannelix.moeet.R;
import com.lannelix.moeet.Weight.PasswordInputView;
import com.lannelix.moeet.api.ApiClient;
import com.lannelix.moeet.login.LoginPresenter;
import com.lannelix.moeet.login.MvpContracts;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.event.FinishEvent;
import com.lannelix.moeet.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YzmActivity extends CustomTitleBarActivity implements TextWatcher, View.OnClickListener, PinView.PinViewEventListener, MvpContracts.SwitchView {
    /**
     * Number from the "phoneNm" extra; it is shown in phoneText, passed to every presenter call
     * and forwarded as "phoneNm" to the next screen.
     */
    private String phone;
    private EditText phonePasswordEt;
    private LinearLayout loginLayout;
    private PasswordInputView inputView;
    private TextView phoneText;
    private TextView timeText, timeSecondText;
    private TextView sendCodeText;
    /**
     * Android ID, set in onCreate only after READ_PHONE_STATE is granted; the resend click reuses
     * this value as the third sendCode argument.
     */
    private String code;
    /**
     * Expected to be "regist", "yzm" or "resetPassword"; any other value leaves the title
     * unchanged and makes the send and submit clicks do nothing.
     */
    private String type;
    /**
     * Seconds left before resend is allowed; countdownTask lowers it once per tick and sets it
     * back to 60 when it reaches 0.
     */
    private int countdown = 60;
    /**
     * Bound to the looper of the thread that builds the activity; countdownTask is posted here and
     * removed from here in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Holds the countdown runnable so onDestroy can remove pending ticks; it is null until a code
     * has been sent.
     */
    private Runnable countdownTask;
    private TextView titleText;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    // Starts the resend countdown once the code has been sent
    @Override
    public void onCodeSent(boolean codeSent) {
        // A false result leaves the resend text clickable and the timer views hidden.
        if (codeSent){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Disabling the click keeps the user from requesting another code while the
                    // timer runs.
                    sendCodeText.setClickable(false);
                    timeText.setVisibility(View.VISIBLE);
                    timeSecondText.setVisibility(View.VISIBLE);
                }
            });
            // Trace from 60: the first tick, one second after posting, shows 59 and re-posts
            // itself. The sixtieth tick shows 0, so the whole wait is about 60 seconds.
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Concatenating with "" turns the int into text for setText.
                            timeText.setText(countdown + "");
                        }
                    });
                    if (countdown > 0) {
                        handler.postDelayed(this, 1000);
                    } else {
                        // The reset happens before the resend text is re-enabled, so the next send
                        // counts down from 60 again.
                        countdown = 60;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timeText.setVisibility(View.GONE);
                                timeSecondText.setVisibility(View.GONE);
                                sendCodeText.setClickable(true);
                            }
                        });
                    }
                }
            };
            handler.postDelayed(countdownTask, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen that was closed before any code was sent. Removing the
        // task stops queued ticks from touching views after destroy.
        if (countdownTask !=null){
            handler.removeCallbacks(countdownTask);
        }
        // Pairs with the register call in onCreate, which is what lets onMessageEvent receive
        // FinishEvent.
        EventBus.getDefault().unregister(this);
    }
    /**
     * onClick and onCreate cast the presenter field to FormContract, so this must keep returning a
     * FormContract.
     */
    public MvpContracts.FormContract newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onRegisterChecked(boolean registered) {
    }

    @Override
    public void onDataEntered(PinView pinView, boolean fromUser) {

    }

    @Override
    public void onPasswordReset(boolean success) {

    }

    @Override
    public void onFormSubmitted(boolean success) {

    }

    @Override
    public void onSignedIn(boolean success, int status) {
        // On success, status 1 opens HomeActivity. Any other status opens GirlsActivity tagged
        // with fromType "login". On failure, the status is handed to ToastUtils.showShort.
        if (success) {
            if (status == 1) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                Intent intent = new Intent(this, GirlsActivity.class);
                intent.putExtra("fromType", "login");
                startActivity(intent);
            }

            // LoginEvent is posted only on success, after the next screen has been started.
            EventBus.getDefault().post(new LoginEvent());
        } else {
            ToastUtils.showShort(status);
        }
    }

    @Override
    public void onCodeChecked(boolean success, String content) {
        // "register" and "resetPassword" continue to WangJiPasswordActivity with the phone number,
        // and "codeLogin" goes straight to HomeActivity. Other content, or a false success, does
        // nothing.
        if (success && content.equals("register")) {
            Intent intent = new Intent(this, WangJiPasswordActivity.class);
            // The next screen gets "regist", not "register", which is the same type spelling this
            // screen reads from its own intent.
            intent.putExtra("type", "regist");
            intent.putExtra("phoneNm", phone);
            startActivity(intent);
        } else if (success && content.equals("codeLogin")) {
            startActivity(new Intent(this, HomeActivity.class));
        } else if (success && content.equals("resetPassword")) {
            Intent intent = new Intent(this, WangJiPasswordActivity.class);
            intent.putExtra("type", "resetPassword");
            intent.putExtra("phoneNm", phone);
            startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.longin_ll:
                // Blank input, or input that is only spaces, returns without contacting the
                // presenter.
                if (inputView.getText().toString().trim().length() < 1) {
                    return;
                }
                // The "regist" type maps to the presenter action "register". "yzm" goes through
                // codeLogin, not checkCode.
                if (type.equals("regist")){
                    ((MvpContracts.FormContract) presenter).checkCode(phone, "register", inputView.getText().toString().trim());
                }else if (type.equals("yzm")){
                    ((MvpContracts.FormContract) presenter).codeLogin(phone,inputView.getText().toString().trim());
                }else if (type.equals("resetPassword")){
                    ((MvpContracts.FormContract) presenter).checkCode(phone, "resetPassword", inputView.getText().toString().trim());
                }
                break;
            // No listener is attached to this view in initView, so this case does nothing.
            case R.id.phone_nm_et:
                break;
            // Resend uses the same type-to-action mapping as onCreate, with the code value stored
            // there.
            case R.id.sendcode_tv:
                if (this.type.equals("regist")) {
                    ((MvpContracts.FormContract) presenter).sendCode(this.phone,"register", code);
                } else if (this.type.equals("yzm")){
                    ((MvpContracts.FormContract) presenter).sendCode(this.phone, "codeLogin", code);
                }else if (type.equals("resetPassword")){
                    ((MvpContracts.FormContract) presenter).sendCode(phone, "resetPassword", code);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_yzm);
        phone = getIntent().getStringExtra("phoneNm");
        type = getIntent().getStringExtra("type");
        // The area code defaults to 86 when there is no "countryCode" extra, and it is stored in
        // the ApiClient singleton before any request is made.
        ApiClient.getInstance().setAreaCode(getIntent().getIntExtra("countryCode", 86));
        EventBus.getDefault().register(this);
        showLeftIcon();
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initView runs after phone and type are read, because it shows the phone number and picks
        // the title from type.
        initView();
        //获取验证码
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Once granted the screen starts over, which makes the code and sends the request.
            PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.PHONE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    recreate();
                }

                @Override
                public void onDenied() {
                }
            }).request();
            // Returning here leaves code unset and skips the send. If permission is denied,
            // nothing more happens.
            return;
        }
        // For all three known types, the Android ID is passed as the third sendCode argument.
        code = DeviceUtils.getAndroidID();
        if (this.type.equals("regist")) {
            ((MvpContracts.FormContract) presenter).sendCode(this.phone,"register", code);
        } else if (this.type.equals("yzm")){
            ((MvpContracts.FormContract) presenter).sendCode(this.phone, "codeLogin", code);
        }else if (type.equals("resetPassword")){
            ((MvpContracts.FormContract) presenter).sendCode(phone, "resetPassword", code);
        }
    }

    private void initView() {
        phonePasswordEt = (EditText) findViewById(R.id.phone_password_et);
        loginLayout = (LinearLayout) findViewById(R.id.longin_ll);
        inputView = (PasswordInputView) findViewById(R.id.input_view);
        phoneText = (TextView) findViewById(R.id.phone_nm_tv);
        timeText = (TextView) findViewById(R.id.time_tv);
        sendCodeText = (TextView) findViewById(R.id.sendcode_tv);
        timeSecondText = (TextView) findViewById(R.id.time_s_tv);
        titleText = (TextView) findViewById(R.id.zhanghaodneglu);

        // Only the submit layout and the resend text get click listeners.
        loginLayout.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);

        phoneText.setText(phone);

        // The title text follows the same three type values that onClick handles.
        if (type.equals("regist")){
            titleText.setText("注册账号");
        }else if (type.equals("yzm")){
            titleText.setText("输入验证码");
        }else if (type.equals("resetPassword")){
            titleText.setText("找回密码");
        }

    }

    /**
     * A FinishEvent posted anywhere on the default bus closes this screen, and it is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        finish();
    }
}
