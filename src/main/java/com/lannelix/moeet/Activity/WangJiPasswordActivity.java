/*
 * Collects a password for the phone number passed in, and depending on the "type" extra either
 * registers the account or resets its password through a LoginPresenter. A successful reset logs
 * in with the same number and password, and a successful sign-in opens HomeActivity or
 * GirlsActivity and posts a LoginEvent. The screen listens on EventBus for a FinishEvent, which
 * closes it, and unregisters in onDestroy.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.event.FinishEvent;
import com.lannelix.moeet.event.LoginEvent;
import com.lannelix.moeet.login.LoginPresenter;
import com.lannelix.moeet.login.MvpContracts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WangJiPasswordActivity extends CustomTitleBarActivity implements View.OnClickListener, TextWatcher,MvpContracts.SwitchView{

    private EditText passwordEditText;
    private LinearLayout loginLayout;
    private TextView phoneNumberView;
    private TextView accountView;
    private TextView passwordTitleView;
    private String phoneNumber;
    private String type;

    @Override
    public Presenter createPresenter(){
        // Returns a LoginPresenter bound to this view; the click and reset handlers cast the
        // inherited presenter to FormContract to call it.
        return createWangJiPresenter();
    }

    @Override
    public void onPasswordReset(boolean success){
        // Resubmits the phone number and trimmed password through passwordLogin, only when called
        // with true.
        if (success){
            ((MvpContracts.FormContract) presenter).passwordLogin(phoneNumber,passwordEditText.getText().toString().trim());
        }
    }

    @Override
    public void onFormSubmitted(boolean success){

    }

    @Override
    public void onClick(View v){
        // Only the "regist" and "resetPassword" types act, and only when the text is longer than 5
        // characters; the length counts untrimmed text while the value sent is trimmed, so "abc12
        // " passes with 6 characters and sends "abc12". "yzm" does nothing.
        switch (v.getId()){
            case R.id.longin_ll:
                if (type.equals("regist")) {
                    if (passwordEditText.getText().toString().length()>5) {
                        ((MvpContracts.FormContract) presenter).register(phoneNumber, passwordEditText.getText().toString().trim());
                    }
                }else if(type.equals("yzm")) {

                }else if (type.equals("resetPassword")){
                    if (passwordEditText.getText().toString().length()>5) {
                        ((MvpContracts.FormContract) presenter).resetPassword(phoneNumber, passwordEditText.getText().toString().trim());
                    }
                }
                break;
        }
    }

    @Override
    public void onSignedIn(boolean success, int isDesign){
        // isDesign selects the next screen: 1 opens HomeActivity, any other value opens
        // GirlsActivity marked as coming from login. The LoginEvent posted afterwards reaches
        // every EventBus subscriber for that event.
        if (success) {
            if (isDesign == 1) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                Intent intent = new Intent(this, GirlsActivity.class);
                intent.putExtra("fromType", "login");
                startActivity(intent);
            }
            EventBus.getDefault().post(new LoginEvent());
        }else {
            // On failure isDesign is passed to a short toast and the screen stays open.
            ToastUtils.showShort(isDesign);
        }
    }

    @Override
    public void onCodeChecked(boolean success, String scene){

    }

    @Override
    public void onRegisterChecked(boolean registered){

    }

    @Override
    public void onCodeSent(boolean success){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wangjipassword);
        phoneNumber = getIntent().getStringExtra("phoneNm");
        type = getIntent().getStringExtra("type");
        // Registering here keeps the FinishEvent subscription live until the matching unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        showLeftIcon();
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
    }

    private void initViews(){
        passwordEditText = (EditText)findViewById(R.id.phone_password_et);
        loginLayout = (LinearLayout)findViewById(R.id.longin_ll);
        phoneNumberView = (TextView)findViewById(R.id.phone_nm_tv);
        accountView = (TextView)findViewById(R.id.zhanghaodneglu);
        passwordTitleView = (TextView)findViewById(R.id.phone_password_tv);
        loginLayout.setOnClickListener(this);
        // type must be present in the intent, or this equals call throws; in "regist" mode the
        // password heading is collapsed to zero height and the account heading text is replaced.
        if(type.equals("regist")){
            passwordTitleView.setHeight(0);
            accountView.setText("设置密码");
        }else if(type.equals("yzm")) {

        }else if (type.equals("resetPassword")){

        }
        phoneNumberView.setText(phoneNumber);
    }

    public MvpContracts.FormContract createWangJiPresenter(){
        return new LoginPresenter(this);
    }

    /**
     * Runs on the main thread for any posted FinishEvent, so another screen can close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
