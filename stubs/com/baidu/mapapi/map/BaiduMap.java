/*
 * Stand-in for the Baidu map SDK (not served by any registry): the map shown by a map view.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final TextureMapView view;
    private LatLng center;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
        view.invalidate();
    }

    /** The point at the map's centre, or null before one is set. */
    LatLng getCenter() {
        return center;
    }
}
