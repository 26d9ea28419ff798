/*
 * Counts the bytes of an upload as OkHttp writes them and reports progress after each write.
 * writeTo wraps the real sink in a CountingSink and lets the wrapped body write through it. Type
 * and length come from the wrapped body unchanged, so headers match the bytes sent.
 */
package com.evratix.common.net.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to a listener how many of its bytes have been written to the
 * connection.
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * Told after every chunk written: the bytes written so far, the body's full length (-1 when
     * unknown) and whether the whole body has been written.
     */
    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

    private final RequestBody mRequestBody;
    private final ProgressRequestListener mListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        this.mRequestBody = requestBody;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // Passed through so the Content-Type header stays that of the wrapped body.
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // Passed through so the Content-Length header matches the bytes the wrapped body writes,
        // or -1 when it doesn't know.
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counting sink each time, so a retried request counts from zero again.
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink, contentLength()));
        // The wrapped body writes into the buffer, which passes its bytes to CountingSink in
        // chunks.
        mRequestBody.writeTo(countingSink);
        // Without this flush the last buffered bytes would not reach CountingSink, so the final
        // call with done true would never happen.
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private final long mContentLength;
        private long mBytesWritten;

        CountingSink(Sink delegate, long contentLength) {
            super(delegate);
            this.mContentLength = contentLength;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted after super.write returns, so reported bytes have been handed on to the real
            // sink.
            mBytesWritten += byteCount;
            if (mListener != null) {
                // Calls run on the thread writing the request. For example, a 20000-byte body
                // written as 8192, 8192 and 3616 bytes gives (8192, 20000, false), (16384, 20000,
                // false) and (20000, 20000, true). With a length of -1, done is always false.
                mListener.onRequestProgress(mBytesWritten, mContentLength,
                        mContentLength >= 0 && mBytesWritten >= mContentLength);
            }
        }
    }
}
