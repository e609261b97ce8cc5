/*
 * Base screen that records screen views and named events by writing them to the log at info level
 * under the tag Analytics. The bundle is logged through its toString.
 */
package com.torvonor.mathsformulascollege.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

/**
 * Screens and events are tracked here; no analytics service is named, so they go to the log.
 */
public abstract class BaseAnalyticsActivity extends AppCompatActivity {

    private static final String TAG = "Analytics";

    public void trackScreen(String screen) {
        Log.i(TAG, "screen " + screen);
    }

    public void trackEvent(String event, Bundle bundle) {
        Log.i(TAG, "event " + event + " " + bundle);
    }
}
