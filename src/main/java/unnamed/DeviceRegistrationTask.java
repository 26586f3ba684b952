/*
 * Registers the device in the background by building device parameters for the current user and
 * adding the device token. It saves that token in the UserInfo preferences and then sends the
 * parameters to the given endpoint. Any throwable along the way is only logged, so run never
 * propagates an error to its thread.
 */
package unnamed;

import android.content.Context;

import com.udemy.android.UdemyApplication;
import com.udemy.android.helper.AnalyticsHelper;
import com.udemy.android.helper.L;

import org.json.JSONObject;

public class DeviceRegistrationTask implements Runnable {

    final UdemyApplication application;
    final String deviceToken;
    final String endpoint;

    public DeviceRegistrationTask(UdemyApplication application, String deviceToken, String endpoint) {
        this.application = application;
        this.deviceToken = deviceToken;
        this.endpoint = endpoint;
    }

    @Override
    public void run() {
        try {
            // The user id string is passed only when both a current user and its id are non-null;
            // otherwise null is passed.
            JSONObject args = AnalyticsHelper.getDeviceParameters(UdemyApplication.getCurrentUser(application) != null &&
                            UdemyApplication.getCurrentUser(application).getId() != null ?
                            UdemyApplication.getCurrentUser(application).getId().toString() :
                            null);
            args.put("deviceToken", deviceToken);
            // commit writes synchronously, so the token is stored before registerDevice is called,
            // even if registration then fails.
            application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                    .edit()
                    .putString("com.udemy.android.sa.youtubeViews.device_token",  deviceToken)
                    .commit();
            UdemyApplication.registerDevice(application, endpoint, args);
        } catch (Throwable t) {
            L.e(t);
        }
    }
}
