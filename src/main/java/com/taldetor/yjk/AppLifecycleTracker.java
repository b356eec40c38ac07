/*
 * Records the activity that last resumed and forgets it when that same activity pauses, so
 * getCurrentActivity answers the activity in front or null.
 */
package com.taldetor.yjk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows which of the app's activities is in front; the push receivers ask it.
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Null before any resume, and from the pause of the recorded activity until the next resume.
     */
    private Activity currentActivity;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity, so a pause of any other activity leaves the record as it is.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
