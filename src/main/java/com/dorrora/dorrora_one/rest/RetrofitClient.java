package com.dorrora.dorrora_one.rest;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit every request goes through. Each call gets a Retrofit for the base URL it
 * passes; responses bind to the models by field name through Gson.
 * The Java system property dorrora.server (for example "http://127.0.0.1:41234/") puts that
 * scheme, host and port in place of the caller's, so requests go to the web-service stand-in on
 * this machine; without it the caller's URL stands.
 */
public class RetrofitClient {

    /**
     * One HTTP client for all Retrofits, so its connections and threads are shared.
     */
    private static final OkHttpClient http_client = new OkHttpClient();

    public static Retrofit getClient(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL. Retrofit also rejects a
        // base URL whose path does not end in "/".
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty("dorrora.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl local = HttpUrl.get(server);
            url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(http_client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does on a device; under Robolectric
                // Retrofit doesn't see Android, so the main looper is given here.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
