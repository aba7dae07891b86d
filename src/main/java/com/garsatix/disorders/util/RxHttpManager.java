package com.garsatix.disorders.util;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the app's shared HTTP client, set up once from App.onCreate.
 */
public class RxHttpManager {
    private static OkHttpClient client;

    public static void init(Application application) {
        // Connecting waits up to 15 seconds, each read up to 30.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        // Null until init has run.
        return client;
    }
}
