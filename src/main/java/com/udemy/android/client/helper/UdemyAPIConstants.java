/*
 * Shared API settings; while bearerToken is null, no Authorization header is sent.
 */
package com.udemy.android.client.helper;

public class UdemyAPIConstants {
    public static final String API_URL = "http://127.0.0.1:8089";
    public static String bearerToken;
}
