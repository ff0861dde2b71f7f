/*
 * Receives the outcome of an asynchronous request through the DownloadCallback methods and passes
 * it to a waiting thread through a shared flag and latch. Each callback forwards its arguments to
 * dispatch with a fixed selector. dispatch reduces that selector modulo a value derived from
 * KeyProvider2.getSeed() to pick a branch. A received response records whether
 * OutOfBandRequester.isUnauthorized accepts the code and headers, while the logging branch and the
 * IOException branch record false. Every handled branch writes success before counting down the
 * latch, so a thread that awaits the latch then reads the final value.
 */
package app.auth;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;

class AsyncResponseHandler implements DownloadCallback {

    final OutOfBandRequester client;
    /**
     * Result slot shared with the waiting thread; written once per handled callback, always before
     * the latch is released.
     */
    final AtomicBoolean success;
    /**
     * Released after each handled callback; an unmatched operation value leaves it untouched, so a
     * waiter keeps blocking.
     */
    final CountDownLatch latch;

    AsyncResponseHandler(OutOfBandRequester client, AtomicBoolean success, CountDownLatch latch) {
        this.client = client;
        this.success = success;
        this.latch = latch;
    }

    // Routes every callback through a single selector-based switch.
    private Object dispatch(int selector, Object... values) {
        // Only the remainders 2394, 2401 and 2457 lead to a branch; the divisor comes from the
        // seed, not from the selector.
        int operation = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (operation != 2394) {
            if (operation != 2401) {
                if (operation != 2457) {
                    return null;
                }
                Logger.logThrowable(OutOfBandRequester.getLogTag(), (IOException) values[0],
                        ClassNames.decodeString("", (short) (-32767 ^ MersenneRandom.nextInt()),
                                (short) (-1341 ^ MersenneRandom.nextInt())) + ((IOException) values[0]));
            } else {
                String url = (String) values[0];
                int code = (int) values[1];
                Headers headers = (Headers) values[2];
                String tag = OutOfBandRequester.getLogTag();
                Object[] noArgs = new Object[]{};
                short key = (short) (KeyProviderD.value() ^ 0x16b8);
                short key2 = (short) (KeyProviderD.value() ^ 0x6b37);
                int[] content = new int[67];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.nextChar();
                    final CharCodec codec = CharCodec.forCode(codePoint);
                    // Each output code point depends on the input code point, its position and
                    // both keys, so character order matters.
                    content[index] = codec.decodeChar(key + index + codec.encodeChar(codePoint) + key2);
                    index++;
                }
                Logger.info(tag, new String(content, 0, index), noArgs);
            }
            // Both the logged-message branch and the IOException branch end here and report
            // failure.
            success.set(false);
        } else {
            String url = (String) values[0];
            int code = (int) values[1];
            Headers headers = (Headers) values[2];
            success.set(OutOfBandRequester.isUnauthorized(code, headers));
        }
        // Counting down after setting success makes that write visible to the thread awaiting the
        // latch.
        latch.countDown();
        return null;
    }

    @Override
    public void onResponseReceived(String url, int code, Headers headers) {
        dispatch(142450, url, code, headers);
    }

    @Override
    public void onResponseRetry(String url, int code, Headers headers) {
        dispatch(89936, url, code, headers);
    }

    public Object invoke(int selector, Object... values) {
        return dispatch(selector, values);
    }

    @Override
    public void onFailure(IOException e) {
        dispatch(185030, e);
    }
}
