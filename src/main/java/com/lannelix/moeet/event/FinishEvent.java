/*
 * Holds one message, set once in the constructor and not exposed by any getter.
 */
package com.lannelix.moeet.event;

/** Posted by the home screen, so the sign-in screens still on the stack close. */
public class FinishEvent {

    private final String message;

    public FinishEvent(String message) {
        this.message = message;
    }
}
