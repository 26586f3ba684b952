/*
 * Checks on a background thread whether the stored login still works. doInBackground fetches the
 * profile synchronously and registers the device for push messages. Any exception yields false,
 * and onPostExecute, on the main thread, then opens the login screen instead of the main screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.udemy.android.SplashActivity;
import com.udemy.android.helper.L;

public class UserProfileLoadTask extends AsyncTask<Void, Void, Boolean> {

    static final String GCM_SENDER_ID = "0";
    final SplashActivity activity;

    public UserProfileLoadTask(SplashStartRunnable runnable, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // mCurrentUser is assigned before registration, so if registration fails the user
            // stays set while the login screen opens.
            activity.application.mCurrentUser = activity.application.mApi.getProfile();
            AsyncTask.execute(new DeviceRegistrationTask(activity.application,
                    GoogleCloudMessaging.getInstance(activity).register(GCM_SENDER_ID), "devices"));
            return true;
        } catch (Exception e) {
            L.e(e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            SplashActivity.startWithoutLogin(activity);
        } else {
            SplashActivity.startLogin(activity);
        }
    }
}
