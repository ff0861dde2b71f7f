/*
 * Turns the outcome of one HTTP exchange for pending out-of-band operations into a result handed
 * to the stored Consumer. Each public callback forwards its arguments to dispatch with a fixed
 * opcode. Error responses are classified as unauthorized, unsupported or generic network errors,
 * with a message naming the host and the response body. Successful bodies are decrypted into
 * pending operations, and I/O failures become network errors carrying the exception. Errors are
 * logged under OutOfBandProcessor's tag before the consumer is called, and the processor supplies
 * the HTTP client, JWT factory and result wrapping.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.net.URI;

import okhttp3.Headers;

class OutOfBandCallback implements DownloadCallback {

    /**
     * Receives error outcomes wrapped by OutOfBandProcessor.toResult, but the success status is
     * passed to it directly.
     */
    final Consumer callback;
    /**
     * Source of the log tag, HTTP client and JWT factory used by the handlers.
     */
    final OutOfBandProcessor processor;
    /**
     * Its host is inserted into every error message, and the whole URI is passed to the HTTP
     * client's check.
     */
    final URI uri;
    /**
     * Attached to each error object created in dispatch.
     */
    final Server server;
    final HttpSession responder;
    /**
     * Request headers, distinct from the response headers passed into the handlers; only the
     * unsupported-operation check uses them, together with responder.
     */
    final RequestHeaders headers;

    OutOfBandCallback(
            final OutOfBandProcessor processor,
            final Consumer callback,
            final URI uri,
            final Server server,
            final RequestHeaders headers,
            final HttpSession responder) {
        this.processor = processor;
        this.callback = callback;
        this.uri = uri;
        this.server = server;
        this.headers = headers;
        this.responder = responder;
    }

    private Object dispatch(int opcode, Object... args) {
        // The divisor for case selection; an opcode whose remainder matches no case is ignored and
        // returns null.
        int staticInt = SeedGenerator3.getSeed() ^ 0xED2504F1;

        switch (opcode % staticInt) {
            // Handles an error response. Branch order matters: the unauthorized check runs first,
            // then the HTTP client's check, and the generic network error applies only when that
            // check returns true.
            case 2394: {
                String responseContent = (String) args[0];
                int responseCode = (Integer) args[1];
                // This local shadows the headers field: it holds the response headers, while the
                // second branch passes the request-header field instead.
                Headers headers = (Headers) args[2];

                String address = uri.getHost();
                final String errorMessage;
                final PendingOutOfBandOperationsError error;
                // An unauthorized status with matching response headers becomes a ClockSkewError2
                // for the server; its message is a prefix, the host, a separator and the raw
                // response body.
                if (OutOfBandRequester.isUnauthorized(responseCode, headers)) {
                    final short keya = (short) (SeedGenerator2.getIntValue() ^ 0xE98);
                    int[] temp = new int[83];
                    int i = 0;
                    CharCursor charCursor = new CharCursor("");
                    while (charCursor.hasNext()) {
                        int orig = charCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp[i] = codec.decodeChar(keya + i + codec.encodeChar(orig));
                        i++;
                    }
                    String msg = new String(temp, 0, i);
                    final short keyb = (short) (RandomSource.nextInt2() ^ 0x5AC8);
                    final short keyb2 = (short) (RandomSource.nextInt2() ^ 0xEF9);
                    int[] temp2 = new int[22];
                    int j = 0;
                    CharCursor charCursor2 = new CharCursor("");
                    while (charCursor2.hasNext()) {
                        int orig = charCursor2.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp2[j] = codec.decodeChar(codec.encodeChar(orig) - (keyb + j) - keyb2);
                        j++;
                    }
                    errorMessage = msg + address + new String(temp2, 0, j) + responseContent;
                    error = ClockSkewError2.create(errorMessage, this.server);
                } else if (!OutOfBandProcessor.getHttpClient(this.processor).requestWithHeaders(responseCode, this.uri, this.headers, this.responder)) {
                    final short keyc = (short) (SeedGenerator2.getIntValue() ^ 0x72F4);
                    int[] temp = new int[66];
                    int i = 0;
                    CharCursor charCursor = new CharCursor("");
                    while (charCursor.hasNext()) {
                        int orig = charCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp[i] = codec.decodeChar(keyc + keyc + i + codec.encodeChar(orig));
                        i++;
                    }
                    String msg = new String(temp, 0, i);
                    final short keyd = (short) (NumberSource.nextInt() ^ 0xFFFFDB31);
                    int[] temp2 = new int[11];
                    int j = 0;
                    CharCursor charCursor2 = new CharCursor("");
                    while (charCursor2.hasNext()) {
                        int orig = charCursor2.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp2[j] = codec.decodeChar(codec.encodeChar(orig) - (keyd + keyd + keyd + j));
                        j++;
                    }
                    errorMessage = msg + address + new String(temp2, 0, j) + responseContent;
                    error = UnsupportedOperationError.create(errorMessage, this.server);
                } else {
                    // In the fallback, the message also embeds the numeric status, for example
                    // prefix, host, infix, 500, suffix, body, and the error is created with no
                    // cause.
                    String msg = StringDecryptor.parseString("", (short) (RandomSource.nextInt2() ^ 0xCDE));
                    final short keye = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFFB15);
                    final short keye2 = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFA83D);
                    int[] temp = new int[22];
                    int i = 0;
                    CharCursor charCursor = new CharCursor("");
                    while (charCursor.hasNext()) {
                        int orig = charCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp[i] = codec.decodeChar(codec.encodeChar(orig) - (keye + i) + keye2);
                        i++;
                    }
                    String infix = new String(temp, 0, i);
                    final short keyf = (short) (ConstantsA.constant() ^ 0x254);
                    int[] temp2 = new int[3];
                    int j = 0;
                    CharCursor charCursor2 = new CharCursor("");
                    while (charCursor2.hasNext()) {
                        int orig = charCursor2.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        int encoded = codec.encodeChar(orig);
                        temp2[j] = codec.decodeChar((KeyTable.keys[j % KeyTable.keys.length] ^ keyf + keyf + j) + encoded);
                        j++;
                    }
                    errorMessage = msg + address + infix + responseCode + new String(temp2, 0, j) + responseContent;
                    error = NetworkErrorBase.create(errorMessage, null, this.server);
                }

                // Logged at info level before the consumer is called, so the log entry precedes
                // anything the consumer does.
                Logger.info(OutOfBandProcessor.getLogTag(), errorMessage);
                this.callback.accept(OutOfBandProcessor.toResult(error));
                return null;
            }
            // Handles a successful response: the body is decrypted and parsed as AdapterHolder,
            // and its pending operations are wrapped into a status passed straight to the
            // consumer.
            case 2401: {
                String responseContent2 = (String) args[0];
                ((Integer) args[1]).intValue();
                Headers responseHeaders = (Headers) args[2];
                try {
                    // Only EnrollmentException and KeyProviderException are caught below; any
                    // other exception from decryption or parsing leaves this method, and the
                    // consumer is not called.
                    final AdapterHolder pendingOperations = OutOfBandProcessor.getJwtFactory(processor).decryptPayload(responseContent2, AdapterHolder.class);
                    this.callback.accept(EmptyPendingOperations.empty()
                            .withOperations(pendingOperations.getPendingOperations()).getStatus());
                } catch (EnrollmentException | KeyProviderException e) {
                    Exception e2 = e;
                    final short keyg = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF9FCF);
                    final short keyg2 = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFFF41);
                    int[] temp = new int[81];
                    int i = 0;
                    CharCursor charCursor = new CharCursor("");
                    while (charCursor.hasNext()) {
                        int orig = charCursor.nextChar();
                        CharCodec codec = CharCodec.forCode(orig);
                        temp[i] = codec.decodeChar(codec.encodeChar(orig) - (KeyTable.keys[i % KeyTable.keys.length] ^ i * keyg2 + keyg));
                        i++;
                    }
                    String msg = new String(temp, 0, i);
                    msg += uri.getHost();
                    msg += SdkBootstrap.buildText("", (short) (RandomSource.nextInt2() ^ 0x6829), (short) (RandomSource.nextInt2() ^ 0x6656)) + e2;
                    // Unlike the error-response path, this logs the throwable itself, and the
                    // error passed on keeps the exception as its cause.
                    Logger.logThrowable(OutOfBandProcessor.getLogTag(), e2, msg);
                    this.callback.accept(OutOfBandProcessor.toResult(PendingOperationError.of(msg, e2)));
                }
                return null;
            }
            // Handles a transport failure: with no response, the message carries the host and the
            // exception's string form instead of a status or body.
            case 2457: {
                IOException exception = (IOException) args[0];
                String failureMessage = ConfigurationLoader.buildStringWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xFFFFDDBE), (short) (SeedGenerator.getSeedInt() ^ 0xFFFFFB5E)) + uri.getHost();
                final short keye = (short) (NumberSource.nextInt() ^ 0xFFFFFDAE);
                final short resultf = (short) (NumberSource.nextInt() ^ 0xFFFFD5C5);
                int[] temp = new int[12];
                int i = 0;
                CharCursor charCursor = new CharCursor("");
                while (charCursor.hasNext()) {
                    int orig = charCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(orig);
                    int encoded = codec.encodeChar(orig);
                    temp[i] = codec.decodeChar((KeyTable.keys[i % KeyTable.keys.length] ^ keye + keye + i * resultf) + encoded);
                    i++;
                }
                failureMessage = failureMessage + new String(temp, 0, i) + exception;
                Logger.logThrowable(OutOfBandProcessor.getLogTag(), exception, failureMessage);
                // The IOException becomes the cause of the network error, in contrast to the null
                // cause used for error responses.
                this.callback.accept(OutOfBandProcessor.toResult(NetworkErrorBase.create(failureMessage, exception, this.server)));
                return null;
            }
            default:
                return null;
        }
    }

    public Object execute(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    /**
     * The response callbacks pass body, status code and response headers in that order, and the
     * handlers read them by position from the argument array.
     */
    @Override
    public void onResponseReceived(String responseContent, int responseCode, Headers headers) {
        dispatch(97432, responseContent, responseCode, headers);
    }

    @Override
    public void onResponseRetry(String responseContent, int responseCode, Headers headers) {
        dispatch(250000, responseContent, responseCode, headers);
    }

    @Override
    public void onFailure(IOException e) {
        dispatch(237551, e);
    }
}
