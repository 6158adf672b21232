/*
 * Models a two-level tree: one Dongtai at the root, a list of CommentBean below it, and under each
 * comment a list of ReplyBean. Both comment types inherit their shared fields from Entry, so code
 * that only needs the author, the text or the like state can treat either one as an Entry. Every
 * class here is Serializable, which succeeds at run time only when the List instances placed in it
 * are serializable too.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post with its comments, each with its replies.
 */
public class DongTaiXQBean implements Serializable {

    private Dongtai dynamics;
    private List<CommentBean> comment;

    public Dongtai getDynamics() {
        return dynamics;
    }

    public void setDynamics(Dongtai dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through it changes
     * this object; it is null until setComment is called.
     */
    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /** What a comment and a reply both carry. */
    public static class Entry implements Serializable {

        private String id;
        private String dynamic_id;
        private String user_id;
        private String nick_name;
        private String avatar;
        private String content;
        private String create_time;
        /**
         * liked is kept as text: raising a count of "3" means parsing it to 3, adding one and
         * storing "4"; parsing null throws NumberFormatException.
         */
        private String liked;
        /**
         * is_like is named differently from Dongtai's is_liked, so like state is read with
         * getIs_like here and getIs_liked on the Dongtai; it starts at 0.
         */
        private int is_like;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }

    /**
     * Adds only the reply list; a ReplyBean has no list of its own, so the tree stops two levels
     * below the Dongtai.
     */
    public static class CommentBean extends Entry {

        private List<ReplyBean> reply;

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }
    }

    public static class ReplyBean extends Entry {

        /**
         * These four strings sit beside the inherited id and dynamic_id; nothing here checks that
         * comment_id matches the CommentBean whose list holds this reply.
         */
        private String comment_id;
        private String reply_id;
        private String reply_uid;
        private String reply_nick_name;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getReply_uid() {
            return reply_uid;
        }

        public void setReply_uid(String reply_uid) {
            this.reply_uid = reply_uid;
        }

        public String getReply_nick_name() {
            return reply_nick_name;
        }

        public void setReply_nick_name(String reply_nick_name) {
            this.reply_nick_name = reply_nick_name;
        }
    }
}
