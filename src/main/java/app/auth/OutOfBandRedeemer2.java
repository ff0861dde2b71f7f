/*
 * Handles both halves of an out-of-band token redemption. redeem puts the token from RedeemData
 * into a JSON model and serializes it. It POSTs the result as plain text to the redeem URL with
 * the caller's headers applied, then hands the request and callback to an HttpSession.
 * requestRedeem parses a response body into a UafRequest and maps its status code to
 * OutOfBandException error codes. It returns the request only when the status is OK and a version
 * is present. Each method first submits a task class to the TaskRunner before doing its own work.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 一次性令牌兑换器。
 */
@MobileAuthenticationClientScoped
public class OutOfBandRedeemer2 implements OutOfBandRedeemer {

    /**
     * Log tag decoded once at class load and shared by every log call in this class.
     */
    private static String TAG;

    static {
        TAG = TagStrings.decode("",
                (short) (MaskSeed.seed() ^ 0x28ef), (short) (MaskSeed.seed() ^ 0x644d));
    }

    private final ConfigReader serializer;
    private final TaskRunner sdkRegistry;

    @Inject
    public OutOfBandRedeemer2(final ConfigReader serializer, final TaskRunner sdkRegistry) {
        this.serializer = serializer;
        this.sdkRegistry = sdkRegistry;
    }

    @Override
    public UafRequest requestRedeem(final String body) throws OutOfBandException {
        // The submission happens before any validation, so it occurs even for a body that is then
        // rejected.
        sdkRegistry.submit(LegacyReflectiveTask.class);

        // Null and empty bodies are rejected up front as malformed instead of being passed to the
        // parser.
        if (StringUtils.isNullOrEmpty(body)) {
            throw new OutOfBandException(OutOfBandErrorCode.MALFORMED_REDEEM_RESPONSE);
        }

        UafRequest item;
        try {
            item = serializer.readOne(body, UafRequest.class);
            // A parse that yields null is treated the same as malformed input.
            if (item == null) {
                Logger.debug(TAG, ErrorStrings.decode("", (short) (OffsetSeed.seed() ^ 0xffffe6a4)));
                throw new OutOfBandException(OutOfBandErrorCode.MALFORMED_REDEEM_RESPONSE);
            }
        } catch (IOException e) {
            // The parse failure is logged with a decoded message, the raw body and the cause. It
            // is then wrapped as a malformed-response error that keeps the original exception.
            final short seed = (short) (CipherSeed.seed() ^ 0x18be);
            final int[] codePoints = new int[33];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset(seed + seed + seed + length + codec.toOffset(codePoint));
                length++;
            }
            Logger.trace(TAG, new String(codePoints, 0, length), body, e);
            Logger.traceWithCause(TAG, e);
            throw new OutOfBandException(OutOfBandErrorCode.MALFORMED_REDEEM_RESPONSE, e);
        }

        // The status comes from getPriority. Checks run in this order: timeout, then invalid, then
        // any other non-OK code. For example, a timeout code maps to TOKEN_EXPIRED and never
        // reaches the generic branch.
        final int code = item.getPriority();
        if (code == UafStatusCode.REQUEST_TIMEOUT.code()) {
            Logger.debug(TAG, MessageStrings.decode("",
                    (short) (CipherSeed.seed() ^ 0x2419), (short) (CipherSeed.seed() ^ 0x126)));
            throw new OutOfBandException(OutOfBandErrorCode.TOKEN_EXPIRED);
        } else if (code == UafStatusCode.REQUEST_INVALID.code()) {
            final short seed = (short) (CipherSeed.seed() ^ 0x3d31);
            final short step = (short) (CipherSeed.seed() ^ 0x34f1);
            final int[] codePoints = new int[37];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset(codec.toOffset(codePoint) - (length * step ^ seed));
                length++;
            }
            Logger.debug(TAG, new String(codePoints, 0, length));
            throw new OutOfBandException(OutOfBandErrorCode.TOKEN_ALREADY_REDEEMED);
        } else if (code != UafStatusCode.OK.code()) {
            // The log line is the decoded prefix followed by the numeric status code.
            final StringBuilder builder = new StringBuilder();
            final short seed = (short) (MaskSeed.seed() ^ 0x790c);
            final int[] codePoints = new int[38];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset((seed ^ length) + codec.toOffset(codePoint));
                length++;
            }
            Logger.debug(TAG, builder.append(new String(codePoints, 0, length)).append(code).toString());
            throw new OutOfBandException(OutOfBandErrorCode.ERROR_STATUS_CODE_IN_REDEEM_RESPONSE);
        }

        // Even an OK response is rejected as malformed when it carries no version.
        if (!item.findVersion().isPresent()) {
            final short seed = (short) (ShiftSeed.seed() ^ 0x3ecb);
            final int[] codePoints = new int[51];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.fromOffset(codec.toOffset(codePoint) - (seed ^ length));
                length++;
            }
            Logger.debug(TAG, new String(codePoints, 0, length));
            throw new OutOfBandException(OutOfBandErrorCode.MALFORMED_REDEEM_RESPONSE);
        }

        return item;
    }

    @Override
    public void redeem(final RedeemData data, final RequestHeaders headers,
                       final DownloadCallback callback, final HttpSession listener) {
        try {
            sdkRegistry.submit(StartupTask2.class);

            // The token becomes the name field of the JSON model, which the ConfigReader then
            // formats into the request body.
            final JsonModel2 spec = JsonModel2.defaultInstance()
                    .withName(data.token())
                    .build();
            final String body = serializer.format(spec);
            final RequestBody requestBody = RequestBody.Companion.create(body, MediaTypes.PLAIN_TEXT);
            final Request rawRequest = new Request.Builder()
                    .url(data.redeemUrl().toString()).post(requestBody).build();
            // Caller headers are applied to the POST request after it has been built.
            final Request request = RequestHeadersFactory.applyTo(rawRequest, headers);
            // Sending and response handling are left to the HttpSession and the callback; this
            // method returns nothing.
            listener.sendRequest(request, callback);
        } catch (Throwable t) {
            // Any failure, checked or not, propagates unchanged through rethrow instead of being
            // wrapped.
            throw rethrow(t);
        }
    }

    public Object dispatchCall(int flowKey, Object... args) {
        try {
            // Route 2407 returns the parsed request. Route 2453 runs redeem and, like every other
            // route, returns null.
            final int route = flowKey % (KeyProvider.key() ^ 0xed2504f1);
            if (route == 2407) {
                return requestRedeem((String) args[0]);
            }
            if (route == 2453) {
                redeem((RedeemData) args[0], (RequestHeaders) args[1],
                        (DownloadCallback) args[2], (HttpSession) args[3]);
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不经声明地重新抛出任意异常（包括受检异常）。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
