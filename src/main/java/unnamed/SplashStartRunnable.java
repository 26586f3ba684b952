/*
 * Decides where the splash screen goes once it runs, based on the credentials in UserInfo. A saved
 * bearer token restores the static token and the logged-in email, then starts a profile load task.
 * Otherwise both are cleared, and the activity either opens login or starts without it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.udemy.android.SplashActivity;
import com.udemy.android.UdemyApplication;
import com.udemy.android.client.helper.UdemyAPIConstants;

public class SplashStartRunnable implements Runnable {

    final SplashActivity activity;
    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the activity is not visible, nothing is done at all.
        if (activity.isVisible()) {
            // Retrieve user's persistent credential information
            SharedPreferences settings = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

            // Check if we have the token
            if (settings.contains("com.udemy.android.sa.youtubeViews.user.bearer_token")) {
                UdemyAPIConstants.bearerToken = settings.getString("com.udemy.android.sa.youtubeViews.user.bearer_token", null);
                activity.application.mLoggedUserEmail = settings.getString("com.udemy.android.sa.youtubeViews.user.logged_in_user_email", null);
                new UserProfileLoadTask(this, activity).execute();
            }
            else {
                UdemyAPIConstants.bearerToken = null;
                activity.application.mLoggedUserEmail = null;
                // Login is forced if starting without login is disallowed, the deeplink flag is
                // set, or isUfbApp returns true; all three must fail to skip login.
                if (!activity.canStartWithoutLogin || settings.getBoolean("deeplink_needs_logged_in_user", false) || activity.application.isUfbApp()) {
                    SplashActivity.startLogin(activity);
                } else {
                    SplashActivity.startWithoutLogin(activity);
                }
            }
        }
    }
}
