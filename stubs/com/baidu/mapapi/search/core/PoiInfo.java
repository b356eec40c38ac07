/*
 * Stand-in for the Baidu map SDK's PoiInfo (not served by any registry): one point of interest of a
 * map search, with the public fields the app reads.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {

    /** The place's name. */
    public String name;

    /** Its street address. */
    public String address;
}
