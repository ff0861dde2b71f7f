/*
 * Download callback that records the outcome of one HTTP request in a shared AtomicReference and
 * releases a CountDownLatch so a waiting caller can continue. Each callback forwards a fixed id to
 * handleResponse, whose case is chosen by the id modulo a KeyProvider2.getSeed()-derived value.
 * One case handles a response status: a 403 that the HttpClient's checker accepts for retry is
 * only logged, and any other status stores a request error. Another case only counts down, and the
 * failure case logs the IOException and stores it wrapped in SdkWrapperException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;

class RequestCallback3 implements DownloadCallback {
    final Server server;
    final URI uri;
    final RequestHeaders headers;
    final HttpSession retryState;
    /**
     * Shared with the waiting caller. It is left untouched when a 403 is retried or when the
     * count-down-only case runs.
     */
    final AtomicReference result;
    final HttpClient service;
    /**
     * Each handled case counts it down once, so the waiter is released after an error, a retry or
     * a failure. A remainder that reaches default releases nothing.
     */
    final CountDownLatch latch;

    RequestCallback3(HttpClient client, CountDownLatch latch, URI uri, RequestHeaders headers,
                              HttpSession requestListener, AtomicReference atomicReference, Server server) {
        this.service = client;
        this.latch = latch;
        this.uri = uri;
        this.headers = headers;
        this.retryState = requestListener;
        this.result = atomicReference;
        this.server = server;
    }

    private Object handleResponse(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2394:
                String url = (String) args[0];
                int responseCode = (Integer) args[1];
                Headers headers = (Headers) args[2];
                // Short-circuit evaluation runs checkRetry only for 403. For example, status 500
                // stores an error directly, and a 403 for which checkRetry returns false also
                // stores an error.
                if (responseCode != 403 || !HttpClient.accessResponseChecker(service).checkRetry(AuthenticatorVersion.DEFAULT, responseCode, uri, this.headers, retryState)) {
                    // Builds the error from the server base URL, the request URL, the status, the
                    // response headers, the default authenticator version, the request headers and
                    // the session state.
                    this.result.set(HttpClient.accessCreateRequestError(service, this.server.baseUrl(), url, responseCode, headers, AuthenticatorVersion.DEFAULT, this.headers, this.retryState));
                } else {
                    Logger.debug(HttpClient.accessLogTag(), ReflectionUtils.decodeText("", (short) (MersenneRandom.nextInt() ^ 0xffff8487)), new Object[0]);
                }
                this.latch.countDown();
                break;
            case 2401:
                String s = (String) args[0];
                int i = (Integer) args[1];
                Headers h = (Headers) args[2];
                // Ignores its arguments and only releases the waiter, leaving result unchanged.
                this.latch.countDown();
                break;
            case 2457:
                IOException e = (IOException) args[0];
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoderB.decodeText("", (short) (KeyProviderE.getSeedHash() ^ 0x46bc), (short) (KeyProviderE.getSeedHash() ^ 0x837)))
                        .append(this.server.baseUrl().getHost());
                short key = (short) (KeyProviderB.getIntValue() ^ 0x616);
                int[] chars = new int[26];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[count] = codec.fromValue(key + key + count + codec.toValue(codePoint));
                    count++;
                }
                // Joins a decoded prefix, the server host, a decoded suffix and the exception's
                // toString into one message, used for both the log and the stored exception.
                String message = builder.append(new String(chars, 0, count)).append(e).toString();
                Logger.logThrowable(HttpClient.accessLogTag(), e, message);
                this.result.set(new SdkWrapperException(message, e));
                this.latch.countDown();
                return null;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onResponseReceived(String url, int httpStatusCode, Headers headers) {
        handleResponse(109937, url, httpStatusCode ,headers);
    }

    @Override
    public void onResponseRetry(String url, int httpStatusCode, Headers headers) {
        handleResponse(154962, url, httpStatusCode, headers);
    }

    public Object invoke(int id, Object... args) {
        return handleResponse(id, args);
    }

    @Override
    public void onFailure(IOException e) {
        handleResponse(157519, e);
    }
}
