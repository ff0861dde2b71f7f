/*
 * Adapts OkHttp's asynchronous Callback to a DownloadCallback listener. Each OkHttp callback
 * forwards its arguments to dispatch under a fixed code, and the branch reached reports to the
 * listener. The failure branch logs the IOException and passes it on. The response branch reports
 * one of four outcomes: a non-success status, a successful body, a missing body or a body read
 * error. It then closes the response.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class HttpResponseCallback2 implements Callback {

    final CookieClient owner;
    final DownloadCallback listener;

    HttpResponseCallback2(CookieClient owner, DownloadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // Routes each operation code to its implementation.
    private Object dispatch(int code, Object... args) {
        // The case is chosen by the code modulo a divisor derived from SeedGenerator3's seed. A
        // code whose remainder matches no label falls through, and dispatch returns null.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Failure branch: the log arguments are decoded text followed by the exception
            // message, logged under CookieClient's cached tag, and then the same exception goes to
            // the listener.
            case 1578: {
                Call call = (Call) args[0];
                Object[] logArgs = new Object[1];
                IOException exception = (IOException) args[1];
                String tag = CookieClient.getCachedValue();
                logArgs[0] = ErrorTextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x2859),
                        (short) (StateMixer.getSeedHash() ^ 0x6b3a)) + exception.getMessage();
                Logger.logThrowable(tag, exception, logArgs);
                listener.onFailure(exception);
                break;
            }
            case 1637: {
                Call call = (Call) args[0];
                Response response = (Response) args[1];

                // Builds the message used when a successful response has no body, one character at
                // a time from the cursor with a seed-derived shift per index. The cursor must
                // yield at most 16 characters, the array size.
                short seed = (short) (ConstantsA.getSeed() ^ 0x77ec);
                int[] chars = new int[16];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(ch);
                    chars[length] = codec.decodeChar(seed + seed + length + codec.encodeChar(ch));
                    length++;
                }
                String emptyBodyMessage = new String(chars, 0, length);

                try {
                    // try-with-resources closes the body on every exit from these branches,
                    // including when body.string() throws.
                    try (ResponseBody body = response.body()) {
                        // A non-success status reports the HTTP reason phrase and status code, and
                        // the body is never read.
                        if (!response.isSuccessful()) {
                            listener.onResponseReceived(response.message(), response.code(), response.headers());
                        } else if (body != null) {
                            String content = body.string();
                            listener.onResponseRetry(content, response.code(), response.headers());
                        } else {
                            // No body: the message is logged and reported with -1 in place of a
                            // status code.
                            Logger.info(CookieClient.getCachedValue(), emptyBodyMessage);
                            listener.onResponseReceived(emptyBodyMessage, -1, response.headers());
                        }
                    } catch (IOException exception) {
                        // A read error goes through the same listener method with the exception
                        // message and -1, not through onFailure.
                        listener.onResponseReceived(exception.getMessage(), -1, response.headers());
                    }
                } finally {
                    // The whole response is also closed, but only when response.body() is non-null
                    // at this point.
                    if (response.body() != null) {
                        response.close();
                    }
                }
                break;
            }
        }

        return null;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        this.dispatch(144135, call, exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.dispatch(9140, call, response);
    }

    /**
     * Lets other code run any dispatch branch by code.
     */
    public Object invoke(int code, Object... args) {
        return this.dispatch(code, args);
    }
}
