/*
 * Remembers which house-list items the user has opened. It keeps their ids in a static in-memory
 * list that is loaded once from preferences through PrefUtils, and saves the whole list back on
 * every add. queryLevelCache checks memory first, then re-reads the stored list and copies a
 * stored hit into memory. addLevelCache adds an id only if it is absent, then persists the list.
 */
package com.taldetor.yjk.data.repository;

import android.content.Context;

import com.taldetor.yjk.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据楼盘列表ITEM点击记录显示已经点击过的数据
 */
public class HouseListReadTagRepository extends DataRepository {
    private static HouseListReadTagRepository instance = null;
    /**
     * Static and filled in getInstance, so it is shared by every caller and holds no duplicates
     * added through putItemId.
     */
    private static List<String> houseListItemMemTag;//储存
    private static final String KEY = "HOUSE_LIST_ITEM_SHAREDPREFERENCES_KEY";

    private HouseListReadTagRepository() {

    }

    /**
     * The context is used only on the first call, and a null stored list becomes an empty one.
     */
    public static HouseListReadTagRepository getInstance(Context context) {
        if (instance == null) {
            houseListItemMemTag = PrefUtils.getHouseListBuildId(context, KEY);
            if(houseListItemMemTag==null){
                houseListItemMemTag = new ArrayList<>();
            }
            instance = new HouseListReadTagRepository();
            return instance;
        } else {
            return instance;
        }

    }

    private void putItemId(String itemId) {
        if (!isContain(itemId)) houseListItemMemTag.add(itemId);
    }

    /**
     * 判断此data是否被点击过
     */
    private boolean isContain(String id) {

        // Linear scan with equals, so each lookup costs time in proportion to the number of ids
        // remembered.
        for (int i = 0; i < houseListItemMemTag.size(); i++) {
            if (houseListItemMemTag.get(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    public boolean queryLevelCache(String id, Context context) {
        if (isContain(id)) {
            return true;
        } else {
            // On a memory miss the stored list is re-read, and a hit is copied into memory only,
            // since it is already stored.
            List<String> tagData = PrefUtils.getHouseListBuildId(context, KEY);
            if (tagData != null) {
                for (int i = 0; i < tagData.size(); i++) {
                    if (tagData.get(i).equals(id)) {
                        houseListItemMemTag.add(id);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The id is kept once, however often the item is opened, and the list is saved.
     */
    public void addLevelCache(String id, Context context) {
        putItemId(id);
        // The full list is written back on every call, even when the id was already present.
        PrefUtils.putHouseListBuildId(context, houseListItemMemTag, KEY);
    }
}
