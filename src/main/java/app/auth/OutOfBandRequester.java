package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.net.URI;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.Request;

public class OutOfBandRequester {
    private static final String LOG_TAG = "";
    private final JweJwsCodec codec;

    @Inject
    public OutOfBandRequester(JweJwsCodec codec) {
        this.codec = Objects.requireNonNull(codec);
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    public static boolean isUnauthorized(int statusCode, Headers headers) {
        return statusCode == 401;
    }

    public boolean checkRetry(AuthenticatorVersion kind, int statusCode, URI uri, RequestHeaders headers, HttpSession session) {
        return requestWithHeaders(statusCode, uri, headers, session);
    }

    public boolean requestWithHeaders(int statusCode, URI uri, RequestHeaders headers, HttpSession session) {
        Request request = RequestHeadersFactory.applyTo(new Request.Builder().url(uri.toString()).get().build(), headers);
        AtomicBoolean success = new AtomicBoolean(false);
        CountDownLatch latch = new CountDownLatch(1);
        session.sendRequest(request, new AsyncResponseHandler(this, success, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return success.get();
    }
}
