/*
 * Checks two device-side stores: push messages saved through PushMessageRepository end up in the
 * SQLite file uuhf.db, and house-list read tags move between PrefUtils preferences and
 * HouseListReadTagRepository. Each test writes through the app's API and reads back by a separate
 * path, raw SQL or PrefUtils. That way it checks what was actually stored, not a repository's
 * in-memory state.
 */
package com.taldetor.yjk.data.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taldetor.yjk.model.PushMessageModel;
import com.taldetor.yjk.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    /**
     * The Robolectric application context, used to locate both the database file and the shared
     * preferences that the tests read back.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageIsStoredInUuhfDbAndReplacedBySameId() {
        // Both messages share push log id p1 but differ in IS_SHOW and description. The query
        // below expects a single row holding the second one, so a save with an existing id
        // replaces the row.
        PushMessageRepository.getInstance().addPushMessage(new PushMessageModel("p1", "ENTRUST_B_PAY_ITENT_MONEY", "0", "待支付", "100", "意向金"));
        PushMessageRepository.getInstance().addPushMessage(new PushMessageModel("p1", "ENTRUST_B_PAY_ITENT_MONEY", "1", "已支付", "100", "意向金"));

        // Opened read-only straight from the file path rather than through the repository, so the
        // assertions see the rows written to disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("uuhf.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT IS_SHOW, MESSAGE_DESC FROM PUSH_MESSAGE_MODEL WHERE PUSH_LOG_ID = ?", new String[]{"p1"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("1", cursor.getString(0));
            assertEquals("已支付", cursor.getString(1));
        } finally {
            db.close();
        }
    }

    @Test
    public void readTagsComeFromPreferencesAndAreSaved() {
        String key = "HOUSE_LIST_ITEM_SHAREDPREFERENCES_KEY";
        // The id goes into preferences before the repository is fetched in this test, so finding
        // b1 shows the repository reads that preference list.
        PrefUtils.putHouseListBuildId(context, Arrays.asList("b1"), key);
        HouseListReadTagRepository tags = HouseListReadTagRepository.getInstance(context);
        assertTrue(tags.queryLevelCache("b1", context));
        assertFalse(tags.queryLevelCache("b2", context));

        // An added tag must both answer later queries and be written back under the same
        // preference key, which the last assertion reads through PrefUtils.
        tags.addLevelCache("b2", context);
        assertTrue(tags.queryLevelCache("b2", context));
        assertTrue(PrefUtils.getHouseListBuildId(context, key).contains("b2"));
    }
}
