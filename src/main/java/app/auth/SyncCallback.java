/*
 * Handles the outcome of one device-information sync request: it stores any resulting error in a
 * shared AtomicReference and counts down a latch so a waiting thread can go on. Each of the three
 * callbacks passes a fixed code to one selector. One branch turns an IOException into a logged
 * SyncNetworkError that names the server host. Another derives a client error from a response and
 * either stores it or, for a network error with other hosts left, resends to those hosts with a
 * consumer writing into the same reference. A third reads the response arguments and stores
 * nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;

class SyncCallback implements DownloadCallback {
    final HttpClient owner;
    final CountDownLatch doneLatch;
    /**
     * Hosts still available for this sync, including currentHost; it is copied before any host is
     * removed.
     */
    final Collection remaining;
    final String currentHost;
    final Server server;
    final URI uri;
    final HttpSession options;
    final RequestHeaders requestHeaders;
    /**
     * Shared with the waiting side; it holds the error to report, set here or by the retry's
     * ErrorCapturingConsumer.
     */
    final AtomicReference resultRef;
    final Transformer callback;

    SyncCallback(HttpClient owner, CountDownLatch doneLatch, Collection remaining, String currentHost,
            Server server, URI uri, HttpSession options, RequestHeaders requestHeaders, AtomicReference resultRef,
            Transformer callback) {
        this.owner = owner;
        this.doneLatch = doneLatch;
        this.remaining = remaining;
        this.currentHost = currentHost;
        this.server = server;
        this.uri = uri;
        this.options = options;
        this.requestHeaders = requestHeaders;
        this.resultRef = resultRef;
        this.callback = callback;
    }

    @Override
    public void onFailure(IOException iOException) {
        dispatch(240052, iOException);
    }

    @Override
    public void onResponseReceived(String responseContent, int responseCode, Headers headers) {
        dispatch(24903, responseContent, responseCode, headers);
    }

    @Override
    public void onResponseRetry(String responseContent, int responseCode, Headers headers) {
        dispatch(147459, responseContent, responseCode, headers);
    }

    // Selects the operation by the remainder of the given code; every handled case releases the latch
    private Object dispatch(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 != 2394) {
            if (seed6 != 2401) {
                if (seed6 != 2457) {
                    return null;
                }
                IOException iOException = (IOException) objArr[0];
                StringBuilder builder = new StringBuilder();
                // Decodes the obfuscated message text
                short keyA = (short) (SeedGenerator.getSeedInt() ^ 0xffff8b4d);
                short keyB = (short) (SeedGenerator.getSeedInt() ^ 0xfffff08e);
                int[] chars = new int[46];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    int encoded = codec.encodeChar(cp);
                    chars[index] = codec.decodeChar(
                            (XorKeyTable.keys[index % XorKeyTable.keys.length] ^ keyA + keyA + index * keyB) + encoded);
                    index++;
                }
                // The message is decoded text, then the server's host, then a second decoded piece
                // and the exception's string form.
                StringBuilder builder1 = builder.append(new String(chars, 0, index)).append(server.baseUrl().getHost());
                short keyC = (short) (KeyIndexSource.getKeyIndex() ^ 0xffff89df);
                short keyD = (short) (KeyIndexSource.getKeyIndex() ^ 0xffff9115);
                int[] chars1 = new int[26];
                CharCursor cursor1 = new CharCursor("");
                int index1 = 0;
                while (cursor1.hasNext()) {
                    int cp1 = cursor1.nextChar();
                    CharCodec codec1 = CharCodec.forCode(cp1);
                    chars1[index1] = codec1.decodeChar(codec1.encodeChar(cp1)
                            - (XorKeyTable.keys[index1 % XorKeyTable.keys.length] ^ index1 * keyD + keyC));
                    index1++;
                }
                String message = builder1.append(new String(chars1, 0, index1)).append(iOException).toString();
                Logger.logThrowable(HttpClient.accessLogTag(), iOException, new Object[]{message});
                // Stores the error before the latch is released below, so the waiter finds it set.
                resultRef.set(SyncNetworkError.create(message, iOException, server));
            } else {
                String str2 = (String) objArr[0];
                ((Integer) objArr[1]).intValue();
                Headers headers2 = (Headers) objArr[2];
            }
        } else {
            String str3 = (String) objArr[0];
            int intValue = (Integer) objArr[1];
            Headers headers3 = (Headers) objArr[2];
            // Copying into a LinkedHashSet leaves the shared collection untouched and keeps the
            // host order when the current host is removed.
            Set hashSet = new LinkedHashSet<>(remaining);
            hashSet.remove(currentHost);
            MobileAuthenticationClientError buildSyncErrorFor = HttpClient.accessCreateSyncError(owner, str3, intValue, headers3, server, uri, options, requestHeaders);
            // Retries only for a NetworkError with another host left; with remaining {a, b} and
            // current a, the set becomes {b}, so a network error resends to b, while any other
            // error type, or an empty set, is stored at once.
            if (hashSet.isEmpty() || !(buildSyncErrorFor instanceof DeviceInformationSyncError.NetworkError)) {
                Logger.info(HttpClient.accessLogTag(), buildSyncErrorFor.description());
                resultRef.set(buildSyncErrorFor);
            } else {
                // Retries the remaining servers
                HttpClient.accessSendDeviceUpdate(owner, server, hashSet, callback, requestHeaders, options, new ErrorCapturingConsumer(resultRef));
            }
        }
        // Reached only after a handled branch has finished, so a thread returning from await sees
        // anything stored above; unmatched remainders return earlier without counting down.
        doneLatch.countDown();
        return null;
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
