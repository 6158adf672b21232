/*
 * A read-only holder with getters and no setters, so nothing in the app can fill it through its
 * own methods.
 */
package com.lannelix.moeet.Bean;

import java.util.List;

/**
 * The VIP screen's data (get-vip-info): whether the user is VIP, and the packages on sale, each bought by
 * its type.
 */
public class VipInfoBean {

    private int is_vip;
    /**
     * Null until filled. A missing list stays null rather than empty, so check it before
     * iterating.
     */
    private List<VipPackage> list;

    public int getIs_vip() {
        return is_vip;
    }

    public List<VipPackage> getList() {
        return list;
    }

    public static class VipPackage {

        /**
         * Type, title and price are all text; the price must be parsed before any arithmetic.
         */
        private String type;
        private String title;
        private String price;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
