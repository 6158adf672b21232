/*
 * Implemented by the screen that starts a payment; PayUtils reports through it.
 */
package com.lannelix.moeet.Utils;

/**
 * The answer of a payment: code 0 is paid, -1 failed, -2 not paid (cancelled or not sent).
 */
public interface PayResultCallback {

    void onPayResultCallback(String msg, int code);
}
