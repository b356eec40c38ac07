/*
 * Holds one row of the default map-button table as five mutable fields. DaoSession registers this
 * class with MapDefBtnBeanDao, which reads and writes rows through these members. The all-argument
 * constructor fills every field at once, and the setters change single fields afterwards.
 */
package com.taldetor.yjk.model;

/**
 * A city's default map-search button, kept in the local database (table MAP_DEF_BTN_BEAN).
 */
public class MapDefBtnBean {
    /**
     * The id is boxed Long, so it can be null, unlike a primitive long.
     */
    private Long id;
    private String cityId;
    private String btnId;
    private String btnName;
    private String def;

    /**
     * All four strings share one type, so swapping two arguments still compiles and stores values
     * in the wrong columns.
     */
    public MapDefBtnBean(Long id, String cityId, String btnId, String btnName, String def) {
        this.id = id;
        this.cityId = cityId;
        this.btnId = btnId;
        this.btnName = btnName;
        this.def = def;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBtnId() {
        return btnId;
    }

    public void setBtnId(String btnId) {
        this.btnId = btnId;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }
}
