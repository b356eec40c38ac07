/*
 * Translates coded dictionary values into Chinese labels. The static block builds one
 * code-to-label map for each dictionary type, HOUSE_DIRECT and PRICE_UNIT, and getDicCnVal looks
 * up the type and then the code within it.
 */
package com.taldetor.yjk.util;

import java.util.HashMap;
import java.util.Map;

public class DicConverter {

    private static final Map<String, Map<String, String>> constants;

    static {
        Map<String, String> houseDirectMap = new HashMap<String, String>(){
            {
                put("1", "东");
                put("2", "南");
                put("3", "西");
                put("4", "北");
                put("5", "东西");
                put("6", "南北");
                put("7", "东南");
                put("8", "东北");
                put("9", "西南");
                put("10", "西北");
            }
        };

        Map<String, String> priceUnitMap = new HashMap<String, String>(){
            {
                put("1", "元/月");
                put("2", "元/天");
                put("3", "元/平米*月");
                put("4", "元/平米*天");
                put("5", "元/年");

            }
        };

        constants = new HashMap<String, Map<String, String>>(){
            {
                put("HOUSE_DIRECT", houseDirectMap);
                put("PRICE_UNIT", priceUnitMap);
            }
        };
    }

    public static String getDicCnVal(String type, String value) {
        // An unknown code returns null. An unknown type makes the outer get return null, so the
        // second get throws NullPointerException.
        return constants.get(type).get(value);
    }


}
