/*
 * Builds the Retrofit ApiService the app calls, on an OkHttp client with 30-second timeouts,
 * RequestParamsResetInterceptor and a BASIC logging interceptor, RxJava2 call adapters and Gson
 * conversion. The private pair apiService and apiBaseUrl records the service and the URL it was
 * made for, and both are touched only inside getApiService().
 */
package com.miberio.online.retrofit;

import android.util.Log;

import com.miberio.online.api.ApiService;
import com.miberio.online.api.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the ApiService for Constants.baseUrl. It is built on first use and built again when
 * Constants.baseUrl has been changed since.
 */
public class RetrofitUtils {
    private static ApiService apiService;
    private static String apiBaseUrl;

    /**
     * synchronized keeps two threads from building two services at once and from seeing apiService
     * and apiBaseUrl out of step.
     */
    public static synchronized ApiService getApiService() {
        String baseUrl = Constants.baseUrl;
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Logger.level is checked for each message, so switching logging off takes
                    // effect without a rebuild.
                    if (Logger.level != LogLevel.NONE) {
                        Log.i("xmhyz-http", message);
                    }
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new RequestParamsResetInterceptor())
                    .addInterceptor(logging)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Recorded only after the build succeeds; if building throws, the old pair stays and
            // the next call tries again.
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }
}
