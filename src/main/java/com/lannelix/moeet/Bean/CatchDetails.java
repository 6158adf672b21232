/*
 * Serializable bean for one catch's details: a raw list, several text fields, coordinates and two
 * int fields, each with a getter and setter. CatchesPostEntity carries one of these as its
 * catchDetails.
 */
package com.lannelix.moeet.Bean;

import java.io.Serializable;
import java.util.List;

public class CatchDetails implements    Serializable {
     /**
      * Raw List with no element type, so readers must cast each item themselves.
      */
     private  List diaohuo;
    private String erliao;
    private String weichang;
    private String weizhong;
    private String shuliang;
    private String water;
    /**
     * Coordinates are kept as strings, and no parsing or range check happens here.
     */
    private String lon;
    private String lat;
    private int xinqing;
    private int displaytype;

    /**
     * Assigns each argument directly. The list is stored by reference, so later changes to the
     * caller's list show through this bean.
     */
    public CatchDetails(List diaohuo, String erliao, String weichang, String weizhong, String shuliang, String water, String lon, String lat, int xinqing, int displaytype,LocationEntity locationEntity) {
        this.diaohuo = diaohuo;
        this.erliao = erliao;
        this.weichang = weichang;
        this.weizhong = weizhong;
        this.shuliang = shuliang;
        this.water = water;
        this.lon = lon;
        this.lat = lat;
        this.xinqing = xinqing;
        this.displaytype = displaytype;
    }

    /**
     * Leaves strings and the list null and both ints at 0 until setters run.
     */
    public CatchDetails() {
    }

    public List getDiaohuo() {
        return diaohuo;
    }

    public void setDiaohuo(List diaohuo) {
        this.diaohuo = diaohuo;
    }

    public String getErliao() {
        return erliao;
    }

    public void setErliao(String erliao) {
        this.erliao = erliao;
    }

    public String getWeichang() {
        return weichang;
    }

    public void setWeichang(String weichang) {
        this.weichang = weichang;
    }

    public String getWeizhong() {
        return weizhong;
    }

    public void setWeizhong(String weizhong) {
        this.weizhong = weizhong;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getXinqing() {
        return xinqing;
    }

    public void setXinqing(int xinqing) {
        this.xinqing = xinqing;
    }

    public int getDisplaytype() {
        return displaytype;
    }

    public void setDisplaytype(int displaytype) {
        this.displaytype = displaytype;
    }
}
