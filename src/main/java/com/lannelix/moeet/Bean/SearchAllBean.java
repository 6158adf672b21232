/*
 * Groups the lists of one result: typed lists of TuiJianHsBean and Dongtai, and four lists whose
 * elements are plain Object. Each getter returns the stored list itself, and any list left unset
 * is null rather than empty.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results: matching users (page 1 only) and posts, plus sections the server sends empty.
 */
public class SearchAllBean implements Serializable {

    private List<TuiJianHsBean> users;
    private List<Dongtai> list;
    /**
     * Elements typed Object need a run-time cast before use, and serializing this object fails
     * unless every such element is itself serializable.
     */
    private List<Object> topic;
    private List<Object> user_star;
    private List<Object> topic_list;
    private List<Object> shop_tag;

    public List<TuiJianHsBean> getUsers() {
        return users;
    }

    public void setUsers(List<TuiJianHsBean> users) {
        this.users = users;
    }

    public List<Dongtai> getList() {
        return list;
    }

    public void setList(List<Dongtai> list) {
        this.list = list;
    }

    public List<Object> getTopic() {
        return topic;
    }

    public void setTopic(List<Object> topic) {
        this.topic = topic;
    }

    public List<Object> getUser_star() {
        return user_star;
    }

    public void setUser_star(List<Object> user_star) {
        this.user_star = user_star;
    }

    public List<Object> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Object> topic_list) {
        this.topic_list = topic_list;
    }

    public List<Object> getShop_tag() {
        return shop_tag;
    }

    public void setShop_tag(List<Object> shop_tag) {
        this.shop_tag = shop_tag;
    }
}
