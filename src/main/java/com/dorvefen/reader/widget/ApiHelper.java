/*
 * Holds one Retrofit client behind a lazily created singleton. buildRetrofit must run with a base
 * URL before createService, because createService reads the field it sets. A later buildRetrofit
 * call replaces the client for services created after it.
 */
package com.dorvefen.reader.widget;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {

    private static ApiHelper instance;
    private Retrofit retrofit;

    public static synchronized ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    public ApiHelper buildRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return this;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
