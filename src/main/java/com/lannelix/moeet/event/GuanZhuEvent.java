/*
 * Immutable pair of the followed user's id and the new follow state, both fixed at construction.
 */
package com.lannelix.moeet.event;

/** Posted when the signed-in user follows (true) or unfollows (false) the user userId. */
public class GuanZhuEvent {
    private final String userId;
    private final boolean guanzhu;

    public GuanZhuEvent(String userId, boolean guanzhu) {
        this.userId = userId;
        this.guanzhu = guanzhu;
    }
}
