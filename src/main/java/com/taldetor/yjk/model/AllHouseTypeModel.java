package com.taldetor.yjk.model;

import java.io.Serializable;
import java.util.List;

/**
 * The floor plans (layouts) of a new building.
 */
public class AllHouseTypeModel {
    private List<AllHouseTypeBean> list;

    public List<AllHouseTypeBean> getList() {
        return list;
    }

    /** One floor plan. */
    public static class AllHouseTypeBean implements Serializable {
        private String layoutId;
        private String buildId;
        private String layoutName;
        private String rooms;
        private String area;
        private String price;
        private String picUrl;
        private String panoramaPicsUrlPath;

        public String getLayoutId() {
            return layoutId;
        }

        public String getBuildId() {
            return buildId;
        }

        public String getLayoutName() {
            return layoutName;
        }

        /** The number of bedrooms ("3"). */
        public String getRooms() {
            return rooms;
        }

        /** Floor area in m². */
        public String getArea() {
            return area;
        }

        /** Total price in 10,000 yuan. */
        public String getPrice() {
            return price;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /** The VR panorama of the plan; empty when it has none. */
        public String getPanoramaPicsUrlPath() {
            return panoramaPicsUrlPath;
        }
    }
}
