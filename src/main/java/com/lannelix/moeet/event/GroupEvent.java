package com.lannelix.moeet.event;

/** Posted when the user's groups have changed (a group was created), so the group list refreshes. */
public class GroupEvent {
}
