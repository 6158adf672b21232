/*
 * Runs a fixed quiz loaded from a raw JSON resource, showing one question with four options at a
 * time. The user taps an option image and then the next image to check the answer. A wrong answer
 * shows the correct letter and keeps the same question, and a right answer moves on to the next
 * one. A right answer on the last question asks the presenter to record completion with the saved
 * login id and token. setCompleteAnswer, the view callback for completion, sets an
 * application-wide flag and closes with RESULT_OK, while currentIndex, selectedOption and
 * questionCount carry the quiz state between initViews and onClick.
 */
package com.lannelix.moeet.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.moeet.Bean.QuestionBean;
import com.lannelix.moeet.R;
import com.lannelix.moeet.mvp.ActivityContracts;
import com.lannelix.moeet.mvp.QuestionPresenterImpl;
import com.lannelix.moeet.application.WFApplication;
import com.lannelix.moeet.baselib.mvpbase.BasePresenter;

import java.util.List;

public class QuestionActivity extends CustomTitleBarActivity implements View.OnClickListener, ActivityContracts.QuestionView {

    private TextView questionTv, optionATv, optionBTv, optionCTv, optionDTv, numberTv, errorTv;
    private ImageView optionAImage, optionBImage, optionCImage, optionDImage, nextImage, backImage, startImage;
    private String token;
    private String loginId;

