/*
 * Wraps the list of buildings returned by a name search.
 */
package com.taldetor.yjk.model;

import java.util.List;

/**
 * Buildings whose name matches a search.
 */
public class SearchBuildModel2 {
    /**
     * The list is null, not empty, when the payload has no matches.
     */
    private List<BuildBean> list;

    public List<BuildBean> getList() {
        return list;
    }

    /**
     * Static, so a BuildBean can be created without an enclosing SearchBuildModel2.
     */
    public static class BuildBean {
        private String buildId;
        private String buildName;

        public String getBuildId() {
            return buildId;
        }

        public String getBuildName() {
            return buildName;
        }
    }
}
