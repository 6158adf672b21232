/*
 * Immutable: the group id is set once in the constructor and read back through getId.
 */
package com.lannelix.moeet.event;

/** Posted when the cached group names and avatars (SP "GroupAvatar") have been saved; id: the group, "" for all. */
public class GroupAvatarEvent {

    private final String id;

    public GroupAvatarEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
