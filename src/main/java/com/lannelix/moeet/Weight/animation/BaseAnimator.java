/*
 * Holds a duration defaulting to 700 and a private AnimatorSet that subclasses cannot reach.
 */
package com.lannelix.moeet.Weight.animation;

/**
 * 动画的基类
 */

public abstract class BaseAnimator {
    protected long duration = 700;
    private com.nineoldandroids.animation.AnimatorSet helper = new com.nineoldandroids.animation.AnimatorSet();

    public BaseAnimator() {
    }
}
