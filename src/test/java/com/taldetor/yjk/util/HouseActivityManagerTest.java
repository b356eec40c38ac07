/*
 * Checks that HouseActivityManager.finishDetailActivity does not throw when called again after its
 * activity is gone, and that it finishes an activity added to the shared manager.
 */
package com.taldetor.yjk.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HouseActivityManagerTest {

    @Test
    public void finishingTheDetailScreensWithNoneOpenDoesNothing() {
        HouseActivityManager manager = HouseActivityManager.getAppManager();
        // No activity was added in this test, and the call must simply return.
        manager.finishDetailActivity();

        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity added to the manager is one that finishDetailActivity finishes.
        manager.addActivity(detail);
        manager.finishDetailActivity();
        assertTrue(detail.isFinishing());
        // A second call after the activity has finished must also not throw.
        manager.finishDetailActivity();
    }
}
