// Stand-in for Amap's search SDK (com.amap.api.services): one place of a search's result.
package com.amap.api.services.core;

public class PoiItem {

    private final String id;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
