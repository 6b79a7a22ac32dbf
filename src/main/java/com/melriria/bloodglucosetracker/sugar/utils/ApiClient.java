package com.melriria.bloodglucosetracker.sugar.utils;

import app.api.AppListApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-list service. The system property "applist.url" points it at another server.
 */
public class ApiClient {
    public static String baseUrl = System.getProperty("applist.url", "http://www.vendor.example/androidapp/");

    public static AppListApi getApiService() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppListApi.class);
    }
}
