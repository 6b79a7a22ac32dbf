package com.melriria.bloodglucosetracker.sugar.utils;

import android.os.Handler;
import android.os.Looper;

import app.api.AppListApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-list service. The system property "applist.url" points it at another server. Answers
 * arrive on the main thread.
 */
public class ApiClient {
    public static String baseUrl = System.getProperty("applist.url", "http://www.vendor.example/androidapp/");

    public static AppListApi getApiService() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppListApi.class);
    }
}
