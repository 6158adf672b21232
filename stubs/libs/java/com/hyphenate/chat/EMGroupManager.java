// Stand-in for the Hyphenate (Easemob) IM SDK: the groups this user has joined (as last fetched from the chat
// server). See EMClient.
package com.hyphenate.chat;

import android.util.Log;

import com.google.gson.JsonElement;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Blocking: the joined groups, fetched as by getJoinedGroupsFromServer; a failure is logged. */
    public void loadAllGroups() {
        try {
            // The SDK's loadAllGroups reads its local database; here it is a blocking network call
            // that replaces the cached groups.
            getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            Log.e("EMGroupManager", "loadAllGroups: " + e.getErrorCode() + " " + e.getDescription());
        }
    }

    /** The joined groups as last fetched. */
    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    /** Blocking. */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        List<EMGroup> joined = new ArrayList<>();
        for (JsonElement e : client.call("joined-groups").getAsJsonArray()) {
            joined.add(new EMGroup(e.getAsJsonObject()));
        }
        synchronized (this) {
            groups.clear();
            for (EMGroup g : joined) {
                groups.put(g.getGroupId(), g);
            }
        }
        return joined;
    }

    /** Blocking: a joined group; GROUP_INVALID_ID when it is gone, GROUP_PERMISSION_DENIED when not joined. */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup g = new EMGroup(client.call("group", "group_id", groupId).getAsJsonObject());
        synchronized (this) {
            groups.put(g.getGroupId(), g);
        }
        return g;
    }

    synchronized void clear() {
        groups.clear();
    }
}
