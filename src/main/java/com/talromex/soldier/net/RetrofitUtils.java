/*
 * Builds a new Retrofit instance on each call for the given base URL. Bodies are converted with
 * Gson and calls are adapted to RxJava2, and one OkHttpClient is shared by all instances.
 */
package com.talromex.soldier.net;

import com.talromex.soldier.interfaces.HttpConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit：Gson 解析，RxJava2 回调。设置了 soldier.server 时，所有主机都指向它
 */
public class RetrofitUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getDefault(String baseUrl) {
        // When soldier.server is set, the caller's base URL is replaced, so every service goes to
        // that one server.
        if (System.getProperty("soldier.server") != null) {
            baseUrl = HttpConstants.SERVER;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
