// Stand-in for the Hyphenate (Easemob) IM SDK: a chat group as the chat server answers it. See EMClient.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final List<String> members = new ArrayList<>();

    EMGroup(JsonObject o) {
        groupId = o.get("id").getAsString();
        groupName = o.get("name").getAsString();
        description = o.get("desc").getAsString();
        owner = o.get("owner").getAsString();
        for (JsonElement e : o.get("members").getAsJsonArray()) {
            members.add(e.getAsString());
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** The owner and the other members. */
    public List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public int getMemberCount() {
        return members.size();
    }

    @Override
    public String toString() {
        return groupName;
    }
}
