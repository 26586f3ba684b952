/*
 * Retrofit interface for the API. Methods that return a value run synchronously on the caller's
 * thread and throw RetrofitError on failure, such as a 401 from /users/me. createVisit instead
 * runs asynchronously and reports to its Callback.
 */
package com.udemy.android.client;

import com.udemy.android.dao.model.User;
import com.udemy.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedString;

public interface ApiService {
    @GET("/users/me")
    User getProfile();

    @POST("/visits")
    void createVisit(Callback<Visit> callback);

    /**
     * endpoint fills the placeholder, so "devices" posts to /devices.
     */
    @POST("/{endpoint}")
    Response registerDevice(@Path("endpoint") String endpoint, @Body TypedString args);
}
