// Stand-in for the Hyphenate (Easemob) IM SDK: the groups this user has joined (as last fetched from the chat
// server), and creating one. See EMClient.
package com.hyphenate.chat;

import android.util.Log;

import com.google.gson.JsonElement;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite, EMGroupStylePrivateMemberCanInvite, EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    /** What createGroup takes besides the name and members; the chat server here keeps neither. */
    public static class EMGroupOptions {
        public int maxUsers = 200;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
        public boolean inviteNeedConfirm;
    }

    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Blocking: the joined groups, fetched as by getJoinedGroupsFromServer; a failure is logged. */
    public void loadAllGroups() {
        try {
            getJoinedGroupsFromServer();
        } catch (HyphenateException e) {
            Log.e("EMGroupManager", "loadAllGroups: " + e.getErrorCode() + " " + e.getDescription());
        }
    }

    /** The joined groups as last fetched. */
    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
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

    /** Blocking: a new group owned by this user, with the given members. */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        StringBuilder members = new StringBuilder();
        for (String m : allMembers) {
            members.append(members.length() > 0 ? "," : "").append(m);
        }
        EMGroup g = new EMGroup(client.call("create-group", "name", groupName, "desc", desc == null ? "" : desc,
                "members", members.toString()).getAsJsonObject());
        synchronized (this) {
            groups.put(g.getGroupId(), g);
        }
        return g;
    }

    synchronized void clear() {
        groups.clear();
    }
}
