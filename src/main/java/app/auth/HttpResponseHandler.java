/*
 * Callback for one HTTP exchange of a FIDO operation, with three dispatch cases. In the first, a
 * payload is parsed into a dispatch request and passed with the stored collaborators to the
 * client's startAuthentication. In the second, a status and payload are logged and reported as an
 * HTTP error. In the third, an IOException is logged and reported as a connectivity error. Each
 * callback sends a fixed code to dispatch, which picks the case by the remainder modulo a
 * seed-derived divisor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;

import okhttp3.Headers;

/**
 * HTTP response callback handler
 */
class HttpResponseHandler implements DownloadCallback {

    /**
     * Every failure report goes through client and consumer; the other fields are only passed on
     * unchanged to startAuthentication.
     */
    final FidoOperationHandler client;

    final Consumer consumer;

    final DeviceContext2 request;

    final AuthenticatorSelectionFlow responseParser;

    final UserVerifierFactory errorPolicy;

    final HttpSession logger;

    final Runnable cleanup;

    HttpResponseHandler(
            FidoOperationHandler client,
            Consumer consumer,
            DeviceContext2 request,
            AuthenticatorSelectionFlow responseParser,
            UserVerifierFactory errorPolicy,
            Runnable cleanup,
            HttpSession logger
    ) {
        this.client = client;
        this.consumer = consumer;
        this.request = request;
        this.responseParser = responseParser;
        this.errorPolicy = errorPolicy;
        this.cleanup = cleanup;
        this.logger = logger;
    }

    @Override
    public void onFailure(
            final IOException e
    ) {
        dispatch(89992, e);
    }

    @Override
    public void onResponseReceived(
            final String payloadResponse, final int statusCode, final Headers headers
    ) {
        dispatch(47419, payloadResponse, statusCode, headers);
    }

    @Override
    public void onResponseRetry(
            final String payloadResponse, final int statusCode, final Headers headers
    ) {
        dispatch(102434, payloadResponse, statusCode, headers);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

    private Object dispatch(int code, Object... args) {
        // Routes an encoded member id to its implementation.
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2401: {
                final String payloadResponse = (String) args[0];
                final DispatchBase authRequest;
                // A FidoException from parsing is reported to the consumer through reportFailure
                // and returns early, so authentication starts only after a successful parse.
                try {
                    if (false) {
                        throw (FidoException) null;
                    }
                    authRequest = FidoOperationHandler
                            .parseDispatch(this.client, payloadResponse);
                } catch (FidoException e) {
                    FidoOperationHandler.reportFailure(this.client, this.consumer, e);
                    return null;
                }
                // Passes on all seven stored collaborators; this handler keeps no state beyond
                // what it received at construction.
                this.client.startAuthentication(
                        authRequest, this.request, this.responseParser,
                        this.errorPolicy, this.cleanup, this.consumer, this.logger);
                return null;
            }
            case 2394: {
                final String payloadResponse = (String) args[0];
                // The status arrives boxed in the argument array. The log line is a decoded label,
                // then the status, a decoded separator and the raw payload, for example 503
                // followed by the body text.
                final int statusCode = (Integer) args[1];
                final StringBuilder builder = new StringBuilder()
                        .append(OffsetDecoder.decode("",
                                (short) (MersenneRandom.nextInt() ^ 0xffff8b3b)))
                        .append(statusCode);
                // Each separator code point is shifted by the key plus its position minus a second
                // seed-derived offset, into a buffer of at most 3 code points.
                final short key = (short) (SeedGenerator3.getSeed() ^ 0x6b19);
                final short offset = (short) (SeedGenerator3.getSeed() ^ 0x72ab);
                final int[] separator = new int[3];
                final CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    final int codePoint = reader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    separator[index] = codec.fromOrdinal(key + index + codec.toOrdinal(codePoint) - offset);
                    index++;
                }
                final String msg = builder
                        .append(new String(separator, 0, index))
                        .append(payloadResponse)
                        .toString();
                Logger.info(FidoOperationHandler.getLogTag(), msg);

                // Reports the same message that was logged, wrapped with an HTTP error built from
                // the status and with no cause attached.
                FidoOperationHandler.reportFailure(this.client, this.consumer,
                        new OperationException4(DefaultNetworkError.createHttpError(statusCode), msg, null));
                return null;
            }
            case 2457: {
                final IOException e = (IOException) args[0];
                // The message is a decoded label followed by the exception's toString. The
                // exception is both the traced cause in the log and the cause in the report,
                // unlike the HTTP path.
                final String msg = SplitKeyDecoder.decode("",
                        (short) (ConstantsA.constant() ^ 0x2e8a),
                        (short) (ConstantsA.constant() ^ 0x7f4d)) + e;
                Logger.traceWithCause(FidoOperationHandler.getLogTag(), e, new Object[]{msg});
                FidoOperationHandler.reportFailure(this.client, this.consumer,
                        new OperationException4(DefaultNetworkError.createConnectivityError(), msg, e));
                return null;
            }
        }
        // An unmatched remainder reports nothing to the consumer.
        return null;
    }

}
