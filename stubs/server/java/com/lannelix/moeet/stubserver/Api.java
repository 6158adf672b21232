// Stand-in for the Moeet app's server, used by the tests and the start runner:
// the v1 endpoints. Every answer is computed from the store and the request; bad input throws ApiError.
package com.lannelix.moeet.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannelix.moeet.stubserver.StubServer.ApiError;
import com.lannelix.moeet.stubserver.StubServer.Req;
import com.lannelix.moeet.stubserver.Store.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

final class Api {
    interface Handler { Object run(Req r); }

    static final Map<Integer, Integer> DIAMOND_TIERS = new LinkedHashMap<>();   // price (yuan) -> diamonds
    static {
        DIAMOND_TIERS.put(1, 10);
        DIAMOND_TIERS.put(6, 60);
        DIAMOND_TIERS.put(18, 180);
        DIAMOND_TIERS.put(30, 300);
    }
    static final List<String> SCENES = Arrays.asList("register", "codeLogin", "resetPassword", "bind");

    private final StubServer srv;
    private final Store st;
    private final Map<String, Handler> routes = new HashMap<>();

    Api(StubServer srv) {
        this.srv = srv;
        this.st = srv.store;
        // accounts (table A)
        on("v1/user/is-register", r -> m("is_register", st.byMobile(r.num("area_code"), mobile(r)) != null ? 1 : 0));
        on("v1/user/send-code", this::sendCode);
        on("v1/user/check-code", this::checkCode);
        on("v1/user/register", this::register);
        on("v1/user/login", this::login);
        on("v1/user/code-login", this::codeLogin);
        on("v1/user/reset-password", this::resetPassword);
        on("v1/user/third-login", this::thirdLogin);
        // posts (table A)
        on("v1/user-dynamics/get-image-token", r -> {
            String path = "post/" + me(r).id + "/";
            return m("token", srv.uploadToken(path), "path", path);
        });
        on("v1/user-dynamics/publish", this::publish);
        on("v1/user-dynamics/list", this::list);
        on("v1/user-dynamics/details", r -> {
            User me = me(r);
            Post p = post(r, me);
            List<Object> cs = new ArrayList<>();
            for (Comment c : p.comments) cs.add(comment(c, me));
            return m("dynamics", post(p, me), "comment", cs);
        });
        on("v1/user-dynamics/comment", this::comment);
        on("v1/user-dynamics/reply", this::reply);
        on("v1/user-dynamics/like", r -> like(r, true));
        on("v1/user-dynamics/unlike", r -> like(r, false));
        on("v1/user-design/save", this::saveDesign);
        // profile, follows, user pages (table B)
        on("v1/user/set-user-info", this::setUserInfo);
        on("v1/user/get-user-info", r -> userInfo(me(r)));
        on("v1/user/get-recommend-user", this::recommendUsers);
        on("v1/user/follow", r -> follow(r, true));
        on("v1/user/unfollow", r -> follow(r, false));
        on("v1/user/get-user-home", this::userHome);
        on("v1/user/personal-info", r -> {
            me(r);
            return searchUser(target(r.str("user_id")));
        });
        on("v1/user/like", this::likeUser);
        on("v1/user/user-like-rank", this::likeRank);
        on("v1/user-dynamics/personal", this::personal);
        on("v1/user-dynamics/delete", r -> { st.delete(own(r)); return null; });
        on("v1/user-dynamics/top", r -> top(r, true));
        on("v1/user-dynamics/cancel-top", r -> top(r, false));
        on("v1/user-dynamics/collection", r -> collect(r, true));
        on("v1/user-dynamics/cancel-collection", r -> collect(r, false));
        on("v1/user-dynamics/search", this::search);
        on("v1/user-dynamics/search-recommend", this::searchRecommend);
        on("v1/user-dynamics/complete-answers", this::completeAnswers);
        on("v1/user-design/change-design-intro", r -> {
            User me = me(r);
            String intro = r.str("intro");
            if (intro.length() > 100) throw new ApiError(400, "简介不能超过100字");
            me.introduce = intro;
            return m("introduce", intro);
        });
        // groups, activities, wallet (table B)
        on("v1/user-group/get-avatar", this::groupAvatars);
        on("v1/activity/activity-list", r -> items(r, st.activities, true));
        on("v1/activity/notice-list", r -> items(r, st.notices, false));
        on("v1/user/recharge-diamonds", this::recharge);
        on("v1/user/diamonds-records", this::diamondRecords);
        // chat
        chat = new ChatServer(st);
        on("v1/im/login", chat::login);
        on("v1/im/send", chat::send);
        on("v1/im/messages", chat::messages);
        on("v1/im/joined-groups", chat::joinedGroups);
        on("v1/im/group", chat::group);
        on("v1/im/nickname", chat::nickname);
        on("v1/user/letter-dialog", this::letterDialog);
        on("v1/user/send-letter", r -> {
            User me = me(r);
            User to = target(r.str("user_id"));
            int type = r.num("type");
            if (type != 1) throw err(400, "不支持的私信类型");
            return letter(letter(me, to, r.str("content")));
        });
        on("v1/user/get-vip-info", this::vipInfo);
        on("v1/user/wx-buy-vip", r -> buyVip(r, "weixin"));
        on("v1/user/qq-buy-vip", r -> buyVip(r, "qq"));
        on("v1/user/ali-buy-vip", r -> buyVip(r, "zhifubao"));
        on("v1/user/third-bind", this::thirdBind);
        on("v1/user-design/card-list", r -> cards(me(r)));
        on("v1/user-group/create", this::createGroup);
    }

