/*
 * Exposes two strings and two ints through getters only, with no logic.
 */
package com.lannelix.moeet.Bean;

/**
 * One of the user's cards (the card plaza): its picture, template and whether it is the main card.
 */
public class MingPianListBean {
    private String id;
    private String image;
    /**
     * template_id and is_master start at 0, as nothing here assigns them.
     */
    private int template_id;
    private int is_master;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public int getIs_master() {
        return is_master;
    }
}
