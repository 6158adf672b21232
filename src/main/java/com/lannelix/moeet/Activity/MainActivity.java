/*
 * Shows a start screen: a full-screen background image and a button image, both loaded with Glide,
 * while the button pulses in size without end. Tapping the button stops the pulse, opens
 * GirlsActivity and finishes this screen, so back does not return here. onDestroy stops every
 * animator the screen started.
 */
package com.lannelix.moeet.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannelix.moeet.Bean.UserPicture;
import com.lannelix.moeet.R;
import com.lannelix.moeet.baselib.mvpbase.Presenter;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseActivity;
import com.lannelix.moeet.login.MvpContracts;

import java.util.List;

public class MainActivity extends BaseActivity implements MvpContracts.UserPictureView {

    private ImageView backgroundView;
    private ImageView nextView;
    private AnimatorSet animatorSet;
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;

    @Override
    public Presenter createPresenter(){
        // Delegates to createMainPresenter, which returns null, so this screen hands no presenter
        // to the base class.
        return createMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        backgroundView = (ImageView)findViewById(R.id.background_iv);
        nextView = (ImageView)findViewById(R.id.next_iv);
        Glide.with(this).load(R.drawable.kaishiye_bj).into(backgroundView);
        Glide.with(this).load(R.drawable.kaishiye_button).into(nextView);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        // Both axes grow from 1.0 to 1.2 times the button's size; with REVERSE and INFINITE each
        // pulse grows for the set's 1000 ms, shrinks back for another 1000 ms and repeats until
        // ended.
        scaleXAnimator = ObjectAnimator.ofFloat(nextView,"scaleX",1.0f,1.2f);
        scaleYAnimator = ObjectAnimator.ofFloat(nextView,"scaleY",1.0f,1.2f);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        // Playing the two animators together keeps width and height scaling in step, so the button
        // keeps its aspect ratio.
        animatorSet.playTogether(scaleXAnimator,scaleYAnimator);
        animatorSet.start();
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animators repeat forever, so they are stopped here before the screen is
                // left.
                animatorSet.end();
                animatorSet.cancel();
                startActivity(new Intent(MainActivity.this, GirlsActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Ends and cancels each child animator and then the set, so none keeps running on the
        // button after the activity is gone.
        scaleXAnimator.end();
        scaleYAnimator.end();
        scaleXAnimator.cancel();
        scaleYAnimator.cancel();
        animatorSet.end();
        animatorSet.cancel();
    }

    public MvpContracts.FormContract createMainPresenter(){
        return null;
    }

    @Override
    public void showUserPictures(List<UserPicture> userPictures) {

    }
}
