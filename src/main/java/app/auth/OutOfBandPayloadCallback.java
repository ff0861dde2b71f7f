/*
 * Receives the result of an out-of-band redeem download and routes it to the OutOfBandOperations
 * helpers and consumers given at construction. Each DownloadCallback method forwards its arguments
 * with a fixed opcode to dispatchResponse, which picks a case from the opcode reduced modulo a
 * seed-derived value. One case parses a response body into a UafRequest and an AuthKey and hands a
 * recognised request to routeResult. The other cases, and any parse failure, end in deliverFault
 * with failureConsumer, either as an HTTP error built from the status code or as a connectivity
 * error built around an IOException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;

import okhttp3.Headers;

class OutOfBandPayloadCallback implements DownloadCallback {
    final OutOfBandOperations service;
    final Consumer failureConsumer;
    final Consumer successConsumer;
    final Consumer errorConsumer;
    /**
     * Only its redeem URL is used, and only when a recognised request is handed on to routeResult.
     */
    final OutOfBandPayload payload;
    final HttpSession callback;

    OutOfBandPayloadCallback(OutOfBandOperations service, Consumer failureConsumer, Consumer successConsumer, Consumer errorConsumer, OutOfBandPayload payload, HttpSession callback) {
        this.service = service;
        this.failureConsumer = failureConsumer;
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Cases read args by position, so an opcode must come with the shapes its case casts: either a
     * body, status code and headers, or a single IOException. A value that matches no case returns
     * null and notifies no consumer.
     */
    private Object dispatchResponse(int $op, Object... args) {
        switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2401: { String body = (String) args[0];
                int code = (Integer) args[1];
                Headers headers = (Headers) args[2];
                try {
                    UafRequest request = OutOfBandOperations.redeemServiceOf(this.service).requestRedeem(body);
                    AuthKey type = OutOfBandOperations.parseType(request.findDescriptor().orElse(null));
                    // A request without a descriptor reaches parseType as null. A null type is
                    // reported as a malformed payload instead of being routed.
                    if (type == null) {
                        OutOfBandOperations.deliverFault(this.service, this.failureConsumer, new OutOfBandException(OutOfBandErrorCode.MALFORMED_OUT_OF_BAND_PAYLOAD));
                    } else {
                        // On the success path, the request, its type, the payload's redeem URL and
                        // the session go to routeResult together with the success and error
                        // consumers.
                        OutOfBandOperations.routeResult(this.service, this.successConsumer, this.errorConsumer, request, type, this.payload.redeemData().redeemUrl(), this.callback);
                    }
                } catch (OutOfBandException exception) {
                    String prefix = OutOfBandOperations.getTag();

                    // Builds a log prefix one code point at a time. Each value from the CharStream
                    // goes through its own CharCodec and is shifted by both seed-derived keys plus
                    // its position. The array holds at most 29 code points.
                    String decrypted; {
                        short $k1 = (short) (CipherSeed.key() ^ 0x6da2);
                        short $k2 = (short) (CipherSeed.key() ^ 0x5c90);
                        int[] charArray2 = new int[29];
                        CharStream stream = new CharStream("");
                        int $idx = 0;

                        while (stream.hasNext()) {
                            int c = stream.nextCode();
                            CharCodec codec = CharCodec.forCode(c);
                            int encoded = codec.encodeChar(c);
                            charArray2[$idx] = codec.decodeChar(encoded - ($k1 + $idx) - $k2);
                            $idx += 1;
                        }

                        decrypted = new String(charArray2, 0, $idx);
                    }

                    String message = "" + decrypted + exception;
                    Logger.logThrowable(prefix, exception, message);
                    // The caught exception is logged with the class tag and then delivered
                    // unchanged to the failure consumer.
                    OutOfBandOperations.deliverFault(this.service, this.failureConsumer, exception);
                }
                return null;
            }
            case 2394: { String body = (String) args[0];
                int code = (Integer) args[1];
                Headers headers = (Headers) args[2];
                // The same message is both logged and carried by the OutOfBandFailure, next to an
                // HTTP error for that status code. It joins two decoded texts with the status code
                // and the body.
                String message = TextDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0x32ed)) + code
                        + StringDecoder.decode("", (short) (CipherSeed.key() ^ 0x5a19)) + body;
                Logger.debug(OutOfBandOperations.getTag(), message);
                OutOfBandOperations.deliverFault(this.service, this.failureConsumer, new OutOfBandFailure(DefaultNetworkError.createHttpError(code), message, null));
                return null;
            }
            case 2457: { IOException exception = (IOException) args[0];
                // The IOException is logged and also kept as the failure's cause, next to a
                // connectivity error.
                String message = ConstantDecoder.decode("", (short) (MaskSeed.key() ^ 0x682a)) + exception;
                Logger.traceWithCause(OutOfBandOperations.getTag(), exception, message);
                OutOfBandOperations.deliverFault(this.service, this.failureConsumer, new OutOfBandFailure(DefaultNetworkError.createConnectivityError(), message, exception));
                return null;
            }
        }
        return null;
    }

    @Override
    public void onResponseReceived(String body, int code, Headers headers) {
        dispatchResponse(87428, body, code, headers);
    }

    @Override
    public void onFailure(IOException exception) {
        dispatchResponse(49976, exception);
    }

    @Override
    public void onResponseRetry(String body, int code, Headers headers) {
        dispatchResponse(104942, body, code, headers);
    }

    /**
     * Lets callers outside the class drive the same dispatcher with any opcode and argument list.
     */
    public Object dispatch(int explain, Object... conditions) {
        return dispatchResponse(explain, conditions);
    }
}
