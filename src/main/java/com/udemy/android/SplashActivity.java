/*
 * Splash screen that reads the canStartWithoutLogin extra on every resume and, one second later,
 * passes itself to SplashStartRunnable on the main looper. The static start methods then replace
 * it with the login or main screen. mVisible is true only between onResume and onPause, so delayed
 * work can check whether the screen still shows.
 */
package com.udemy.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import unnamed.SplashStartRunnable;

public class SplashActivity extends Activity {
    /**
     * This runs when the activity is constructed, so UdemyApplication.onCreate must already have
     * set the instance; Android runs it before any activity.
     */
    public UdemyApplication application = UdemyApplication.getInstance();
    public boolean canStartWithoutLogin;
    boolean mVisible;

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to true, so a launch without the extra may start without login.
        canStartWithoutLogin = getIntent().getBooleanExtra("canStartWithoutLogin", true);
        mVisible = true;
        new Handler().postDelayed(new SplashStartRunnable(this), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVisible = false;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public static void startLogin(SplashActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }

    public static void startWithoutLogin(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
