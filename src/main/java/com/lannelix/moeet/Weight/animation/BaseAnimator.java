package com.lannelix.moeet.Weight.animation;

/**
 * 动画的基类
 */

public abstract class BaseAnimator {
    /**
     * Default duration for every subclass, which may assign its own value.
     */
    protected long duration = 700;
    private com.b.a.b helper = new com.b.a.b();

    public BaseAnimator() {
    }
}
