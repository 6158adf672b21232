/*
 * Declares an empty class containing an empty nested static class, HostListBean.
 */
package com.lannelix.moeet.Bean;

public class HuoDongBean {

    public static class HostListBean {
    }
}
