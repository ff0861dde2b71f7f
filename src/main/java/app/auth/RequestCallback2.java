/*
 * Handles HTTP outcomes for a DeregistrationOperation2 request and turns them into calls on the
 * operation's consumers. Each DownloadCallback method forwards to dispatch3 with a fixed id. The
 * response branch parses the body through the operation and hands it to invokeProcessResponse. The
 * failure and retry branches build a message, log it and post a notifier task through the
 * operation's executor. The static helpers share a second switch that wraps HTTP, connectivity and
 * FIDO errors with ErrorMapper4, or passes a parsed request through unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;

import okhttp3.Headers;

class RequestCallback2 implements DownloadCallback {
    /**
     * The operation supplies the log tag, executor and parsing. callback is the target of every
     * notifier built here and is also passed to invokeProcessResponse. errorCallback is only
     * wrapped, with the parsed request, in ConsumerRunnable5.
     */
    final DeregistrationOperation2 operation;
    final RequestHeaders requestHeaders;
    final Consumer callback;
    final Consumer errorCallback;

    RequestCallback2(DeregistrationOperation2 operation, RequestHeaders requestHeaders, Consumer callback, Consumer errorCallback) {
        this.operation = operation;
        this.requestHeaders = requestHeaders;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponseReceived(String response, int statusCode, Headers headers) {
        // statusCode is boxed because dispatch3 takes Object varargs; the branch unboxes args[1].
        dispatch3(27404, response, Integer.valueOf(statusCode), headers);
    }

    @Override
    public void onFailure(IOException exception) {
        dispatch3(222545, exception);
    }

    @Override
    public void onResponseRetry(String response, int statusCode, Headers headers) {
        dispatch3(117447, response, Integer.valueOf(statusCode), headers);
    }

    private static void notifyResult(Consumer consumer, BuilderSource request) {
        dispatch(32521, consumer, request);
    }

    public static void notifyError(Consumer consumer, FidoException fidoException) {
        dispatch(140060, consumer, fidoException);
    }

    public static void notifySuccess(Consumer consumer, BuilderSource request) {
        dispatch(55023, consumer, request);
    }

    public static void notifyConnectivityError(Consumer consumer, String message, IOException exception) {
        dispatch(165068, consumer, message, exception);
    }

    public static void notifyHttpError(Consumer consumer, int statusCode, String message) {
        dispatch(87538, consumer, Integer.valueOf(statusCode), message);
    }

    private static void reportFailure(Consumer consumer, FidoException fidoException) {
        dispatch(197588, consumer, fidoException);
    }

    private static void reportHttpError(Consumer consumer, int statusCode, String message) {
        dispatch(240102, consumer, Integer.valueOf(statusCode), message);
    }

    private static void reportIoError(Consumer consumer, String message, IOException exception) {
        dispatch(112552, consumer, message, exception);
    }

    private Object dispatch3(int id, Object... args) {
        // Only three remainders are handled. Any other id falls through, does nothing and returns
        // null.
        int selector = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector != 2394) {
            if (selector != 2401) {
                if (selector != 2457) {
                    return null;
                }
                // I/O failure branch: the message is a decoded prefix plus the exception's string
                // form. It is logged at info level, then posted through cancelTask in a
                // FailureNotifier that also carries the exception.
                IOException exception = (IOException) args[0];
                // Decodes the obfuscated message prefix character by character.
                StringBuilder builder = new StringBuilder();
                short key = (short) (RandomSource.nextInt2() ^ 0x116c);
                short offset = (short) (RandomSource.nextInt2() ^ 0x3898);
                int[] codes = new int[44];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // The shift for each character is key + index + offset, added to its codec
                    // value.
                    codes[length] = codec.fromValue(key + length + codec.valueOf(ch) + offset);
                    length++;
                }
                builder.append(new String(codes, 0, length));
                builder.append(exception);
                String message = builder.toString();
                Logger.info(DeregistrationOperation2.getLogTag(), message);
                DeregistrationOperation2.executorOf(this.operation).cancelTask(new FailureNotifier(this.callback, message, exception));
            } else {
                // Response branch: the status code is logged at debug level before the body is
                // parsed.
                String response = (String) args[0];
                int statusCode = ((Integer) args[1]).intValue();
                Headers headers = (Headers) args[2];
                Logger.debug(DeregistrationOperation2.getLogTag(), ProbeHelper.decodeString("", (short) ((SeedGenerator.getSeedInt() ^ 65014) & 65535), (short) ((SeedGenerator.getSeedInt() ^ 57895) & 65535)) + statusCode);
                try {
                    // If parsing throws FidoException, invokeProcessResponse is skipped. The
                    // exception reaches callback through a ConsumerRunnable10 posted on the
                    // executor.
                    BuilderSource request = DeregistrationOperation2.parseResponseFor(this.operation, response);
                    DeregistrationOperation2.invokeProcessResponse(this.operation, request, this.requestHeaders, this.callback, new ConsumerRunnable5(this.errorCallback, request));
                } catch (FidoException e) {
                    DeregistrationOperation2.executorOf(this.operation).cancelTask(new ConsumerRunnable10(this.callback, e));
                }
            }
        } else {
            // Retry branch: the message joins a decoded prefix, the response body, a decoded
            // separator and the status code. It is logged, then posted as a ConsumerRunnable11
            // together with the status code.
            String response = (String) args[0];
            int statusCode = ((Integer) args[1]).intValue();
            Headers headers = (Headers) args[2];
            // Decodes the obfuscated message prefix character by character.
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffeabd);
            short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffa493);
            int[] codes = new int[28];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                int value = codec.valueOf(ch);
                // By precedence, the added shift is the KEYS entry XOR (key + key + index * step).
                codes[length] = codec.fromValue((KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + key + length * step) + value);
                length++;
            }
            builder.append(new String(codes, 0, length));
            builder.append(response);
            builder.append(EnvironmentChecker.decodeString("", (short) (RandomSource.nextInt2() ^ 0x6f59), (short) (RandomSource.nextInt2() ^ 0x204c)));
            builder.append(statusCode);
            String message = builder.toString();
            Logger.info(DeregistrationOperation2.getLogTag(), message);
            DeregistrationOperation2.executorOf(this.operation).cancelTask(new ConsumerRunnable11(this.callback, statusCode, message));
        }
        return null;
    }

    public static Object dispatch(int id, Object... args) {
        // Remainders 1 to 4 call private helpers, which re-enter this switch with other ids.
        // Remainders 6 to 9 do the work: 6 builds an HTTP error from the status code, 7 builds a
        // connectivity error with a message and cause, 8 passes the request on, and 9 maps a
        // FidoException. Every branch returns null.
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                notifyResult((Consumer) args[0], (BuilderSource) args[1]);
                return null;
            case 2:
                reportIoError((Consumer) args[0], (String) args[1], (IOException) args[2]);
                return null;
            case 3:
                reportHttpError((Consumer) args[0], ((Integer) args[1]).intValue(), (String) args[2]);
                return null;
            case 4:
                reportFailure((Consumer) args[0], (FidoException) args[1]);
                return null;
            // The OperationException4 gets a null cause here, because an HTTP error carries only
            // the status code and message.
            case 6:
                ((Consumer) args[0]).accept(ErrorMapper4.toOperationError(new OperationException4(DefaultNetworkError.createHttpError(((Integer) args[1]).intValue()), (String) args[2], null)));
                return null;
            case 7:
                ((Consumer) args[0]).accept(ErrorMapper4.toOperationError(new OperationException4(DefaultNetworkError.createConnectivityError(), (String) args[1], (IOException) args[2])));
                return null;
            case 8:
                ((Consumer) args[0]).accept((BuilderSource) args[1]);
                return null;
            case 9:
                ((Consumer) args[0]).accept(ErrorMapper4.toOperationError((FidoException) args[1]));
                return null;
            default:
                return null;
        }
    }

    /**
     * Public alias of dispatch3 with the same id scheme.
     */
    public Object dispatch2(int id, Object... args) {
        return dispatch3(id, args);
    }
}
