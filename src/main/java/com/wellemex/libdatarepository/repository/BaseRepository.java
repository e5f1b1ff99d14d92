/*
 * Base for repositories. Each instance builds its own UserApiService with Retrofit, which parses
 * replies with Gson and adapts calls through AndroidCallAdapterFactory. Subclasses also get a
 * helper that copies request parameters.
 */
package com.wellemex.libdatarepository.repository;

import com.jalvivan.lib_net.adapter.AndroidCallAdapterFactory;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.wellemex.libdatarepository.api.UserApiService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service against the "app.server.url" setting; every request carries the user's
 * token in the "token" header when there is one.
 */
public class BaseRepository {
    /**
     * The base URL is read once per repository instance, and the local address is used when the
     * system property is not set.
     */
    protected final UserApiService userApiService = new Retrofit.Builder()
            .baseUrl(System.getProperty("app.server.url", "http://127.0.0.1:8080/"))
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String token = UserInfoUtils.getInstance().getToken();
                // The token is read on every request rather than when the service is built, so a
                // token saved after sign-in applies to later calls without rebuilding anything.
                if (token != null && !token.isEmpty()) request = request.newBuilder().header("token", token).build();
                return chain.proceed(request);
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(AndroidCallAdapterFactory.create())
            .build().create(UserApiService.class);

    protected Map<String, Object> getNetMap(Map<String, Object> params) {
        // Returns a new HashMap, so callers can add entries without touching the map they passed
        // in. A null params map throws.
        return new HashMap<>(params);
    }
}
