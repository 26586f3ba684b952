/*
 * Describes the device as a JSON object.
 */
package com.udemy.android.helper;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class AnalyticsHelper {
    public static JSONObject getDeviceParameters(String userId) throws JSONException {
        // wrap keeps a null userId as JSON null, whereas put with a null value would remove the
        // key.
        return new JSONObject().put("model", Build.MODEL).put("osVersion", Build.VERSION.RELEASE)
                .put("locale", Locale.getDefault()).put("userId", JSONObject.wrap(userId));
    }
}
