/*
 * Reports download progress per url. Callers register a listener under the url, and intercept
 * wraps the response body only when that url has a listener once the response arrives. The wrapped
 * body counts bytes as Glide reads them and tells the listener each new whole percentage, ending
 * with 100. Listeners live in one static map shared by all instances, so callers should remove
 * theirs when done.
 */
package com.evratix.baseproject.impl.imageloader.glide.progress1;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp interceptor that reports how far the download of a url has got to the listener registered
 * for that url, as a percentage of the response's length.
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Concurrent because listeners are added and removed on the UI thread while downloads read it
     * on network threads.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    /**
     * Told the percentage (0 to 100) of a download each time it grows, on the download's thread.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Registers the listener for the url, replacing any listener it had.
     */
    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The check runs after the response arrives, so a listener added later is never wired to
        // this download.
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null || !LISTENERS.containsKey(url)) {
            return response;
        }
        // Only the body is swapped; status and headers stay as received.
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    /**
     * A response body that counts the bytes read from it and tells the url's listener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // Built once, so repeated source() calls share one count instead of starting again at
            // zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(body.source()));
            }
            return bufferedSource;
        }

        private class ProgressSource extends ForwardingSource {
            private long totalBytesRead;
            private int lastProgress = -1;

            ProgressSource(Source source) {
                super(source);
            }

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 when the server gave no length; then no percentages are told until the end.
                long fullLength = contentLength();
                // End of body can be read more than once; lastProgress stops a second 100 being
                // told.
                if (bytesRead == -1) {
                    // End of the body: the download is complete even when the length was unknown.
                    report(100);
                } else {
                    totalBytesRead += bytesRead;
                    if (fullLength > 0) {
                        // Multiplied before dividing, in long: 30000 of 120000 bytes gives 3000000
                        // / 120000 = 25.
                        report((int) (100 * totalBytesRead / fullLength));
                    }
                }
                return bytesRead;
            }

            private void report(int progress) {
                // Looked up on each report, so removeListener stops reports at once, even
                // mid-download.
                ProgressListener listener = LISTENERS.get(url);
                // Only whole-percent changes are told, so a listener is not called for every chunk.
                if (listener != null && progress != lastProgress) {
                    lastProgress = progress;
                    listener.onProgress(progress);
                }
            }
        }
    }
}
