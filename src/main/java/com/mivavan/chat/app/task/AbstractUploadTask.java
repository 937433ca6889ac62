/*
 * Base for the upload tasks that shares one OkHttpClient, built once when the class loads.
 */
package com.mivavan.chat.app.task;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

abstract class AbstractUploadTask {
    static OkHttpClient client;

    static {
        // Allows 10 s to connect, 30 s per read and 2 min per write, and turns off retry on
        // connection failure.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .build();
    }
}
