/*
 * Immutable event: the liked post's id and whether it is now liked, both set once in the
 * constructor.
 */
package com.lannelix.moeet.event;

/** Posted when the signed-in user likes or unlikes the post postId. */
public class DianZanEvent {
    private final String postId;
    private final boolean dianzan;

    public DianZanEvent(String postId, boolean dianzan) {
        this.postId = postId;
        this.dianzan = dianzan;
    }
}
