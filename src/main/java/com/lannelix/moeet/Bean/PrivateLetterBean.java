/*
 * Exposes seven strings and one int through getters only; nothing here assigns them.
 */
package com.lannelix.moeet.Bean;

/**
 * One private letter of a dialog (v1/user/letter-dialog): its sender (user_id, nick_name, avatar), the
 * receiver, the type (1 = text) and the text.
 */
public class PrivateLetterBean {

    private String id;
    /**
     * user_id and to_user_id are separate fields, so telling whether an instance was sent or
     * received means comparing one of them with a known id.
     */
    private String user_id;
    private String to_user_id;
    private String nick_name;
    private String avatar;
    /**
     * type starts at 0 and is read back as a plain int.
     */
    private int type;
    private String content;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
