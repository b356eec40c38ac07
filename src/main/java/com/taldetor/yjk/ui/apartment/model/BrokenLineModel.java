package com.taldetor.yjk.ui.apartment.model;

/**
 * A server payload that no screen of the app reads yet; its points are the monthly prices of a
 * price trend.
 */
public class BrokenLineModel {

    /** One month of a price line: the month ("2024-05") and the unit price in yuan per m². */
    public static class DataBean {
        private String time;
        private String price;

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }
    }
}
