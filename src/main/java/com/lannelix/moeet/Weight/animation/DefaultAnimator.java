/*
 * A concrete subclass that adds nothing and keeps the base duration and helper.
 */
package com.lannelix.moeet.Weight.animation;

public class DefaultAnimator extends BaseAnimator {
}