    private void on(String path, Handler h) { routes.put(path, h); }
    boolean has(String path) { return routes.containsKey(path); }
    Object call(String path, Req r) { return routes.get(path).run(r); }

    // ================= helpers =================
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    private static ApiError err(int code, String msg) { return new ApiError(code, msg); }
    private static String s(int n) { return String.valueOf(n); }

    private User me(Req r) {
        Integer owner = r.has("token") ? st.tokens.get(r.p.get("token").trim()) : null;
        if (owner == null || !String.valueOf(owner).equals(r.opt("loginId"))) throw err(401, "请重新登录");
        return st.users.get(owner);
    }
    private static String mobile(Req r) {
        String m = r.str("mobile");
        if (!m.matches("\\d{5,15}")) throw err(400, "手机号格式错误");
        return m;
    }
    private User target(String idOrChatId) {
        User u = st.byChatOrId(idOrChatId);
        if (u == null) throw err(404, "用户不存在");
        return u;
    }
    private Post post(Req r, User viewer) {
        Post p = st.posts.get(r.num("id"));
        if (p == null || !st.visible(p, viewer)) throw err(404, "动态不存在");
        return p;
    }
    private Post own(Req r) {
        User me = me(r);
        Post p = post(r, me);
        if (p.userId != me.id) throw err(403, "只能操作自己的动态");
        return p;
    }
    private static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1 || size > 50) throw err(400, "分页参数错误");
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
    private List<Object> posts(List<Post> ps, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : ps) out.add(post(p, viewer));
        return out;
    }
    private List<Post> newestFirst(java.util.function.Predicate<Post> keep) {
        List<Post> out = new ArrayList<>();
        for (Post p : st.posts.values()) if (keep.test(p)) out.add(0, p);
        return out;
    }

    // ================= JSON views =================
    /** Dongtai (also the "dynamics" of DongTaiXQBean). */
    private Map<String, Object> post(Post p, User viewer) {
        User a = st.users.get(p.userId);
        List<String> images = new ArrayList<>();
        for (String i : p.images) images.add(srv.url(i));
        return m("id", s(p.id), "user_id", s(a.id), "nick_name", a.nickName, "avatar", srv.url(a.avatar), "gender", a.gender,
                "is_vip", a.vip, "content", p.content, "images", images, "position", p.position, "longitude", p.longitude,
                "latitude", p.latitude, "create_time", p.time, "liked", s(p.likes.size()), "is_liked", p.likes.contains(viewer.id) ? 1 : 0,
                "comments", s(st.countComments(p)), "is_follow", viewer.follows.contains(a.id) ? 1 : 0, "is_top", p.top,
                "is_collection", p.collectors.contains(viewer.id) ? 1 : 0, "privacy", p.privacy);
    }
    /** DongTaiXQBean.CommentBean, with its replies. */
    private Map<String, Object> comment(Comment c, User viewer) {
        User a = st.users.get(c.userId);
        Map<String, Object> o = m("id", s(c.id), "dynamic_id", s(c.post.id), "user_id", s(a.id), "nick_name", a.nickName,
                "avatar", srv.url(a.avatar), "content", c.content, "create_time", c.time, "liked", s(c.likes.size()),
                "is_like", c.likes.contains(viewer.id) ? 1 : 0);
        if (c.parent == null) {
            List<Object> rs = new ArrayList<>();
            for (Comment r : c.replies) rs.add(comment(r, viewer));
            o.put("reply", rs);
        } else {
            User to = st.users.get(c.replyUid);
            o.put("comment_id", s(c.parent.id));
            o.put("reply_id", s(c.replyId));
            o.put("reply_uid", s(c.replyUid));
            o.put("reply_nick_name", to == null ? "" : to.nickName);
        }
        return o;
    }
    /** Short user card: TuiJianHsBean, SearchAllBean.users, GoodRankBean. */
    private Map<String, Object> card(User u, User viewer) {
        return m("id", s(u.id), "huanxin_id", u.huanxinId, "nick_name", u.nickName, "avatar", srv.url(u.avatar), "gender", u.gender,
                "is_vip", u.vip, "level", u.level, "introduce", u.introduce, "fans", fans(u), "liked", u.likedBy.size(),
                "is_follow", viewer.follows.contains(u.id) ? 1 : 0);
    }
    private Map<String, Object> searchUser(User u) {
        return m("id", s(u.id), "nick_name", u.nickName, "avatar", srv.url(u.avatar), "huanxin_id", u.huanxinId, "gender", u.gender, "is_vip", u.vip);
    }
    private int fans(User u) {
        int n = 0;
        for (User o : st.users.values()) if (o.follows.contains(u.id)) n++;
        return n;
    }
    /** UsesrHomeBean: another user's page as the viewer sees it. */
    private Map<String, Object> home(User u, User viewer) {
        boolean friends = viewer.follows.contains(u.id) && u.follows.contains(viewer.id);
        return m("id", s(u.id), "unique_id", u.huanxinId, "nick_name", u.nickName, "alias", "", "avatar", srv.url(u.avatar),
                "gender", u.gender, "introduce", u.introduce, "level", u.level, "is_vip", s(u.vip), "fans", fans(u),
                "follower", u.follows.size(), "liked", u.likedBy.size(), "is_follow", viewer.follows.contains(u.id) ? 1 : 0,
                "is_friends", friends ? 1 : 0, "design_img", srv.url(u.designImage), "show_img", srv.url(u.designImage),
                "source", u.designSource, "head_tag", "", "nameplate", "", "is_shop", 0, "is_black", 0, "is_shield", 0,
                "is_forbid", 0, "is_locked", 0, "is_reject_friends", 0);
    }
    /** UserInfoBean: the signed-in user's own data, with the wallet. */
    private Map<String, Object> userInfo(User u) {
        Map<String, Object> o = home(u, u);
        o.putAll(m("mobile", u.mobile, "area_code", u.areaCode, "birthday", u.birthday, "email", u.email, "invite_code", u.inviteCode,
                "invited_by", u.invitedBy, "follow", u.follows.size(), "is_vip", u.vip, "diamonds", u.diamonds, "integral", u.integral,
                "is_design", u.isDesign, "userType", u.profile, "answer_completed", u.answered, "huanxin_id", u.huanxinId));
        return o;
    }
    /** TokenBean plus what the password-login presenter stores (chat password, nickname, user type). */
    private Map<String, Object> session(User u) {
        return m("token", st.login(u), "loginId", u.id, "is_design", u.isDesign, "userType", u.profile, "usertype", u.profile,
                "impassword", u.imPassword, "huanxin_id", u.huanxinId, "nick_name", u.nickName, "avatar", srv.url(u.avatar), "is_vip", u.vip);
    }

    // ================= accounts =================
    private Object sendCode(Req r) {
        String mobile = mobile(r), scene = r.str("scene");
        int area = r.num("area_code");
        if (!SCENES.contains(scene)) throw err(400, "scene错误");
        boolean known = st.byMobile(area, mobile) != null;
        if (scene.equals("register") && known) throw err(400, "该手机号已注册");
        if (!scene.equals("register") && !scene.equals("bind") && !known) throw err(404, "该手机号未注册");
        st.sendCode(area, mobile, scene);
        return m("mobile", mobile, "scene", scene, "expires_in", Store.CODE_TTL / 1000);
    }
    private void code(Req r, int area, String mobile, String scene) {
        String e = st.useCode(area, mobile, scene, r.str("code"));
        if (e != null) throw err(400, e);
    }
    private Object checkCode(Req r) {
        String mobile = mobile(r), scene = r.str("scene");
        int area = r.num("area_code");
        if (!SCENES.contains(scene)) throw err(400, "scene错误");
        code(r, area, mobile, scene);
        return m("validate_token", st.grant(area, mobile, scene));
    }
    private String password(Req r) {
        String pw = r.str("password");
        if (pw.length() < 6 || pw.length() > 32) throw err(400, "密码长度应为6-32位");
        return pw;
    }
    private Object register(Req r) {
        r.str("channel");
        String mobile = mobile(r), pw = password(r);
        int area = r.num("area_code");
        if (st.byMobile(area, mobile) != null) throw err(400, "该手机号已注册");
        if (!st.useGrant(r.str("validate_token"), area, mobile, "register")) throw err(400, "验证已失效,请重新获取验证码");
        return session(st.create(area, mobile, pw));
    }
    private Object login(Req r) {
        String mobile = mobile(r), pw = r.str("password");
        User u = st.byMobile(r.num("area_code"), mobile);
        if (u == null) throw err(404, "该手机号未注册");
        if (!st.checkPassword(u, pw)) throw err(400, "密码错误");
        return session(u);
    }
    private Object codeLogin(Req r) {
        String mobile = mobile(r);
        int area = r.num("area_code");
        User u = st.byMobile(area, mobile);
        if (u == null) throw err(404, "该手机号未注册");
        code(r, area, mobile, "codeLogin");
        return session(u);
    }
    private Object resetPassword(Req r) {
        String mobile = mobile(r), pw = password(r);
        int area = r.num("area_code");
        User u = st.byMobile(area, mobile);
        if (u == null) throw err(404, "该手机号未注册");
        if (!st.useGrant(r.str("validate_token"), area, mobile, "resetPassword")) throw err(400, "验证已失效,请重新获取验证码");
        st.setPassword(u, pw);
        st.logoutAll(u);
        return null;
    }
    private Object thirdLogin(Req r) {
        String type = r.str("type"), openId = r.str("openId"), unionId = r.opt("unionId");
        r.str("accessToken");
        for (User u : st.users.values())
            if (u.third.contains(type + ":" + openId) || (!unionId.isEmpty() && u.third.contains(type + ":" + unionId))) return session(u);
        throw err(404, "该账号未绑定手机号");
    }

    // ================= profile =================
    private Object setUserInfo(Req r) {
        User me = me(r);
        String nick = r.opt("nick_name"), birthday = r.opt("birthday"), email = r.opt("email"), invite = r.opt("invite_code");
        int gender = r.optNum("gender", 0);
        if (nick.isEmpty() && birthday.isEmpty() && email.isEmpty() && invite.isEmpty() && gender == 0) throw err(400, "没有要修改的资料");
        if (nick.length() > 16) throw err(400, "昵称不能超过16个字");
        User holder = nick.isEmpty() ? null : st.byNick(nick);
        if (holder != null && holder != me) throw err(400, "昵称已被使用");
        if (gender != 0 && gender != 1 && gender != 2) throw err(400, "性别错误");
        if (!birthday.isEmpty()) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}( .*)?")) throw err(400, "生日格式错误");
            birthday = birthday.substring(0, 10);
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "邮箱格式错误");
        User inviter = null;
        if (!invite.isEmpty()) {
            inviter = st.byInvite(invite);
            if (inviter == null) throw err(404, "邀请码不存在");
            if (inviter == me) throw err(400, "不能填写自己的邀请码");
            if (!me.invitedBy.isEmpty() && !me.invitedBy.equalsIgnoreCase(inviter.inviteCode)) throw err(400, "已经填写过邀请码");
        }
        if (!nick.isEmpty()) me.nickName = nick;
        if (gender != 0) me.gender = gender;
        if (!birthday.isEmpty()) me.birthday = birthday;
        if (!email.isEmpty()) me.email = email;
        if (inviter != null && me.invitedBy.isEmpty()) {
            me.invitedBy = inviter.inviteCode;
            inviter.integral += 10;
        }
        if (!me.nickName.isEmpty() && me.gender != 0 && !me.birthday.isEmpty()) me.profile = 1;
        return userInfo(me);
    }
    private Object recommendUsers(Req r) {
        User me = me(r);
        int count = r.num("count");
        if (count < 1 || count > 50) throw err(400, "count错误");
        List<User> pool = new ArrayList<>();
        for (User u : st.users.values()) if (u != me && !me.follows.contains(u.id)) pool.add(u);
        Collections.shuffle(pool, st.rnd);
        List<Object> out = new ArrayList<>();
        for (User u : pool.subList(0, Math.min(count, pool.size()))) out.add(card(u, me));
        return out;
    }
    private Object follow(Req r, boolean on) {
        User me = me(r), u = target(r.str("follow_id"));
        if (u == me) throw err(400, "不能关注自己");
        if (on && !me.follows.add(u.id)) throw err(400, "已经关注过了");
        if (!on && !me.follows.remove(u.id)) throw err(400, "还没有关注该用户");
        return m("follow_id", s(u.id), "huanxin_id", u.huanxinId, "is_follow", on ? 1 : 0,
                "is_friends", on && u.follows.contains(me.id) ? 1 : 0, "fans", fans(u));
    }
    private Object userHome(Req r) {
        User me = me(r), u;
        if (r.has("id") && r.num("id") != 0) u = target(r.str("id"));
        else if (r.has("nickname")) u = st.byNick(r.str("nickname"));
        else throw err(400, "缺少参数: id");
        if (u == null) throw err(404, "用户不存在");
        return home(u, me);
    }
    private Object likeUser(Req r) {
        User me = me(r), u = target(r.str("user_id"));
        if (u == me) throw err(400, "不能给自己点赞");
        if (!u.likedBy.add(me.id)) throw err(400, "已经赞过了");
        return m("user_id", s(u.id), "liked", u.likedBy.size());
    }
    /** GoodRankBean: type 1 the dress sellers by sales, 2 everyone by likes; the first 20. */
    private Object likeRank(Req r) {
        User me = me(r);
        String type = r.opt("type").isEmpty() ? "2" : r.str("type");
        if (!type.equals("1") && !type.equals("2")) throw err(400, "type错误");
        List<User> all = new ArrayList<>(st.users.values());
        if (type.equals("1")) all.removeIf(u -> u.sales == 0);
        all.sort(type.equals("1") ? (a, b) -> b.sales - a.sales : (a, b) -> b.likedBy.size() - a.likedBy.size());
        List<Object> out = new ArrayList<>();
        for (User u : all.subList(0, Math.min(20, all.size()))) {
            Map<String, Object> c = card(u, me);
            c.put("rank", out.size() + 1);
            c.put("sales", u.sales);
            out.add(c);
        }
        return out;
    }
    private Object completeAnswers(Req r) {
        User me = me(r);
        int award = me.answered == 0 ? 10 : 0;
        me.answered = 1;
        me.integral += award;
        return m("answer_completed", 1, "award", award, "integral", me.integral);
    }
    private Object saveDesign(Req r) {
        User me = me(r);
        String source = r.str("source"), image = r.str("image");
        try {
            if (!JsonParser.parseString(source).isJsonObject()) throw err(400, "source格式错误");
        } catch (com.google.gson.JsonParseException e) { throw err(400, "source格式错误"); }
        if (!srv.fileExists(image)) throw err(404, "图片不存在: " + image);
        me.designSource = source;
        me.designImage = image;
        me.isDesign = 1;
        me.avatar = image;
        return m("is_design", 1, "design_img", srv.url(image));
    }

    // ================= posts =================
    private Object publish(Req r) {
        User me = me(r);
        int privacy = r.num("type"), isPos = r.num("is_position");
        if (privacy < 0 || privacy > 2) throw err(400, "type错误");
        if (isPos != 0 && isPos != 1) throw err(400, "is_position错误");
        List<String> images = new ArrayList<>();
        try {
            JsonArray arr = JsonParser.parseString(r.str("images")).getAsJsonArray();
            for (JsonElement e : arr) images.add(e.getAsString().trim());
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) { throw err(400, "images格式错误"); }
        String content = r.opt("content");
        if (content.isEmpty() && images.isEmpty()) throw err(400, "内容不能为空");
        if (content.length() > 2000 || images.size() > 9) throw err(400, "内容过长或图片超过9张");
        for (String i : images) if (i.isEmpty() || !srv.fileExists(i)) throw err(404, "图片不存在: " + i);
        if (isPos == 1 && !r.has("position")) throw err(400, "缺少参数: position");
        Post p = new Post();
        p.id = st.nextPost++;
        p.userId = me.id;
        p.privacy = privacy;
        p.isPosition = isPos;
        p.longitude = isPos == 1 ? r.dbl("longitude") : 0;
        p.latitude = isPos == 1 ? r.dbl("latitude") : 0;
        p.position = isPos == 1 ? r.opt("position") : "";
        p.content = content;
        p.images = images;
        p.time = Store.now();
        p.partition = r.opt("partition");
        p.topicTag = r.opt("topic_tag");
        p.repeatId = r.opt("repeat_id");
        p.dressUpId = r.opt("dress_up_id");
        p.suitId = r.opt("suit_id");
        st.posts.put(p.id, p);
        return post(p, me);
    }
    /** type 1: posts of users I follow (and mine); type 2: recommended = every public post. Newest first. */
    private Object list(Req r) {
        User me = me(r);
        int type = r.num("type");
        if (type != 1 && type != 2) throw err(400, "type错误");
        List<Post> all = newestFirst(p -> p.privacy == 0 && (type == 2 || p.userId == me.id || me.follows.contains(p.userId)));
        return posts(page(all, r.num("page"), r.optNum("size", 10)), me);
    }
    /** A user's page: mine shows everything, another user's hides "only me" posts. Pinned first. */
    private Object personal(Req r) {
        User me = me(r);
        User u = r.has("user_id") && r.num("user_id") != 0 ? target(r.str("user_id")) : me;
        List<Post> all = newestFirst(p -> p.userId == u.id && st.visible(p, me));
        all.sort((a, b) -> b.top - a.top);
        return posts(page(all, r.num("page"), r.optNum("size", 10)), me);
    }
    private Object comment(Req r) {
        User me = me(r);
        String content = r.str("content");
        if (content.length() > 500) throw err(400, "评论不能超过500字");
        Post p = post(r, me);
        Comment c = new Comment();
        c.id = st.nextComment++;
        c.userId = me.id;
        c.content = content;
        c.time = Store.now();
        c.post = p;
        p.comments.add(c);
        st.comments.put(c.id, c);
        return comment(c, me);
    }
    /** id: the comment (or a reply in it); reply_id: the reply answered (0 = the comment); reply_uid: 0 = its author. */
    private Object reply(Req r) {
        User me = me(r);
        String content = r.str("content");
        if (content.length() > 500) throw err(400, "回复不能超过500字");
        Comment target = st.comments.get(r.num("id"));
        if (target == null || !st.visible(target.post, me)) throw err(404, "评论不存在");
        Comment top = target.parent == null ? target : target.parent;
        int replyId = r.optNum("reply_id", 0);
        if (replyId != 0) {
            Comment to = st.comments.get(replyId);
            if (to == null || (to != top && to.parent != top)) throw err(404, "回复不存在");
            target = to;
        }
        int uid = r.optNum("reply_uid", 0);
        if (uid != 0 && !st.users.containsKey(uid)) throw err(404, "用户不存在");
        Comment c = new Comment();
        c.id = st.nextComment++;
        c.userId = me.id;
        c.content = content;
        c.time = Store.now();
        c.post = top.post;
        c.parent = top;
        c.replyId = target == top ? 0 : target.id;
        c.replyUid = uid != 0 ? uid : target.userId;
        top.replies.add(c);
        st.comments.put(c.id, c);
        return comment(c, me);
    }
    /** type 1 = post, 2 = comment or reply. */
    private Object like(Req r, boolean on) {
        User me = me(r);
        int type = r.num("type");
        Set<Integer> likes;
        if (type == 1) likes = post(r, me).likes;
        else if (type == 2) {
            Comment c = st.comments.get(r.num("id"));
            if (c == null || !st.visible(c.post, me)) throw err(404, "评论不存在");
            likes = c.likes;
        } else throw err(400, "type错误");
        if (on && !likes.add(me.id)) throw err(400, "已经点过赞了");
        if (!on && !likes.remove(me.id)) throw err(400, "还没有点赞");
        return m("type", type, "id", r.str("id"), "liked", s(likes.size()), "is_liked", on ? 1 : 0);
    }
    private Object top(Req r, boolean on) {
        User me = me(r);
        Post p = own(r);
        if (on && me.vip != 1) throw err(405, "动态置顶功能为Moeet会员专属功能");
        if (on == (p.top == 1)) throw err(400, on ? "已经置顶了" : "动态没有置顶");
        p.top = on ? 1 : 0;
        return m("id", s(p.id), "is_top", p.top);
    }
    private Object collect(Req r, boolean on) {
        User me = me(r);
        Post p = post(r, me);
        if (on && !p.collectors.add(me.id)) throw err(400, "已经收藏过了");
        if (!on && !p.collectors.remove(me.id)) throw err(400, "还没有收藏");
        return m("id", s(p.id), "is_collection", on ? 1 : 0);
    }

    // ================= search =================
    private Map<String, Object> searchAll(List<Object> users, List<Object> list) {
        return m("users", users, "list", list, "topic", new ArrayList<>(), "user_star", new ArrayList<>(),
                "topic_list", new ArrayList<>(), "shop_tag", new ArrayList<>());
    }
    /** Page 1 also carries the users whose nickname contains the word or whose id is the word; posts are paged by 10. */
    private Object search(Req r) {
        User me = me(r);
        String word = r.str("word").toLowerCase(Locale.ROOT);
        int pg = r.num("page");
        List<Object> users = new ArrayList<>();
        if (pg == 1)
            for (User u : st.users.values())
                if (u.nickName.toLowerCase(Locale.ROOT).contains(word) || s(u.id).equals(word)) users.add(card(u, me));
        List<Post> hits = newestFirst(p -> p.privacy == 0 && p.content.toLowerCase(Locale.ROOT).contains(word));
        return searchAll(users, posts(page(hits, pg, 10), me));
    }
    /** Before any search: most-liked other users (5) and most-liked public posts (10). */
    private Object searchRecommend(Req r) {
        User me = me(r);
        List<User> us = new ArrayList<>();
        for (User u : st.users.values()) if (u != me) us.add(u);
        us.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
        List<Object> users = new ArrayList<>();
        for (User u : us.subList(0, Math.min(5, us.size()))) users.add(card(u, me));
        List<Post> hot = newestFirst(p -> p.privacy == 0);
        hot.sort((a, b) -> b.likes.size() - a.likes.size());
        return searchAll(users, posts(hot.subList(0, Math.min(10, hot.size())), me));
    }

    // ================= groups, activities =================
    /** ids as the app sends them: "[a, b]" (a JSON array or "a,b" also work); unknown ids are skipped. */
    private Object groupAvatars(Req r) {
        me(r);
        String raw = r.str("ids").replace("[", "").replace("]", "").replace("\"", "");
        List<Object> out = new ArrayList<>();
        for (String id : raw.split(",")) {
            for (Group g : st.groups)
                if (g.imGroupId.equals(id.trim()))
                    out.add(m("group_id", s(g.groupId), "im_group_id", g.imGroupId, "name", g.name, "avatar", srv.url(g.avatar), "owner", s(g.owner)));
        }
        return out;
    }
    /** HuoDongListBean (its id: the activity's post) / NotifyListBean, newest first, 10 a page. */
    private Object items(Req r, List<Item> src, boolean activity) {
        me(r);
        List<Item> all = new ArrayList<>(src);
        all.sort((a, b) -> b.time.compareTo(a.time) != 0 ? b.time.compareTo(a.time) : b.id - a.id);
        List<Object> out = new ArrayList<>();
        for (Item i : page(all, r.num("page"), 10))
            out.add(activity ? m("id", s(i.postId), "title", i.title, "image", srv.url(i.image), "content", i.content, "create_time", i.time)
                    : m("id", s(i.id), "title", i.title, "title_img", srv.url(i.image), "content_img", srv.url(i.contentImg), "content", i.content, "create_time", i.time));
        return out;
    }

    // ================= wallet =================
    /** Creates an unpaid order; diamonds arrive only through StubServer.confirmPayment. */
    private Object recharge(Req r) {
        User me = me(r);
        String method = r.str("method");
        int price = r.num("type");
        if (!Arrays.asList("weixin", "zhifubao", "qq").contains(method)) throw err(400, "不支持的支付方式");
        Integer diamonds = DIAMOND_TIERS.get(price);
        if (diamonds == null) throw err(400, "充值档位不存在");
        Order o = new Order();
        o.id = "MD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", st.nextOrder++);
        o.userId = me.id;
        o.method = method;
        o.price = price;
        o.diamonds = diamonds;
        o.time = Store.now();
        st.orders.put(o.id, o);
        return orderBean(o, diamonds + "萌钻");
    }
    /** The pay method's signed bean for an order (weixin: purgoodBean, zhifubao: ALBean, qq: QQgoodBean). */
    private Object orderBean(Order o, String subject) {
        String method = o.method;
        int price = o.price;
        String nonce = st.randomToken(12), ts = String.valueOf(System.currentTimeMillis() / 1000), fen = s(price * 100);
        if (method.equals("weixin")) {
            String prepay = "wx" + st.randomToken(12);
            Map<String, Object> b = m("order_id", o.id, "appid", "wx-moeet-stub", "partnerid", "1900000109", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "packageX", "Sign=WXPay");
            // The sign here is a Base64 HMAC-SHA1 over these fields, made with the key fixed in
            // sign(). WeChat Pay checks an app-pay sign made with MD5 or HMAC-SHA256 under the
            // merchant's key, so WeChat would not accept this one.
            b.put("sign", sign("appid=wx-moeet-stub&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + ts));
            return b;
        }
        if (method.equals("zhifubao")) {
            String order = "app_id=moeet-stub&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + price + ".00\",\"subject\":\""
                    + subject + "\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + ts + "&version=1.0";
            // The order string here has no sign_type and is signed with HMAC-SHA1 under the key
            // fixed in sign(). Alipay checks an app-pay order string signed with RSA or RSA2 and
            // named by its sign_type, so Alipay would not accept it.
            return m("order_id", o.id, "data", order + "&sign=" + sign(order));
        }
        Map<String, Object> q = m("order_id", o.id, "appId", "qq-moeet-stub", "bargainorId", "1900000110", "tokenId", "qq" + st.randomToken(12),
                "pubAcc", "", "pubAccHint", "", "nonce", nonce, "timeStamp", ts, "sigType", "HMAC-SHA1", "amount", fen);
        q.put("sig", sign("appId=qq-moeet-stub&bargainorId=1900000110&nonce=" + nonce + "&tokenId=" + q.get("tokenId")));
        return q;
    }
    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("moeet-pay-stub".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return StubServer.b64(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    boolean pay(String orderId) {
        Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderId);
        if (o.paid) return false;
        o.paid = true;
        if (o.vipType != null) { st.users.get(o.userId).vip = 1; return true; }
        st.users.get(o.userId).diamonds += o.diamonds;
        Credit rec = new Credit();
        rec.id = st.nextRecord++;
        rec.userId = o.userId;
        rec.num = o.diamonds;
        rec.orderId = o.id;
        rec.title = "充值" + o.diamonds + "萌钻";
        rec.time = Store.now();
        st.records.add(rec);
        return true;
    }
    private Object diamondRecords(Req r) {
        User me = me(r);
        List<Object> mine = new ArrayList<>();
        for (int i = st.records.size() - 1; i >= 0; i--) {
            Credit x = st.records.get(i);
            if (x.userId == me.id)
                mine.add(m("id", s(x.id), "order_id", x.orderId, "title", x.title, "num", s(x.num), "type", "recharge", "create_time", x.time));
        }
        return page(mine, r.num("page"), 10);
    }

    // ================= chat: the chat server, private letters =================
    ChatServer chat;
    static final class Letter { int id, from, to, type = 1; String content, time; }
    final List<Letter> letters = new ArrayList<>();
    private int nextLetter = 1;

    Letter letter(User from, User to, String content) {
        if (from == to) throw err(400, "不能给自己发私信");
        if (content.length() > 500) throw err(400, "私信不能超过500字");
        Letter l = new Letter();
        l.id = nextLetter++;
        l.from = from.id;
        l.to = to.id;
        l.content = content;
        l.time = Store.now();
        letters.add(l);
        return l;
    }
    private Map<String, Object> letter(Letter l) {
        User a = st.users.get(l.from);
        return m("id", s(l.id), "user_id", s(l.from), "to_user_id", s(l.to), "nick_name", a.nickName, "avatar", srv.url(a.avatar),
                "type", l.type, "content", l.content, "create_time", l.time);
    }
    /** PrivateLetterBean: the letters between the two, 20 a page from the newest; each page oldest first. */
    private Object letterDialog(Req r) {
        User me = me(r), other = target(r.str("user_id"));
        List<Letter> both = new ArrayList<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (l.from == me.id && l.to == other.id || l.from == other.id && l.to == me.id) both.add(l);
        }
        List<Object> out = new ArrayList<>();
        for (Letter l : page(both, r.num("page"), 20)) out.add(0, letter(l));
        return out;
    }

    // ================= VIP (pay-quiz) =================
    static final Map<String, Object[]> VIP_TIERS = new LinkedHashMap<>();   // type -> title, price (yuan)
    static {
        VIP_TIERS.put("1", new Object[]{"一个月会员", 18});
        VIP_TIERS.put("3", new Object[]{"三个月会员", 45});
        VIP_TIERS.put("12", new Object[]{"一年会员", 158});
    }
    /** VipInfoBean: the user's VIP state and the packages on sale. */
    private Object vipInfo(Req r) {
        User me = me(r);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object[]> t : VIP_TIERS.entrySet())
            list.add(m("type", t.getKey(), "title", t.getValue()[0], "price", String.valueOf(t.getValue()[1])));
        return m("is_vip", me.vip, "list", list);
    }
    /** Creates an unpaid VIP order; VIP is granted only through StubServer.confirmPayment. */
    private Object buyVip(Req r, String method) {
        User me = me(r);
        Object[] tier = VIP_TIERS.get(r.str("type"));
        if (tier == null) throw err(400, "会员套餐不存在");
        Order o = new Order();
        o.id = "MV" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", st.nextOrder++);
        o.userId = me.id;
        o.method = method;
        o.price = (Integer) tier[1];
        o.vipType = r.str("type");
        o.time = Store.now();
        st.orders.put(o.id, o);
        return orderBean(o, (String) tier[0]);
    }
    /** The user's order ids, oldest first: the paid or the unpaid ones. */
    List<String> orders(int userId, boolean paid) {
        List<String> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.userId == userId && o.paid == paid) out.add(o.id);
        return out;
    }

    /** Binds a WeChat/QQ account to the number (a new one gets an account) after its "bind" SMS code; signs it in. */
    private Object thirdBind(Req r) {
        String type = r.str("type"), openId = r.str("openId"), unionId = r.opt("unionId"), scene = r.str("scene");
        r.str("accessToken");
        String mobile = mobile(r);
        int area = r.num("area_code");
        for (User u : st.users.values())
            if (u.third.contains(type + ":" + openId)) throw err(400, "该账号已绑定手机号");
        String e = st.useCode(area, mobile, scene, r.str("code"));
        if (e != null) throw err(400, e);
        User u = st.byMobile(area, mobile);
        if (u == null) u = st.create(area, mobile, st.randomToken(12));
        u.third.add(type + ":" + openId);
        if (!unionId.isEmpty()) u.third.add(type + ":" + unionId);
        return session(u);
    }

    /** MingPianListBean: the user's cards; a saved figure is the main card. */
    private Object cards(User me) {
        List<Object> out = new ArrayList<>();
        if (!me.designImage.isEmpty()) out.add(m("id", s(me.id), "image", srv.url(me.designImage), "template_id", 0, "is_master", 1));
        return out;
    }

    // ================= groups-lists =================
    /** GroupBean: a group of the user's (level 2 or more), made at the chat server too, with the given members. */
    private Object createGroup(Req r) {
        User me = me(r);
        String name = r.str("group_name").trim();
        if (name.isEmpty() || name.length() > 20) throw err(400, "群名称为1-20个字");
        if (me.level < 2) throw err(403, "等级达到2级才可创建群聊");
        Group g = new Group();
        for (Group o : st.groups) g.groupId = Math.max(g.groupId, o.groupId);
        g.groupId++;
        g.owner = me.id;
        g.name = name;
        g.imGroupId = chat.create(me.huanxinId, name, r.opt("desc"), r.opt("members")).id;
        g.avatar = r.opt("avatar").isEmpty() ? "seed/group/" + g.groupId + ".png" : r.opt("avatar");
        st.groups.add(g);
        return m("group_id", s(g.groupId), "im_group_id", g.imGroupId, "name", g.name, "avatar", srv.url(g.avatar), "owner", s(g.owner));
    }
}
