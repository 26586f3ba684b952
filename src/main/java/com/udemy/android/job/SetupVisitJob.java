/*
 * Starts a visit: run posts createVisit asynchronously with a SetupVisitCallback.
 * updateVisitRefreshTimer stores the next due time, which UdemyApplication.onCreate checks.
 */
package com.udemy.android.job;

import com.udemy.android.UdemyApplication;

import unnamed.SetupVisitCallback;

public class SetupVisitJob {
    public static final String VISIT_REFRESH_TIME = "visit_refresh_time";
    public final UdemyApplication application;

    public SetupVisitJob(UdemyApplication application) {
        this.application = application;
    }

    public void run() {
        application.mApi.createVisit(new SetupVisitCallback(this));
    }

    public static void updateVisitRefreshTimer(UdemyApplication application) {
        // Now plus 30 minutes in ms (1,800,000), stored as a string because onCreate reads it with
        // Long.parseLong.
        application.addToSharedPref(VISIT_REFRESH_TIME, String.valueOf(System.currentTimeMillis() + 30 * 60 * 1000));
    }
}
