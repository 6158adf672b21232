/*
 * Drives a WaveView's animations. setupWaterLevelAnimation builds an AnimatorSet that scrolls the
 * wave endlessly, swings its amplitude up and down and moves the water level once from start to
 * end. startWave makes the wave visible and starts that set. startWave does nothing before setup
 * has run or while the set is already started, so setup must come first.
 */
package com.lannelix.moeet.converter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimationController {

    private WaveView waveView;
    private AnimatorSet animatorSet;

    public WaveAnimationController(WaveView waveView) {
        this.waveView = waveView;

    }

    public void startWave() {
        // isStarted stays true until the set ends, so repeated calls do not restart a running set.
        if (animatorSet != null && !animatorSet.isStarted()) {
            waveView.setShowWave(true);

            if (animatorSet != null) {
                animatorSet.start();
            }
        }
    }

    /**
     * Each call ends the earlier set and builds a new one. start and end are waterLevelRatio values.
     */
    public void setupWaterLevelAnimation(float start,float end) {
        // Ends the previous set first, so its endlessly repeating animators stop before the set is
        // replaced.
        endAnimation();
        List<Animator> animatorList = new ArrayList<>();
        // Moves waveShiftRatio from 0 to 1 every second, repeating forever; the linear
        // interpolator keeps the scroll speed constant.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);

        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                waveView, "waterLevelRatio", start, end);
        waterLevelAnim.setDuration(500);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animatorList.add(waterLevelAnim);

        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(500);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        // All three animators start together; because two of them repeat forever, the set never
        // finishes on its own.
        animatorSet.playTogether(animatorList);
    }

    public void endAnimation() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }
}
