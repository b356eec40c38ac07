/*
 * Models the entrust list in nested classes: ListBean is one entrust, EntrustUsersBean one agent,
 * and AdminAppointmentTaskBean that agent's appointment task. EntrustUsersBean sits inside
 * ListBean only as a name; ListBean holds no list of agents here, and EntrustDetailListBean is
 * where such a list is kept. ListBean is read-only, while EntrustUsersBean offers setters for four
 * fields so code can build one by hand.
 */
package com.taldetor.yjk.model;

import java.util.List;

/**
 * The entrust list payload; its users are the agents of an entrust.
 */
public class EntrustListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One of the user's entrusts. */
    public static class ListBean {
        private String vipCaseId;
        private String caseType;
        /**
         * Each level keeps its own cityId (entrust, agent and appointment task), and nothing here
         * keeps the three equal.
         */
        private String cityId;
        /** "hz" for a shared rent. */
        private String type;
        private String buildName;
        /**
         * Room and hall counts are kept as strings, so they must be parsed before any arithmetic.
         */
        private String houseRoom;
        private String houseHall;
        private String houseTotalPrice;

        public String getVipCaseId() {
            return vipCaseId;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getCityId() {
            return cityId;
        }

        public String getType() {
            return type;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getHouseRoom() {
            return houseRoom;
        }

        public String getHouseHall() {
            return houseHall;
        }

        public String getHouseTotalPrice() {
            return houseTotalPrice;
        }

        /** An agent of an entrust, also the answer of the agent contact lookup. */
        public static class EntrustUsersBean {
            private String plateformType;
            private String brokerArchiveId;
            private String brokerName;
            private String brokerUserPicUrl;
            private String deptName;
            private String caseType;
            private String cityId;
            private String pushLogId;
            /**
             * Has a getter but no setter, so an agent built with new and the setters keeps this
             * null; check it before reading its fields.
             */
            private AdminAppointmentTaskBean adminAppointmentTask;

            public String getPlateformType() {
                return plateformType;
            }

            public String getBrokerArchiveId() {
                return brokerArchiveId;
            }

            /**
             * Settable together with caseType, cityId and pushLogId: the four fields code can fill
             * on a hand-built agent.
             */
            public void setBrokerArchiveId(String brokerArchiveId) {
                this.brokerArchiveId = brokerArchiveId;
            }

            public String getBrokerName() {
                return brokerName;
            }

            public String getBrokerUserPicUrl() {
                return brokerUserPicUrl;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getCaseType() {
                return caseType;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getPushLogId() {
                return pushLogId;
            }

            public void setPushLogId(String pushLogId) {
                this.pushLogId = pushLogId;
            }

            public AdminAppointmentTaskBean getAdminAppointmentTask() {
                return adminAppointmentTask;
            }

            /** The appointment task the entrust came from. */
            public static class AdminAppointmentTaskBean {
                /**
                 * Plain public string fields with no accessors; callers read and write them
                 * directly.
                 */
                public String atId;
                public String customerSource;
                public String cityId;
                public String platformId;
                public String compId;
            }
        }
    }
}
