// Stand-in for the Moeet app's server, used by the tests and the start runner:
// the in-memory store (accounts, tokens, SMS outbox, posts, comments, groups, activities, orders, files),
// seeded from /stubserver/seed.json on the classpath.
package com.lannelix.moeet.stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    static final class User {
        int id, areaCode = 86, gender, vip, level = 1, diamonds, integral, isDesign, profile, answered;
        transient int sales;                            // dresses sold (seeded under "sales")
        String mobile, password, salt, pwHash, nickName = "", avatar = "", birthday = "", email = "", introduce = "";
        String huanxinId, imPassword, inviteCode, invitedBy = "", designImage = "", designSource = "";
        Set<Integer> follows = new LinkedHashSet<>();   // ids this user follows
        Set<Integer> likedBy = new LinkedHashSet<>();   // users who liked this user
        Set<String> third = new LinkedHashSet<>();      // "type:openId" / "type:unionId" bindings
    }
    static final class Post {
        int id, userId, privacy, isPosition, top;       // privacy: 0 public, 1 home page only, 2 only me
        double longitude, latitude;
        String content = "", position = "", time, partition = "", topicTag = "", repeatId = "", dressUpId = "", suitId = "";
        List<String> images = new ArrayList<>();        // upload keys or absolute URLs
        Set<Integer> likes = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }
    static final class Comment {                        // a comment, or a reply when parent != null
        int id, userId, replyUid, replyId;
        String content = "", time;
        Set<Integer> likes = new LinkedHashSet<>();
        List<Comment> replies = new ArrayList<>();
        transient Post post;
        transient Comment parent;
    }
    static final class Group { int groupId, owner; String imGroupId, name, avatar; }
    static final class Item { int id, userId, postId; String title = "", image = "", contentImg = "", content = "", time; }
    static final class Order { String id, method, time, vipType; int userId, price, diamonds; boolean paid; }   // vipType: a VIP order's package
    static final class Credit { int id, userId, num; String orderId, title, time; }
    static final class Sms { String mobile, scene, code; int areaCode, fails; long sentAt; boolean used; }
    static final class Grant { String who, scene; long expires; }          // a validate_token
    static final class Seed { List<User> users; List<Post> posts; List<Group> groups; List<Item> activities, notices; Map<Integer, Integer> sales; }

    static final long CODE_TTL = 5 * 60_000L, GRANT_TTL = 10 * 60_000L;
    final SecureRandom rnd = new SecureRandom();
    final Map<Integer, User> users = new TreeMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Post> posts = new TreeMap<>();
    final Map<Integer, Comment> comments = new HashMap<>();
    final List<Group> groups = new ArrayList<>();
    final List<Item> activities = new ArrayList<>(), notices = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Credit> records = new ArrayList<>();
    final List<Sms> outbox = new ArrayList<>();
    final Map<String, Grant> grants = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextUser = 1000, nextPost = 1, nextComment = 1, nextRecord = 1, nextOrder = 1;

    Store() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("seed /stubserver/seed.json not on the classpath");
        Seed s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        for (User u : s.users) {
            setPassword(u, u.password);
            u.password = null;
            if (u.huanxinId == null) u.huanxinId = String.valueOf(u.id);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
        for (Post p : s.posts) {
            posts.put(p.id, p);
            nextPost = Math.max(nextPost, p.id + 1);
            for (Comment c : p.comments) {
                index(c, p, null);
                for (Comment r : c.replies) index(r, p, c);
            }
        }
        groups.addAll(s.groups);
        for (Item a : s.activities) {                   // an activity's page is a post of its account (home page only)
            Post p = new Post();
            p.id = a.postId = nextPost++;
            p.userId = a.userId;
            p.privacy = 1;
            p.content = a.title + "\n" + a.content;
            p.images.add(a.image);
            p.time = a.time;
            posts.put(p.id, p);
            activities.add(a);
        }
        notices.addAll(s.notices);
        if (s.sales != null) s.sales.forEach((id, n) -> users.get(id).sales = n);
    }

    private void index(Comment c, Post p, Comment parent) {
        c.post = p;
        c.parent = parent;
        comments.put(c.id, c);
        nextComment = Math.max(nextComment, c.id + 1);
    }

    // ---- accounts ----
    User byMobile(int area, String mobile) {
        for (User u : users.values()) if (u.areaCode == area && mobile.equals(u.mobile)) return u;
        return null;
    }
    User byNick(String nick) {
        for (User u : users.values()) if (nick.equals(u.nickName)) return u;
        return null;
    }
    User byChatOrId(String s) {                          // huanxin (chat) id first, then numeric user id
        for (User u : users.values()) if (s.equals(u.huanxinId)) return u;
        try { return users.get(Integer.parseInt(s)); } catch (NumberFormatException e) { return null; }
    }
    User byInvite(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }
    User create(int area, String mobile, String password) {
        User u = new User();
        u.id = nextUser++;
        u.areaCode = area;
        u.mobile = mobile;
        u.nickName = "萌友" + u.id;
        u.huanxinId = String.valueOf(u.id);
        u.imPassword = randomToken(8);
        do { u.inviteCode = randomCode(6); } while (byInvite(u.inviteCode) != null);
        setPassword(u, password);
        users.put(u.id, u);
        return u;
    }
    void setPassword(User u, String pw) {
        u.salt = randomToken(8);
        u.pwHash = sha256(u.salt + pw);
    }
    boolean checkPassword(User u, String pw) { return u.pwHash.equals(sha256(u.salt + pw)); }
    String login(User u) {
        String t = randomToken(24);
        tokens.put(t, u.id);
        return t;
    }
    void logoutAll(User u) { tokens.values().removeIf(id -> id == u.id); }

    // ---- SMS codes and validate tokens ----
    String sendCode(int area, String mobile, String scene) {
        Sms s = new Sms();
        s.areaCode = area;
        s.mobile = mobile;
        s.scene = scene;
        s.code = String.format("%06d", rnd.nextInt(1_000_000));
        s.sentAt = System.currentTimeMillis();
        for (Sms o : outbox) if (o.areaCode == area && o.mobile.equals(mobile) && o.scene.equals(scene)) o.used = true;
        outbox.add(s);
        return s.code;
    }
    /** Consumes the code; returns null when it is right, else the error message. */
    String useCode(int area, String mobile, String scene, String code) {
        Sms s = null;
        for (Sms o : outbox) if (o.areaCode == area && o.mobile.equals(mobile) && o.scene.equals(scene)) s = o;
        if (s == null || s.used) return "请先获取验证码";
        if (System.currentTimeMillis() - s.sentAt > CODE_TTL) return "验证码已过期";
        if (!s.code.equals(code)) {
            if (++s.fails >= 5) s.used = true;
            return "验证码错误";
        }
        s.used = true;
        return null;
    }
    String lastCode(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).mobile.equals(mobile)) return outbox.get(i).code;
        return null;
    }
    String grant(int area, String mobile, String scene) {
        Grant g = new Grant();
        g.who = area + "-" + mobile;
        g.scene = scene;
        g.expires = System.currentTimeMillis() + GRANT_TTL;
        String t = randomToken(20);
        grants.put(t, g);
        return t;
    }
    boolean useGrant(String token, int area, String mobile, String scene) {
        Grant g = grants.get(token);
        if (g == null || !g.who.equals(area + "-" + mobile) || !g.scene.equals(scene) || g.expires < System.currentTimeMillis()) return false;
        grants.remove(token);
        return true;
    }

    // ---- posts ----
    boolean visible(Post p, User viewer) { return p.privacy != 2 || p.userId == viewer.id; }
    void delete(Post p) {
        posts.remove(p.id);
        comments.values().removeIf(c -> c.post == p);
    }
    int countComments(Post p) {
        int n = p.comments.size();
        for (Comment c : p.comments) n += c.replies.size();
        return n;
    }

    // ---- helpers ----
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
    String randomCode(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
        return sb.toString();
    }
    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
