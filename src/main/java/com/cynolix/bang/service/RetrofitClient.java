package com.cynolix.bang.service;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit instance the app talks to its backend with. Replies stay raw strings
 * (scalars converter) and calls come back as RxJava 2 observables.
 */
public class RetrofitClient {

    /** Host used when the {@code bang.baseUrl} system property is not set. */
    private static final String DEFAULT_BASE_URL = "https://www.app.example/";
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * Root of the API and of the web pages (callers append e.g. "app/about"); ends with "/".
     * Taken from the system property {@code bang.baseUrl} when it is set.
     */
    public static String baseUrl = configuredBaseUrl();

    private static RetrofitClient instance;

    private final String url;
    private final Retrofit retrofit;

    private RetrofitClient(String url) {
        this.url = url;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static String configuredBaseUrl() {
        String url = System.getProperty("bang.baseUrl");
        if (url == null || url.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The shared client. It is rebuilt when the {@code bang.baseUrl} property has changed since
     * the last call, so a run can point the app at another server.
     */
    public static synchronized RetrofitClient getInstance() {
        String url = configuredBaseUrl();
        if (instance == null || !instance.url.equals(url)) {
            baseUrl = url;
            instance = new RetrofitClient(url);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }
}
