/*
 * Process-wide application object. onCreate publishes the singleton, then builds the Retrofit
 * ApiService that all network calls use. It then loads the saved visit and visitor tokens into the
 * request interceptor and starts a new visit once the stored refresh time has passed. Other
 * classes reach the shared mApi and mCurrentUser through getInstance or the static helpers.
 */
package com.udemy.android;

import android.app.Application;
import android.content.SharedPreferences;

import com.udemy.android.client.ApiService;
import com.udemy.android.client.helper.UdemyAPIConstants;
import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.User;
import com.udemy.android.job.SetupVisitJob;

import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.mime.TypedString;

public class UdemyApplication extends Application {
    static UdemyApplication sInstance;
    public String mLoggedUserEmail;
    public User mCurrentUser;
    public ApiService mApi;

    public static UdemyApplication getInstance() {
        return sInstance;
    }

    public static User getCurrentUser(UdemyApplication application) {
        return application.mCurrentUser;
    }

    public static void registerDevice(UdemyApplication application, String endpoint, JSONObject args) {
        // This call is synchronous, because the interface method returns Response, so it must run
        // off the main thread.
        application.mApi.registerDevice(endpoint, new TypedString(args.toString()));
    }

    public void addToSharedPref(String key, String value) {
        // commit writes synchronously on the calling thread.
        getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public boolean isUfbApp() {
        return getPackageName().endsWith(".ufb");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so activities created afterwards get this instance rather than null.
        sInstance = this;
        mApi = new RestAdapter.Builder().setEndpoint(UdemyAPIConstants.API_URL)
                .setRequestInterceptor(new UdemyAPIRequestInterceptor()).build().create(ApiService.class);
        SharedPreferences prefs = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // The tokens load before the visit job runs, so createVisit already sends any saved
        // Visitor-Token.
        UdemyAPIRequestInterceptor.visitToken = prefs.getString("com.udemy.android.sa.youtubeViews.visit", null);
        UdemyAPIRequestInterceptor.visitorToken = prefs.getString("com.udemy.android.sa.youtubeViews.visitor", null);
        // A missing key reads as "0", so the first launch is always due. Otherwise the value is
        // the deadline from SetupVisitJob.updateVisitRefreshTimer: saved at time T, it is not due
        // until T + 1,800,000 ms.
        if (Long.parseLong(prefs.getString(SetupVisitJob.VISIT_REFRESH_TIME, "0")) <= System.currentTimeMillis()) {
            new SetupVisitJob(this).run();
        }
    }
}
