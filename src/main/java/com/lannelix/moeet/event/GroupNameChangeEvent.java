package com.lannelix.moeet.event;

/** Posted when a group's name has changed, so the group list reloads the names and avatars. */
public class GroupNameChangeEvent {
}