    private List<QuestionBean> questions;
    /**
     * Index into questions of the question on screen; it starts at 0 and only grows, one step per
     * correct answer.
     */
    private int currentIndex;
    /**
     * Set to questions.size() only when the list loads with at least one item; otherwise it stays
     * 0.
     */
    private int questionCount;
    /**
     * 0 means no option has been picked yet; it is reset to 0 each time the quiz moves to a new
     * question.
     */
    private int selectedOption;//1:a 2:b 3:c 4:d


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ActivityContracts.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl(this);
    }

    @Override
    public void setData(boolean success) {

    }

    @Override
    public void setIsLogin(boolean success, int userType, String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Each option case highlights its own image with the _h resource and puts the other
            // three back to _n, so exactly one option looks selected at a time.
            case R.id.xuanxianga_iv:
                optionAImage.setImageResource(R.mipmap.dati_xuanxiang_a_h);
                optionBImage.setImageResource(R.mipmap.dati_xuanxiang_b_n);
                optionCImage.setImageResource(R.mipmap.dati_xuanxiang_c_n);
                optionDImage.setImageResource(R.mipmap.dati_xuanxiang_d_n);
                selectedOption = 1;
                break;
            case R.id.xuanxiangb_iv:
                optionAImage.setImageResource(R.mipmap.dati_xuanxiang_a_n);
                optionBImage.setImageResource(R.mipmap.dati_xuanxiang_b_h);
                optionCImage.setImageResource(R.mipmap.dati_xuanxiang_c_n);
                optionDImage.setImageResource(R.mipmap.dati_xuanxiang_d_n);
                selectedOption = 2;
                break;
            case R.id.xuanxiangc_iv:
                optionAImage.setImageResource(R.mipmap.dati_xuanxiang_a_n);
                optionBImage.setImageResource(R.mipmap.dati_xuanxiang_b_n);
                optionCImage.setImageResource(R.mipmap.dati_xuanxiang_c_h);
                optionDImage.setImageResource(R.mipmap.dati_xuanxiang_d_n);
                selectedOption = 3;
                break;
            case R.id.xuanxiangd_iv:
                optionAImage.setImageResource(R.mipmap.dati_xuanxiang_a_n);
                optionBImage.setImageResource(R.mipmap.dati_xuanxiang_b_n);
                optionCImage.setImageResource(R.mipmap.dati_xuanxiang_c_n);
                optionDImage.setImageResource(R.mipmap.dati_xuanxiang_d_h);
                selectedOption = 4;
                break;
            case R.id.next_iv:
                // With no questions loaded, the next button only hides the start overlay through
                // the fall-through below.
                if (questions != null && questions.size() > 0) {
                    // Returning here skips the fall-through, so with nothing picked the start
                    // overlay is left as it is.
                    if(selectedOption==0){
                        ToastUtils.showShort("请选择正确的选项");
                        return;
                    }
                    // getIntegral holds the right option as text, which is compared against the
                    // picked number turned into a string; for example, picking C sets
                    // selectedOption to 3, which matches only "3".
                    if (questions.get(currentIndex).getIntegral().equals(selectedOption+"")) {
                        // On the last question (index questionCount - 1, e.g. index 4 of 5
                        // questions) a correct answer calls completeAnswer instead of advancing;
                        // loginId must parse as an int at this point.
                        if (currentIndex == questionCount - 1) {
                            ((ActivityContracts.QuestionPresenter) presenter).completeAnswer(Integer.parseInt(loginId), token);
                        } else {
                            // Moving on clears the highlights and the selection, fills in the next
                            // question's texts, empties the error line and shows the position
                            // one-based, so index 2 of 5 reads "3/5".
                            currentIndex++;
                            optionAImage.setImageResource(R.mipmap.dati_xuanxiang_a_n);
                            optionBImage.setImageResource(R.mipmap.dati_xuanxiang_b_n);
                            optionCImage.setImageResource(R.mipmap.dati_xuanxiang_c_n);
                            optionDImage.setImageResource(R.mipmap.dati_xuanxiang_d_n);
                            selectedOption = 0;
                            questionTv.setText(questions.get(currentIndex).getQuestion());
                            optionATv.setText(questions.get(currentIndex).getA());
                            optionBTv.setText(questions.get(currentIndex).getB());
                            optionCTv.setText(questions.get(currentIndex).getC());
                            optionDTv.setText(questions.get(currentIndex).getD());
                            errorTv.setText("");
                            numberTv.setText((currentIndex + 1) + "/" + questionCount);
                        }
                    } else {
                        String answer=null;
                        // The stored option number is turned back into its letter, 1 to A through
                        // 4 to D, for the message; currentIndex does not change, so the user
                        // answers the same question again.
                        if (questions.get(currentIndex).getIntegral().equals("1")) {
                            answer = "A";
                        }else if (questions.get(currentIndex).getIntegral().equals("2")) {
                            answer = "B";
                        }else if (questions.get(currentIndex).getIntegral().equals("3")) {
                            answer = "C";
                        }else if (questions.get(currentIndex).getIntegral().equals("4")) {
                            answer = "D";
                        }
                        errorTv.setText("提示:回答错误!正确答案是" + answer + ",请重新选择");
                    }

                }

                // falls through: also hides the start overlay
            case R.id.start_iv:
                // Reached by a start tap and, through the fall-through, by every next tap that did
                // not return early, so the start image and the back image are both hidden once the
                // quiz is under way.
                startImage.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompleteAnswer() {
        super.setCompleteAnswer();
        // The flag is static on WFApplication, so it can still be read after this screen closes.
        WFApplication.answerCompleted = true;
        Bundle bundle = new Bundle();
        // The result carries an empty bundle, so the caller learns of success only through
        // RESULT_OK.
        Intent intent = new Intent().putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Both values are read once here and are used only when the last correct answer is
        // submitted.
        token = SPUtils.getInstance("UserInfo").getString("token");
        loginId = SPUtils.getInstance("UserInfo").getString("loginid");
        initTitleBar();
        setTitle("答题");
        setLeftTitleBarOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initViews();


    }

    private void initViews() {
        questionTv = (TextView) findViewById(R.id.question_tv);
        optionAImage = (ImageView) findViewById(R.id.xuanxianga_iv);
        optionATv = (TextView) findViewById(R.id.xuanxianga_tv);
        optionBImage = (ImageView) findViewById(R.id.xuanxiangb_iv);
        optionBTv = (TextView) findViewById(R.id.xuanxiangb_tv);
        optionCImage = (ImageView) findViewById(R.id.xuanxiangc_iv);
        optionCTv = (TextView) findViewById(R.id.xuanxiangc_tv);
        optionDImage = (ImageView) findViewById(R.id.xuanxiangd_iv);
        optionDTv = (TextView) findViewById(R.id.xuanxiangd_tv);
        errorTv = (TextView) findViewById(R.id.cuowu_tv);
        nextImage = (ImageView) findViewById(R.id.next_iv);
        numberTv = (TextView) findViewById(R.id.number_tv);
        backImage = findViewById(R.id.back_iv);
        startImage = findViewById(R.id.start_iv);
        // The option images, the next image and the start image all share this activity's onClick,
        // which tells them apart by view id.
        startImage.setOnClickListener(this);
        optionAImage.setOnClickListener(this);
        optionBImage.setOnClickListener(this);
        optionCImage.setOnClickListener(this);
        optionDImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        // The whole quiz comes from the raw question resource, parsed by Gson into a list of
        // QuestionBean; if it parses to null or to an empty list, no text is set and questionCount
        // stays 0.
        String content = ResourceUtils.readRaw2String(R.raw.question);
        questions = new Gson().fromJson(content, new TypeToken<List<QuestionBean>>() {
        }.getType());
        if (questions != null && questions.size() > 0) {
            questionCount = questions.size();
            // currentIndex is still 0 here, so the first question is shown with the counter "1/n".
            questionTv.setText(questions.get(currentIndex).getQuestion());
            optionATv.setText(questions.get(currentIndex).getA());
            optionBTv.setText(questions.get(currentIndex).getB());
            optionCTv.setText(questions.get(currentIndex).getC());
            optionDTv.setText(questions.get(currentIndex).getD());
            errorTv.setText("");
            numberTv.setText((currentIndex + 1) + "/" + questionCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
