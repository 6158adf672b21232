// Stand-in for the chat server (Easemob's, which the Hyphenate SDK talks to), served by the server stand-in
// under v1/im/ for the Hyphenate stand-in in stubs/libs/java/com/hyphenate: accounts are the app's users
// (user name = their chat id, the loginid; password = their impassword), one-to-one and group messages,
// joined groups, and the chat groups that v1/user-group/create makes. Answers carry Easemob's error codes (EMError) in the envelope.
package com.lannelix.moeet.stubserver;

import com.lannelix.moeet.stubserver.StubServer.ApiError;
import com.lannelix.moeet.stubserver.StubServer.Req;
import com.lannelix.moeet.stubserver.Store.Group;
import com.lannelix.moeet.stubserver.Store.User;

import java.util.*;

import static com.lannelix.moeet.stubserver.Api.m;

final class ChatServer {
    static final int NOT_LOGGED_IN = 201, BAD_PASSWORD = 202, NO_USER = 204, BAD_MESSAGE = 500, NO_GROUP = 600, NOT_MEMBER = 603;

    static final class Msg { long id, time; String from, to, text; boolean group; }
    static final class Room { String id, name, desc = "", owner; Set<String> members = new LinkedHashSet<>(); }

    private final Store st;
    private final Map<String, String> sessions = new HashMap<>();    // access token -> chat user
    final Map<String, String> nicknames = new HashMap<>();           // push nicknames (no push is sent here)
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    private long nextMsg = 1;
    private int nextRoom = 300001;

    /** The seeded groups are chat groups too, their owner the one member. */
    ChatServer(Store st) {
        this.st = st;
        for (Group g : st.groups) {
            Room r = new Room();
            r.id = g.imGroupId;
            r.name = g.name;
            r.owner = st.users.get(g.owner).huanxinId;
            r.members.add(r.owner);
            rooms.put(r.id, r);
        }
    }

    // ---- endpoints ----
    Object login(Req r) {
        User u = st.byChatOrId(r.str("username"));
        if (u == null) throw new ApiError(NO_USER, "用户不存在");
        if (!u.imPassword.equals(r.opt("password"))) throw new ApiError(BAD_PASSWORD, "用户名或密码错误");
        String token = st.randomToken(16);
        sessions.put(token, u.huanxinId);
        return m("access_token", token, "user", u.huanxinId);
    }
    Object send(Req r) {
        String text = r.opt("text");
        if (text.isEmpty()) throw new ApiError(BAD_MESSAGE, "消息内容为空");
        return msg(send(me(r), r.str("to"), "groupchat".equals(r.opt("chat_type")), text));
    }
    /** Messages with an id above since that this user sent, was sent, or that went to a group they are in now. */
    Object messages(Req r) {
        String me = me(r);
        long since;
        try { since = Long.parseLong(r.str("since")); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误: since"); }
        List<Object> out = new ArrayList<>();
        for (Msg x : messages) {
            if (x.id <= since) continue;
            boolean mine = x.group ? rooms.containsKey(x.to) && rooms.get(x.to).members.contains(me) : x.from.equals(me) || x.to.equals(me);
            if (mine) out.add(msg(x));
        }
        return out;
    }
    Object joinedGroups(Req r) {
        String me = me(r);
        List<Object> out = new ArrayList<>();
        for (Room x : rooms.values()) if (x.members.contains(me)) out.add(room(x));
        return out;
    }
    Object group(Req r) { return room(joined(me(r), r.str("group_id"))); }
    /** A new group owned by me with the members (chat ids or user ids, comma-separated). */
    Room create(String me, String name, String desc, String members) {
        Room x = new Room();
        x.name = name;
        x.desc = desc;
        x.owner = me;
        x.members.add(me);
        for (String m : members.split(",")) {
            if (m.trim().isEmpty()) continue;
            User u = st.byChatOrId(m.trim());
            if (u == null) throw new ApiError(NO_USER, "用户不存在: " + m.trim());
            x.members.add(u.huanxinId);
        }
        do { x.id = String.valueOf(nextRoom++); } while (rooms.containsKey(x.id));
        rooms.put(x.id, x);
        return x;
    }
    Object nickname(Req r) {
        nicknames.put(me(r), r.str("nickname"));
        return null;
    }

    // ---- the store ----
    /** A message from a chat user to a user or (group) a group they are in. */
    Msg send(String from, String to, boolean group, String text) {
        if (group) joined(from, to);
        else if (st.byChatOrId(to) == null) throw new ApiError(NO_USER, "用户不存在");
        Msg x = new Msg();
        x.id = nextMsg++;
        x.time = System.currentTimeMillis();
        x.from = from;
        x.to = group ? to : st.byChatOrId(to).huanxinId;
        x.group = group;
        x.text = text;
        messages.add(x);
        return x;
    }
    private String me(Req r) {
        String u = sessions.get(r.opt("access_token"));
        if (u == null) throw new ApiError(NOT_LOGGED_IN, "未登录");
        return u;
    }
    private Room joined(String user, String groupId) {
        Room x = rooms.get(groupId);
        if (x == null) throw new ApiError(NO_GROUP, "群组不存在");
        if (!x.members.contains(user)) throw new ApiError(NOT_MEMBER, "不是群成员");
        return x;
    }
    private static Map<String, Object> msg(Msg x) {
        return m("id", String.valueOf(x.id), "from", x.from, "to", x.to, "chat_type", x.group ? "groupchat" : "chat", "text", x.text, "time", x.time);
    }
    private static Map<String, Object> room(Room x) {
        return m("id", x.id, "name", x.name, "desc", x.desc, "owner", x.owner, "members", new ArrayList<>(x.members));
    }
}
