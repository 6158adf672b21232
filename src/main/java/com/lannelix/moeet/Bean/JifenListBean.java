/*
 * Exposes six strings through getters only, with no setters or constructor.
 */
package com.lannelix.moeet.Bean;

/**
 * A wallet record (diamonds-records): its title, the amount num, its type and time.
 */
public class JifenListBean {

    private String id;
    private String order_id;
    private String title;
    /**
     * num and type are text, so a num of "-20" needs parsing before any arithmetic; unset fields
     * read null.
     */
    private String num;
    private String type;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
