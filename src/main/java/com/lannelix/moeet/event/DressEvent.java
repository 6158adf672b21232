/*
 * Mutable carrier for one won dress, filled through the setters before it is posted. Any field the
 * sender skips keeps its default: id is a boxed Long, so it stays null like the strings, while
 * index and fenlei stay 0. A subscriber that awaits DressEvent also receives AwardEvent posts,
 * because AwardEvent extends this class.
 */
package com.lannelix.moeet.event;

/**
 * A dress won from the energy ball, with AwardDress's fields. The dress-up screen and its grids
 * await it; the award screen posts it as AwardEvent, which is a DressEvent, so one post reaches
 * both.
 */
public class DressEvent {

    private Long id;
    private String type;
    private String suolvetu;
    private String dress;
    private int index;
    private int fenlei;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSuolvetu() {
        return suolvetu;
    }

    public void setSuolvetu(String suolvetu) {
        this.suolvetu = suolvetu;
    }

    public String getDress() {
        return dress;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFenlei() {
        return fenlei;
    }

    public void setFenlei(int fenlei) {
        this.fenlei = fenlei;
    }
}
