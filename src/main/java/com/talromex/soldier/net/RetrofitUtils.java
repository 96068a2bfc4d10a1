package com.talromex.soldier.net;

import com.talromex.soldier.interfaces.HttpConstants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit：Gson 解析，RxJava2 回调。设置了 soldier.server 时，所有主机都指向它
 */
public class RetrofitUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    // A String part (the token of @PartMap Map<String, String>) goes as plain text, not as a JSON string.
    private static final Converter.Factory TEXT = new Converter.Factory() {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] params, Annotation[] methods, Retrofit retrofit) {
            return type == String.class ? value -> RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), (String) value) : null;
        }
    };

    public static Retrofit getDefault(String baseUrl) {
        if (System.getProperty("soldier.server") != null) {
            baseUrl = HttpConstants.SERVER;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(TEXT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
