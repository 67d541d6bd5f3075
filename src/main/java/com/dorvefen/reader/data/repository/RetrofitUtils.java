/*
 * Builds the ApiService used by the models on first call and returns that same instance afterward;
 * synchronized keeps two threads from both building one. The OkHttp client behind it adds the
 * saved token as a header, and Retrofit parses with Gson and returns RxJava2 Observables.
 */
package com.dorvefen.reader.data.repository;

import android.text.TextUtils;

import com.dorvefen.reader.app.AppConfig;
import com.dorvefen.reader.data.api.ApiService;
import com.dorvefen.reader.manager.UserPrefManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static ApiService httpService;

    public static synchronized ApiService getHttpService() {
        if (httpService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read on each request, not when the client is built, so a later login or
                        // logout changes the header at once; an empty or null token sends the
                        // request unchanged.
                        String token = UserPrefManager.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            httpService = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return httpService;
    }
}
