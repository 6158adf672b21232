package com.lannelix.moeet.event;

/** Awaited by the post list of a user page; nothing in the app posts it. */
public class DeleOrMoveUserEvent {
}
