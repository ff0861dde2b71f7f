/*
 * Turns out-of-band payloads into OutOfBandPayload objects and reports problems to an
 * AuthCloudApiError consumer. Every method sends a fixed opcode to dispatchInternal or
 * dispatchStatic, which reduce it modulo a seed-derived value to choose a case. The instance cases
 * do one of four things: decode a JSON payload with the decoder from decodeProvider; read and
 * Base64-decode one query parameter of a URL; fetch such a URL and pass the body on to
 * parseUrlPayload; or look a URI up in cache and continue with the stored session's description.
 * The static cases map an OutOfBandPayloadError to an AuthCloudApiError and build exception
 * descriptions for log messages.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.HttpUrl;

public class OutOfBandPayloadProcessor {
    private static String LOG_TAG = "";
    static {
        short $k1 = (short) (EntropySource.randomInt() ^ 0x5572);
        short $k2 = (short) (EntropySource.randomInt() ^ 0xf12);
        int[] codePoints = new int[14];
        CharStream stream = new CharStream("");
        int $idx = 0;
        while (stream.hasNext()) {
            int code = stream.nextCode();
            CharCodec codec = CharCodec.forCode(code);
            int encoded = codec.encodeChar(code);
            codePoints[$idx] = codec.decodeChar((KeyTable.keys[$idx % KeyTable.keys.length] ^ $k1 + $k1 + $idx * $k2) + encoded);
            $idx += 1;
        }
        LOG_TAG = new String(codePoints, 0, $idx);
    }


    /**
     * Decodes a query parameter value into bytes. A null result or a RuntimeException from it is
     * turned into an IOException.
     */
    private final Base64Codec service;
    /**
     * Looked up by URI for a stored AdapterFactory, whose session description is then used as a
     * cached payload id.
     */
    private final ConfigReader cache;
    private final ValueSupplier3<OutOfBandPayloadDecode> decodeProvider;

    public OutOfBandPayloadProcessor(Base64Codec service, ConfigReader cache, ValueSupplier3<OutOfBandPayloadDecode> decodeProvider) {
        // Null arguments fail here with NullPointerException rather than later inside a dispatch
        // case.
        this.service = Objects.requireNonNull(service);
        this.cache = Objects.requireNonNull(cache);
        this.decodeProvider = Objects.requireNonNull(decodeProvider);
    }

    public void handleJsonPayload(String jsonPayload, Consumer<OutOfBandPayload> successConsumer, Consumer<AuthCloudApiError> errorConsumer) {
        dispatchInternal(177573, jsonPayload, successConsumer, errorConsumer);
    }

    private void parseUrlPayload(String urlPayload, Consumer<OutOfBandPayload> successConsumer, Consumer<AuthCloudApiError> errorConsumer) {
        dispatchInternal(112552, urlPayload, successConsumer, errorConsumer);
    }

    public void handleCachedPayload(String payloadId, Consumer<OutOfBandPayload> successConsumer, Consumer<AuthCloudApiError> errorConsumer) {
        dispatchInternal(215087, payloadId, successConsumer, errorConsumer);
    }

    public static void reportError(Consumer errorConsumer, OutOfBandPayloadError error) {
        dispatchStatic(165069, errorConsumer, error);
    }

    private String fetchPayload(String payloadUrl) throws IOException {
        return (String) this.dispatchInternal(217596, payloadUrl);
    }

    private static String describeException(Exception exception) {
        return (String) dispatchStatic(35020, exception);
    }

    private static void forwardError(Consumer errorConsumer, OutOfBandPayloadError error) {
        dispatchStatic(245106, errorConsumer, error);
    }

    public static Object dispatchStatic(int $op, Object... args) {
        switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Calls forwardError, which dispatches again with its own opcode.
            case 3:
                forwardError((Consumer) args[0], (OutOfBandPayloadError) args[1]);
                return null;
            case 6:
                Exception exception = (Exception) args[0];
                // Returns a decoded prefix joined with the exception's toString, used as the tail
                // of log messages.
                return LiteralDecoder.decode("", (short) (CipherSeed.key() ^ 0x656b),
                        (short) (CipherSeed.key() ^ 0x6406)) + exception;
            case 8:
                ((Consumer) args[0]).accept(AuthCloudApiErrorMapper.fromPayloadError((OutOfBandPayloadError) args[1]));
                return null;
        }
        return null;
    }

    private Object dispatchInternal(int $op, Object... args) {
        try {
            switch ($op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    String uri = (String) args[0];
                    Consumer successConsumer = (Consumer) args[1];
                    Consumer errorConsumer = (Consumer) args[2];
                    String body;
                    // Any exception from fetchPayload, including a missing or undecodable query
                    // parameter reported as IOException, is logged with the URI and sent to
                    // errorConsumer as a MalformedResponseError. The success consumer is not
                    // called on that path, and only a fetched body reaches parseUrlPayload.
                    try {
                        body = fetchPayload(uri);
                    } catch (Exception exception) {
                        String logMessage = MessageDecoder.decode("", (short) (CipherSeed.key() ^ 0x4a24),
                                (short) (CipherSeed.key() ^ 0x7338)) + uri + describeException(exception);
                        Logger.logThrowable(OutOfBandPayloadProcessor.LOG_TAG, exception, logMessage);
                        errorConsumer.accept(MalformedResponseError.create(logMessage, exception));
                        return null;
                    }
                    parseUrlPayload(body, successConsumer, errorConsumer);
                    return null;
                }
                case 9: {
                    String uri = (String) args[0];
                    String errorPrefix = PhraseDecoder.decode("", (short) (CipherSeed.key() ^ 0x6789),
                            (short) (CipherSeed.key() ^ 0x489f));
                    // HttpUrl.get throws IllegalArgumentException for a string that is not an http
                    // or https URL. It is not caught in this case and leaves through the outer
                    // catch.
                    HttpUrl httpUrl = HttpUrl.get(uri);
                    // Builds the query parameter name, at most 21 code points, shifting each by
                    // its position times $k2, XORed with $k1.
                    short $k1 = (short) (MaskSeed.key() ^ 0x3d24);
                    short $k2 = (short) (MaskSeed.key() ^ 0x1874);
                    int[] codePoints = new int[21];
                    CharStream stream = new CharStream("");
                    int pos = 0;
                    while (stream.hasNext()) {
                        int code = stream.nextCode();
                        CharCodec codec = CharCodec.forCode(code);
                        codePoints[pos] = codec.decodeChar((pos * $k2 ^ $k1) + codec.encodeChar(code));
                        pos += 1;
                    }
                    String paramName = new String(codePoints, 0, pos);
                    String qParam = httpUrl.queryParameter(paramName);
                    // A URL without the parameter becomes an IOException carrying the whole URI.
                    if (qParam == null) {
                        throw new IOException(LabelDecoder.decode("", (short) (ShiftSeed.key() ^ 0xffff95d4)) + uri);
                    }
                    // Bytes that decode become UTF-8 text. If decode returns null or throws a
                    // RuntimeException, the result is an IOException holding errorPrefix and the
                    // raw value, and the RuntimeException is kept as its cause.
                    try {
                        byte[] decoded = service.decode(qParam);
                        if (decoded == null) {
                            throw new IOException(errorPrefix + qParam);
                        }
                        return new String(decoded, StandardCharsets.UTF_8);
                    } catch (RuntimeException e) {
                        throw new IOException(errorPrefix + qParam, e);
                    }
                }
                case 2: {
                    String uri = (String) args[0];
                    Consumer successConsumer = (Consumer) args[1];
                    Consumer errorConsumer = (Consumer) args[2];
                    try {
                        // A stored AdapterFactory for this URI means processing continues with its
                        // session description as the payload id.
                        AdapterFactory existingId = cache.readOne(uri, AdapterFactory.class);
                        if (existingId != null) {
                            handleCachedPayload(existingId.getSession().describe(), successConsumer, errorConsumer);
                            return null;
                        }
                        // With no stored entry, builds a message from a decoded prefix, the URI
                        // and a decoded suffix, logs it at info level and reports it with no
                        // cause. The prefix is at most 21 code points, each shifted by cipherKey
                        // XORed with its position.
                        StringBuilder logPrefix = new StringBuilder();
                        short cipherKey = (short) (MaskSeed.key() ^ 0x5e8);
                        int[] resultChars = new int[21];
                        CharStream stream = new CharStream("");
                        int pos = 0;
                        while (stream.hasNext()) {
                            int code = stream.nextCode();
                            CharCodec cipher = CharCodec.forCode(code);
                            resultChars[pos] = cipher.decodeChar(cipher.encodeChar(code) - (cipherKey ^ pos));
                            pos += 1;
                        }
                        String decryptedPrefix = new String(resultChars, 0, pos);
                        String logSuffix = TokenDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0x5474));
                        String logMessage = logPrefix.append(decryptedPrefix).append(uri).append(logSuffix).toString();
                        Logger.info(LOG_TAG, logMessage);
                        errorConsumer.accept(MalformedResponseError.create(logMessage, null));
                        return null;
                    } catch (Exception exception) {
                        String logMessage = TextDecoder.decode("", (short) (OffsetSeed.key() ^ 0x20f6)) + uri
                                + describeException(exception);
                        Logger.logThrowable(LOG_TAG, exception, logMessage);
                        errorConsumer.accept(MalformedResponseError.create(logMessage, exception));
                        return null;
                    }
                }
                case 7: {
                    String jsonPayload = (String) args[0];
                    Consumer successConsumer = (Consumer) args[1];
                    Consumer errorConsumer = (Consumer) args[2];
                    // Decoding errors reach errorConsumer wrapped in OutOfBandPayloadConsumer,
                    // while successConsumer is passed as it is. execute starts the decode of the
                    // payload text as given.
                    decodeProvider.get()
                            .json(jsonPayload)
                            .onError(new OutOfBandPayloadConsumer(errorConsumer))
                            .onSuccess(successConsumer)
                            .execute();
                    return null;
                }
                default:
                    return null; // unknown opcode
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object dispatch(int explain, Object... conditions) {
        return dispatchInternal(explain, conditions);
    }

    /**
     * The unchecked cast to the type variable lets a checked Throwable leave a method without a
     * throws clause for it. The method never returns; its RuntimeException return type only lets
     * callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
