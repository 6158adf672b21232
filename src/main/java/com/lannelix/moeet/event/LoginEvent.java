package com.lannelix.moeet.event;

/** Posted once a sign-in has gone through, so the sign-in and profile screens close. */
public class LoginEvent {
}
