/*
 * Lets Glide download network images through an OkHttp client. Glide asks the Factory for a
 * loader, and the loader wraps each url in a fetcher. The fetcher sends one asynchronous call and
 * hands Glide the body stream on success, or an error otherwise. Glide calls cleanup once it is
 * done with the stream, and may call cancel at any time from another thread.
 */
package com.evratix.baseproject.impl.imageloader.glide.progress1;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide model loader that fetches network images ({@link GlideUrl}s) with an OkHttp client, so the
 * client's interceptors (such as {@link ProgressInterceptor}) see every image download.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Any OkHttp call factory; the Factory below passes the shared OkHttpClient.
     */
    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        // The url is the cache key, so a picture is cached once whatever size it is shown at.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Takes every GlideUrl, so all network images go through this client once registered.
        return true;
    }

    /**
     * Builds {@link OkHttpUrlLoader}s over one OkHttp client.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        /**
         * Every loader built here shares this one client, its connection pool and its
         * interceptors.
         */
        public Factory(@NonNull OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // The client belongs to the caller; nothing to release here.
        }
    }

    /**
     * Downloads one url and hands Glide the body as a stream.
     */
    private static class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        /**
         * cancel can arrive on a thread other than the one running loadData; volatile makes the
         * new call visible to it.
         */
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            // The GlideUrl's headers are copied onto the request unchanged.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue, so onResponse and onFailure never find it null.
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            // Glide already calls this on its own source thread, but enqueue lets cancel() stop a
            // download that is waiting for a connection.
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Also reached when cancel stops the call, since OkHttp fails a cancelled call with an
            // IOException.
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // Kept even on a failed status so that cleanup closes it.
            responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                long contentLength = responseBody.contentLength();
                // With a known length, a body that ends short raises an IOException instead of
                // giving a cut image; -1 (unknown) turns that check off.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                callback.onDataReady(stream);
            } else {
                // A non-2xx status, e.g. 404, is passed on with its message and code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // Closing only frees the connection; a failure here changes nothing for Glide.
            }
            // Closing the body returns the connection to OkHttp's pool; it runs even when the
            // stream close failed.
            if (responseBody != null) {
                responseBody.close();
            }
            // Releases Glide's callback so this fetcher holds no reference to the request.
            callback = null;
        }

        @Override
        public void cancel() {
            // Reads the volatile field once, so the null check and the cancel use the same call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE lets Glide's automatic disk strategy keep the downloaded source data.
            return DataSource.REMOTE;
        }
    }
}
