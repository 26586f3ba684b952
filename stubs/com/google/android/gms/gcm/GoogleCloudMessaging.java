// Stand-in for the push client, which no registry serves: one token while the app runs.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.UUID;

public class GoogleCloudMessaging {
    static final String TOKEN = UUID.randomUUID().toString();

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    /**
     * Ignores senderIds and always returns one token; the real register blocks on the network and
     * can throw IOException.
     */
    public String register(String... senderIds) {
        return TOKEN;
    }
}
