package com.lannelix.moeet.Bean;

/**
 * What the WeChat pay call takes: the same fields as the order's purgoodBean, copied over by the recharge screen.
 */
public class WXBuyBean extends purgoodBean {
}
