/*
 * Stand-in for the VOD upload client. Queued files go one at a time: onUploadStarted asks for the
 * upload auth and address, then the file is sent through okhttp3 as
 *   PUT {uploadAddress}?title=&desc=&cateId=&isProcess=   (the VodInfo values that are set)
 *   Authorization: {uploadAuth}, Content-Type: application/octet-stream, body = the file's bytes;
 * any 2xx answer is success. Callbacks come on the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VODUploadClientImpl implements VODUploadClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    OkHttpClient client = CLIENT;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private UploadFileInfo current;
    private String address;
    private Call call;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    /** Bytes sent between two progress reports. */
    public void setPartSize(long partSize) {
        // The SDK uses the part size to split the file for multipart upload, but here it only
        // spaces progress reports and the file goes in one PUT.
        this.partSize = partSize;
    }

    @Override
    public void start() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        final UploadFileInfo info = queue.remove(0);
        current = info;
        main.post(() -> callback.onUploadStarted(info));
    }

    @Override
    public void stop() {
        if (call != null) {
            call.cancel();
        }
        current = null;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        // The SDK decodes the upload address and auth from the server to reach storage, but here
        // the address is used as the URL as given and the auth is sent as the Authorization
        // header.
        address = uploadAddress;
        upload(info, uploadAuth);
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        if (current != null) {
            upload(current, uploadAuth);
        }
    }

    private void upload(final UploadFileInfo info, String auth) {
        final File file = new File(info.getFilePath());
        HttpUrl url = address == null ? null : HttpUrl.parse(address);
        if (!file.isFile() || url == null) {
            finish(info, file.isFile() ? "InvalidAddress" : "FileNotExist", file.isFile() ? "bad upload address: " + address : "no file: " + file);
            return;
        }
        HttpUrl.Builder u = url.newBuilder();
        VodInfo v = info.getVodInfo();
        if (v != null) {
            addQuery(u, "title", v.getTitle());
            addQuery(u, "desc", v.getDesc());
            addQuery(u, "cateId", v.getCateId());
            addQuery(u, "isProcess", v.getIsProcess());
        }
        final long total = file.length();
        final long part = partSize;
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                long reported = 0;
                try (Source src = Okio.source(file)) {
                    for (long n; (n = src.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += n;
                        if (sent - reported >= part || sent == total) {
                            reported = sent;
                            final long done = sent;
                            main.post(() -> callback.onUploadProgress(info, done, total));
                        }
                    }
                }
            }
        };
        Request.Builder request = new Request.Builder().url(u.build()).put(body);
        if (auth != null) {
            request.header("Authorization", auth);
        }
        call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    // Failures end the file at once, and onUploadRetry and onUploadTokenExpired
                    // are never called; the SDK retries and reports expired credentials through
                    // those callbacks.
                    finish(info, "NetworkError", e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try {
                    finish(info, response.isSuccessful() ? null : String.valueOf(response.code()), response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void addQuery(HttpUrl.Builder u, String name, Object value) {
        if (value != null) {
            u.addQueryParameter(name, String.valueOf(value));
        }
    }

    /** Reports the file's end (code null = success) and starts the next queued file. */
    private void finish(final UploadFileInfo info, final String code, final String message) {
        main.post(() -> {
            if (current != info) {
                return;
            }
            current = null;
            if (code == null) {
                callback.onUploadSucceed(info);
            } else {
                callback.onUploadFailed(info, code, message);
            }
            start();
        });
    }
}
