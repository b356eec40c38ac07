/*
 * Wraps a list of entries that each expose only a behaviorType string; without setters, both stay
 * null unless filled when the object is loaded.
 */
package com.taldetor.yjk.model;

import java.util.List;

/**
 * The behaviour-tracking configuration: one entry per tracked behaviour.
 */
public class CustomerDynamicModel {
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String behaviorType;

        public String getBehaviorType() {
            return behaviorType;
        }
    }
}
