/*
 * Stand-in for the AMap input tips (work done by the map service's server): asks the server stand-in
 * GET {HttpConstants.base}inputtips?keywords=..&city=.. for {"tips":[...]} and reports on the main
 * thread; rCode 1000 is success, 1804 a failed request.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.talromex.soldier.interfaces.HttpConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Inputtips {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final InputtipsQuery query;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        HttpUrl url = HttpUrl.get(HttpConstants.base + "inputtips").newBuilder()
                .addQueryParameter("keywords", query.keyword)
                .addQueryParameter("city", query.city == null ? "" : query.city)
                .build();
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new ArrayList<>(), 1804);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Result r = new Gson().fromJson(response.body().string(), Result.class);
                    deliver(r.tips != null ? r.tips : new ArrayList<>(), 1000);
                } catch (Exception e) {
                    // An HTTP error status or an unreadable body also gives 1804 here; the AMap
                    // SDK keeps 1804 for network failures and has other codes for these.
                    deliver(new ArrayList<>(), 1804);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(List<Tip> tips, int rCode) {
        main.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, rCode);
            }
        });
    }

    private static class Result {
        List<Tip> tips;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
