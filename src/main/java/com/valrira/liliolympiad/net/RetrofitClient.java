/*
 * Builds a fresh APIService on each call. It reads the base URL from preferences and adds an
 * OkHttp interceptor that stamps every request with the stored token. Retrofit then delivers
 * callbacks through a main-looper Handler.
 */
package com.valrira.liliolympiad.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valrira.liliolympiad.R;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIService. The base URL is the "api_base_url" preference, or the api_base_url
 * string when it is unset; every request carries the token; callbacks run on the main thread.
 */
public class RetrofitClient {

    public static APIService getAPIService(Context context) {
        // Must run before the interceptor first asks TokenStore for the token; otherwise getToken
        // finds no preferences and sends an empty value.
        TokenStore.init(context);
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("api_base_url", context.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The token is read per request, so a token saved after this service was built is
                // still sent. header() replaces any token header already set.
                Request request = chain.request().newBuilder()
                        .header("token", TokenStore.getTokenStore().getToken()).build();
                return chain.proceed(request);
            }
        }).build();
        // Posting each callback to the main looper lets enqueue callbacks touch views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                }).build().create(APIService.class);
    }
}
