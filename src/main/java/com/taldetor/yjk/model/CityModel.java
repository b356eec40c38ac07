package com.taldetor.yjk.model;

import java.util.List;

/**
 * The located city: its id, the home tools menu and the image hosts that serve sized pictures.
 */
public class CityModel {
    private String cityID;
    private String cityName;
    private List<IndexBean> toolsMenu;
    private List<String> fitImageDomains;

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public List<IndexBean> getToolsMenu() {
        return toolsMenu;
    }

    public List<String> getFitImageDomains() {
        return fitImageDomains;
    }
}
