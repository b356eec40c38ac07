/*
 * Holds one menu or advertisement entry as read-only strings. Nothing in this class assigns its
 * fields, so each stays null unless something outside it, such as a deserialiser, fills it.
 */
package com.taldetor.yjk.model;

/**
 * One entry of a city's menus and advertisements: what it shows and where a tap leads.
 */
public class IndexBean {
    private String indexName;
    private String indexIcon;
    private String actionType;
    private String action4Android;
    private String url;
    /**
     * The need* flags are strings rather than booleans, so callers must compare their text; a
     * missing flag reads as null, not false.
     */
    private String needLogin;
    private String needYouYouUserId;
    private String needNavigation;

    public String getIndexName() {
        return indexName;
    }

    public String getIndexIcon() {
        return indexIcon;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAction4Android() {
        return action4Android;
    }

    public String getUrl() {
        return url;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public String getNeedYouYouUserId() {
        return needYouYouUserId;
    }

    public String getNeedNavigation() {
        return needNavigation;
    }
}
