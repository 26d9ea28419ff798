/*
 * Builds the networking singletons the app shares: one OkHttpClient that adds JSON and login
 * headers to every call, one Gson, and one Retrofit that combines both against the configured
 * server address.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.config.ApiConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Application, OkHttp client (it sends the logged-in user's token), Gson and Retrofit
 * with the RxJava 1 call adapter, pointed at {@link ApiConfig#getAppDomain()}.
 */
@Module
public class HttpClientModule {
    /**
     * Given by the caller and handed back unchanged, so Dagger can inject the Application anywhere
     * in the graph.
     */
    private final Application mApplication;

    public HttpClientModule(Application application) {
        this.mApplication = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // serializeNulls makes Gson write null fields as explicit JSON nulls instead of leaving
        // them out of request bodies.
        return new GsonBuilder().serializeNulls().create();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // A connect taking over 10 s, or a wait of over 20 s between reads, fails the call with an
        // IOException.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("Accept", "application/json");
                    // The login is read again on every request, so logging in or out takes effect
                    // without rebuilding the client.
                    AuthBean authBean = AppApplication.getmCurrentLoginAuth();
                    if (authBean != null && authBean.getToken() != null) {
                        // With the default type this sends "Bearer " followed by the token; with
                        // no login or no token the request goes out without the header.
                        request.header("Authorization", authBean.getToken_type() + " " + authBean.getToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Retrofit requires the base URL to end in '/', which getAppDomain guarantees.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getAppDomain())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
