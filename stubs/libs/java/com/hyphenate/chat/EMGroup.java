// Stand-in for the Hyphenate (Easemob) IM SDK: a chat group as the chat server answers it. See EMClient.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMGroup {

    private final String groupId;
    private final String groupName;

    EMGroup(JsonObject o) {
        groupId = o.get("id").getAsString();
        groupName = o.get("name").getAsString();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
