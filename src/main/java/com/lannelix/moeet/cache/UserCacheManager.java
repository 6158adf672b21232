/*
 * save writes the user's five fields as one JSON object keyed by the user's id, replacing any
 * earlier entry. getNickName reads that object back through Gson as a raw Map.
 */
package com.lannelix.moeet.cache;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the chat shows of a user (nickname, avatar, chat id, alias), kept by user id in the
 * preferences "UserCache" as JSON.
 */
public class UserCacheManager {

    public static void save(String userId, String nickName, String avatar, String uniqueId, String alias) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", userId);
        user.put("nick_name", nickName);
        user.put("avatar", avatar);
        user.put("unique_id", uniqueId);
        user.put("alias", alias);
        SPUtils.getInstance("UserCache").put(userId, new Gson().toJson(user));
    }

    /** The nickname kept for the user, or their id where none is kept. */
    public static String getNickName(String userId) {
        String json = SPUtils.getInstance("UserCache").getString(userId, null);
        // A missing entry, or one with no nick_name key, leaves nickName null, so the next line
        // falls back to the id.
        Object nickName = json == null ? null : new Gson().fromJson(json, Map.class).get("nick_name");
        return nickName == null ? userId : nickName.toString();
    }
}
