/*
 * Logs HTTP traffic as an OkHttp interceptor. When enabled, it formats the outgoing request into
 * one text (request line, headers, body if printable) for the sink, then proceeds down the chain
 * while timing the call. It then formats the response (status, method, URL, elapsed milliseconds,
 * headers, body) for the sink as well. Every helper forwards to one of two dispatchers, which pick
 * a case from an int id and unpack their Object arguments by position. The request and response
 * formatters pass one StringBuilder from helper to helper, so the order of the calls is the order
 * of the text.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

/**
 * One instance exists per mobile-authentication-client scope. The logger, sink and enabled flag
 * are fixed at construction and shared by every intercepted call.
 */
@MobileAuthenticationClientScoped
public class ClientConfig implements Interceptor {
    /**
     * Ends every header line and body block written into the builders.
     */
    private static final char NEWLINE = '\n';
    static final ShortPair2 FACET_TYPE = ShortPair2.of((short) 1, (short) 0);
    /**
     * PREFIX, SUFFIX and SEPARATOR are filled once in the static initializer below, and are final
     * after class loading.
     */
    private static final String PREFIX;
    private static final String SUFFIX;
    private static final String SEPARATOR;
    /**
     * Used as the body charset whenever a body declares no charset of its own.
     */
    private static final Charset UTF8;
    /**
     * Only its normalize method is used, on printable body text before that text is appended.
     */
    private final ConfigReader logger;
    /**
     * Receives one whole formatted text per request, per response and per failed call.
     */
    private final Consumer<String> sink;
    /**
     * When false, interception passes each request straight to the chain and formats nothing.
     */
    private final boolean enabled;

    static {
        // Each of the three texts is built one code point at a time. A CharCodec is chosen for
        // each code point and its encoded value is shifted by keys taken from a seed generator.
        // The int arrays only bound the length, and each String keeps just the first idx entries
        // that were filled.
        short base = (short) (SeedGenerator3.getSeed() ^ 0x2F5E);
        short step = (short) (SeedGenerator3.getSeed() ^ 0x57C1);
        int[] prefixChars = new int[7];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            prefixChars[idx] = codec.decodeChar(codec.encodeChar(cp)
                    - (KeyTable.values[idx % KeyTable.values.length] ^ idx * step + base));
            idx++;
        }
        PREFIX = new String(prefixChars, 0, idx);
        short first = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFCCB5);
        short second = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFFD56);
        int[] suffixChars = new int[8];
        CharCursor suffixCursor = new CharCursor("");
        int suffixIdx = 0;
        while (suffixCursor.hasNext()) {
            int cp = suffixCursor.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            suffixChars[suffixIdx] = codec.decodeChar(first + suffixIdx + codec.encodeChar(cp) + second);
            suffixIdx++;
        }
        SUFFIX = new String(suffixChars, 0, suffixIdx);
        short mask = (short) (SeedGenerator2.getIntValue() ^ 0x1B61);
        short factor = (short) (SeedGenerator2.getIntValue() ^ 0x5D70);
        int[] separatorChars = new int[11];
        CharCursor separatorCursor = new CharCursor("");
        int separatorIdx = 0;
        while (separatorCursor.hasNext()) {
            int cp = separatorCursor.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            separatorChars[separatorIdx] = codec.decodeChar((separatorIdx * factor ^ mask) + codec.encodeChar(cp));
            separatorIdx++;
        }
        SEPARATOR = new String(separatorChars, 0, separatorIdx);
        UTF8 = StandardCharsets.UTF_8;
    }

    /**
     * The injected path uses a LogConsumer sink and reads Logger.isDebugEnabled once. Because
     * enabled is final, a later change of the debug level does not affect an instance that already
     * exists.
     */
    @Inject
    public ClientConfig(ConfigReader logger) {
        this(logger, new LogConsumer(), Logger.isDebugEnabled());
    }

    /**
     * Lets code in the package supply the sink and the enabled flag directly instead of the
     * defaults.
     */
    ClientConfig(ConfigReader logger, Consumer<String> sink, boolean enabled) {
        this.logger = logger;
        this.sink = sink;
        this.enabled = enabled;
    }

    /**
     * Hands the chain to the instance dispatcher and casts its result to Response. IOException
     * from the chain reaches OkHttp unchanged through sneakyThrow.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return (Response)dispatchInstance(8723, chain);
    }

    /**
     * Its caller passes the result to the sink before the request proceeds, so the request is
     * logged even if the call later fails.
     */
    private String formatRequest(Chain chain, Request request) throws IOException {
        return (String)dispatchInstance(35025, chain, request);
    }

    /**
     * Appends to the builder shared by the request formatter, after the request line and the
     * headers.
     */
    private void appendBody(StringBuilder stringBuilder, Request originalUnmodifiableRequest, RequestBody originalRequestBody) throws IOException {
        dispatchInstance(165073, stringBuilder, originalUnmodifiableRequest, originalRequestBody);
    }

    private static void appendRequestHeaders(StringBuilder stringBuilder, Headers headers, RequestBody requestBody) throws IOException {
        dispatchStatic(10010, stringBuilder, headers, requestBody);
    }

    /**
     * Static because it needs only the chain's connection and the request, not instance state.
     */
    private static String formatRequestLine(Chain chain, Request request, RequestBody requestBody) throws IOException {
        return (String)dispatchStatic(112557, chain, request, requestBody);
    }

    /**
     * timeMs is the elapsed time that the caller measured around chain.proceed, truncated to whole
     * milliseconds.
     */
    private String formatResponse(Response response, String method, long timeMs) throws IOException {
        return (String)dispatchInstance(62538, response, method, timeMs);
    }

    /**
     * contentLength is the body's declared length, or -1 when the length is unknown.
     */
    private void appendResponseBody(StringBuilder stringBuilder, ResponseBody responseBody, long contentLength) throws IOException {
        dispatchInstance(187583, stringBuilder, responseBody, contentLength);
    }

    /**
     * The request and response body writers call this to decide whether a body is replaced by a
     * label instead of being read.
     */
    private static boolean hasEncodedBody(Headers headers) {
        return (Boolean)dispatchStatic(152571, headers);
    }

    private void appendHeaders(StringBuilder stringBuilder, Headers headers) {
        dispatchInstance(247608, stringBuilder, headers);
    }

    /**
     * Callers use the answer to choose between writing the body text and writing only its byte
     * count.
     */
    private static boolean isPrintable(Buffer buffer) {
        return (Boolean)dispatchStatic(100054, buffer);
    }

    /**
     * Callers pass the charset taken from the body's content type, or UTF-8 when there is none.
     */
    private void appendBuffer(StringBuilder stringBuilder, Buffer buffer, Charset charset) {
        dispatchInstance(242602, stringBuilder, buffer, charset);
    }

    public static void logMessage(String message) {
        dispatchStatic(217588, message);
    }

    private static void logLine(String line) {
        dispatchStatic(242612, line);
    }

    /**
     * Runs the static helpers. Any Throwable from a case, checked or not, leaves through
     * sneakyThrow as the same object. An id whose remainder matches no case returns null.
     */
    public static Object dispatchStatic(int id, Object... args) {
        try {
            // The operation is chosen from the id modulo a seed-derived divisor.
            int selector = id % (0xED2504F1 ^ (SeedGenerator3.getSeed()));
            switch (selector) {
                case 1: {
                    logLine((String)args[0]);
                    return null;
                }
                // Writes request headers one per line, special-casing two header names that are
                // matched without regard to case. For a match on the first name, the text comes
                // from the body's content type. For a match on the second, it comes from the
                // body's content length. Every other header is written as name, separator, value.
                case 6: {
                    StringBuilder sb = (StringBuilder)args[0];
                    Headers headers = (Headers)args[1];
                    RequestBody requestBody = (RequestBody)args[2];
                    int size = headers.size();
                    for (int i = 0; i < size; i = i + 1) {
                        String name = headers.name(i);
                        // A fresh key is drawn for every header, so the name being compared is
                        // rebuilt on each pass of the loop.
                        short key = (short)(MersenneRandom.nextInt() ^ 0xFFFFB43C);
                        int[] nameChars = new int[12];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int cp = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            nameChars[idx] = codec.decodeChar((key ^ idx) + codec.encodeChar(cp));
                            idx = idx + 1;
                        }
                        // equalsIgnoreCase is used because HTTP header names are case-insensitive.
                        if (new String(nameChars, 0, idx).equalsIgnoreCase(name)) {
                            if (requestBody == null || requestBody.contentType() == null) {
                                // continue also skips the newline at the end of the loop, so a
                                // header dropped here leaves no empty line.
                                continue;
                            }
                            short c2 = (short)(StateMixer.getSeedHash() ^ 0x3F5);
                            short c3 = (short)(StateMixer.getSeedHash() ^ 0x14FA);
                            int[] labelChars = new int[14];
                            CharCursor labelCursor = new CharCursor("");
                            int labelIdx = 0;
                            while (labelCursor.hasNext()) {
                                int cp = labelCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(cp);
                                labelChars[labelIdx] = codec.decodeChar(codec.encodeChar(cp) - (labelIdx * c3 ^ c2));
                                labelIdx = labelIdx + 1;
                            }
                            sb.append(new String(labelChars, 0, labelIdx));
                            sb.append(requestBody.contentType());
                        } else if (HookLauncher.decodeString("",
                                (short)(RandomSource.nextInt2() ^ 0x685C)).equalsIgnoreCase(name)) {
                            // OkHttp reports -1 for an unknown length, and such a header is
                            // dropped rather than written as -1.
                            if (requestBody == null || requestBody.contentLength() == -1L) {
                                continue;
                            }
                            sb.append(StringDecoderLiteral.decodeString("",
                                    (short)(StateMixer.getSeedHash() ^ 0x6F2C)));
                            sb.append(requestBody.contentLength());
                        } else {
                            sb.append(name);
                            sb.append(ReflectionChecks.decodeString("", (short)(EntropySource.randomInt() ^ 0x7A85)));
                            sb.append(headers.value(i));
                        }

                        sb.append(NEWLINE);
                    }
                    return null;
                }
                // Returns true only when the header named by the built text is present and its
                // value differs, ignoring case, from the second built text. When the header is
                // absent, Headers.get gives null and the result is false.
                case 10: {
                    Headers hdr = (Headers)args[0];
                    short cj = (short)(MersenneRandom.nextInt() ^ 0xFFFFA05C);
                    short ck = (short)(MersenneRandom.nextInt() ^ 0xFFFFBD0F);
                    int[] headerNameChars = new int[16];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(cp);
                        headerNameChars[idx] = codec.decodeChar(cj + idx + codec.encodeChar(cp) + ck);
                        idx = idx + 1;
                    }
                    String encodingValue = hdr.get(new String(headerNameChars, 0, idx));
                    if (encodingValue != null) {
                        short bp = (short)(RandomSource.nextInt2() ^ 0x62B7);
                        short bs = (short)(RandomSource.nextInt2() ^ 0x2DE1);
                        int[] expectedChars = new int[8];
                        CharCursor expectedCursor = new CharCursor("");
                        int expectedIdx = 0;
                        while (expectedCursor.hasNext()) {
                            int cp = expectedCursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            expectedChars[expectedIdx] = codec.decodeChar((expectedIdx * bs ^ bp) + codec.encodeChar(cp));
                            expectedIdx = expectedIdx + 1;
                        }
                        if (!new String(expectedChars, 0, expectedIdx).equalsIgnoreCase(encodingValue)) {
                            return true;
                        }
                    }

                    return false;
                }
                // Builds the request line: a start text, then the method, URL and protocol
                // separated by spaces. For example, a POST whose body is 12 bytes long gets the
                // length text, then 12, then a closing text. A request without a body gets nothing
                // after the protocol. A body of unknown length shows -1.
                case 12: {
                    Chain chain = (Chain)args[0];
                    Request request = (Request)args[1];
                    RequestBody requestBody = (RequestBody)args[2];
                    boolean checkResult = requestBody != null;
                    Connection connection = chain.connection();
                    // The chain has no connection in application interceptors, so HTTP/1.1 is
                    // assumed there.
                    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
                    StringBuilder builder = new StringBuilder();
                    short columnId = (short)(SeedGenerator3.getSeed() ^ 0x24DD);
                    int[] lineStartChars = new int[4];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(cp);
                        lineStartChars[idx] = codec.decodeChar((columnId ^ idx) + codec.encodeChar(cp));
                        idx = idx + 1;
                    }
                    String requestLine = builder.append(new String(lineStartChars, 0, idx))
                            .append(request.method())
                            .append(' ')
                            .append(request.url())
                            .append(' ')
                            .append(protocol)
                            .toString();
                    return requestLine + (checkResult ?
                            CipherHelper.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x211B),
                                    (short)(StateMixer.getSeedHash() ^ 0x7C04)) + requestBody.contentLength()
                                    + HookLauncher.decodeString("", (short)(EntropySource.randomInt() ^ 0x7AFA)) : "");
                }
                // Guesses whether a buffer holds text by inspecting at most its first 64 bytes and
                // 16 code points. For a 200-byte buffer, only bytes 0 to 63 are copied, so the
                // original buffer keeps all of its bytes.
                case 14: {
                    Buffer buffer = (Buffer)args[0];

                    try (Buffer prefix = new Buffer()) {
                        long size = buffer.size();
                        long byteCount = size < 64L ? size : 64L;
                        buffer.copyTo(prefix, 0L, byteCount);

                        for (int i = 0; i < 16 && !prefix.exhausted(); i = i + 1) {
                            int codePoint = prefix.readUtf8CodePoint();
                            // A tab or newline passes because it is whitespace, while a NUL or
                            // other control code makes the whole buffer count as binary.
                            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                                return false;
                            }
                        }

                        return true;
                    } catch (EOFException e) {
                        return false;
                    }
                }
                // Sends one message to Logger.debug with a fixed format text and no extra
                // arguments.
                case 15: {
                    String message = (String)args[0];
                    short af = (short)(ConstantsA.getValue() ^ 0x30D7);
                    String format = ServiceProbe.decodeString("", af);
                    Logger.debug(format, message, new Object[0]);
                    return null;
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's check
            // that the catch block ends abruptly.
            throw sneakyThrow(t);
        }
    }

    /**
     * Public entry to the instance dispatcher with the same ids and argument layout.
     */
    public Object dispatch(int id, Object... args) {
        return dispatchInstance(id, args);
    }

    /**
     * Holds the instance-level cases that need logger, sink or enabled. It uses the same
     * id-to-case rule and exception handling as the static dispatcher.
     */
    private Object dispatchInstance(int id, Object... args) {
        try {
            int selector = id % (0xED2504F1 ^ (SeedGenerator3.getSeed()));
            switch (selector) {
                case 5: {
                    StringBuilder sb = (StringBuilder)args[0];
                    Buffer buffer = (Buffer)args[1];
                    Charset charset = (Charset)args[2];
                    // Reads from a clone, so the original buffer keeps its bytes for whoever
                    // consumes the body after logging.
                    String bodyStr = buffer.clone().readString(charset);

                    try {
                        // normalize may reject the text with IllegalArgumentException. In that
                        // case nothing from this attempt reaches the builder, because append runs
                        // only after normalize returns.
                        sb = sb.append(logger.normalize(bodyStr));
                        sb.append(NEWLINE);
                        return null;
                    } catch (IllegalArgumentException e) {
                        // Falls back to the raw text below.
                    }
                    sb.append(bodyStr).append(NEWLINE);
                    return null;
                }
                // Appends the request body section, which always ends with a trailer text and a
                // newline. A missing body gives only the method. An encoded body gives the method
                // and a marker text. Otherwise the body is written into a local buffer, and
                // printable content is logged as text while binary content gets only its length.
                case 7: {
                    StringBuilder sb = (StringBuilder)args[0];
                    Request request = (Request)args[1];
                    RequestBody body = (RequestBody)args[2];
                    String bodyPrefix = DecodingHelper.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x141E));
                    String trailer;
                    if (body == null) {
                        sb.append(bodyPrefix);
                        trailer = request.method();
                    } else if (hasEncodedBody(request.headers())) {
                        sb.append(bodyPrefix);
                        sb.append(request.method());
                        trailer = ReflectionUtils.transformText("", (short)(ConstantsA.getValue() ^ 0x2A95));
                    } else {
                        Buffer buffer = new Buffer();
                        // writeTo serializes the body into a separate buffer for logging; the
                        // request object itself is not changed.
                        body.writeTo(buffer);
                        Charset charset = UTF8;
                        MediaType contentType = body.contentType();
                        if (contentType != null) {
                            // For example, a content type of text/plain with charset ISO-8859-1
                            // selects ISO-8859-1, while application/json with no charset keeps
                            // UTF-8.
                            charset = contentType.charset(charset);
                        }

                        sb.append(NEWLINE);
                        if (isPrintable(buffer)) {
                            appendBuffer(sb, buffer, charset);
                            sb.append(bodyPrefix);
                            sb.append(request.method());
                            short jw = (short)(StateMixer.getSeedHash() ^ 0x7748);
                            short kw = (short)(StateMixer.getSeedHash() ^ 0x4268);
                            int[] separatorChars = new int[2];
                            CharCursor cursor = new CharCursor("");
                            int idx = 0;
                            while (cursor.hasNext()) {
                                int cp = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(cp);
                                separatorChars[idx] = codec.decodeChar(codec.encodeChar(cp) - (jw + idx) - kw);
                                idx = idx + 1;
                            }
                            sb.append(new String(separatorChars, 0, idx));
                            sb.append(body.contentLength());
                            trailer = CipherHelper2.decodeText("", (short)(RandomSource.nextInt2() ^ 0x76E1));
                        } else {
                            sb.append(bodyPrefix);
                            sb.append(request.method());
                            sb.append(StringDecryptor.decodeWithKey("", (short)(StateMixer.getSeedHash() ^ 0x390F)));
                            sb.append(body.contentLength());
                            trailer = StringDecryptor.decodeWithShift("", (short)(ConstantsA.getValue() ^ 0x6DB0));
                        }
                    }

                    sb.append(trailer).append(NEWLINE);
                    return null;
                }
                // Appends the response body section. Binary content is summarized by its buffered
                // byte count. Printable content is written as text, except when the declared
                // length is exactly 0.
                case 8: {
                    StringBuilder sb = (StringBuilder)args[0];
                    ResponseBody responseBody = (ResponseBody)args[1];
                    long contentLength = (Long)args[2];
                    BufferedSource source = responseBody.source();
                    // Asks the source to buffer the whole body. getBuffer returns that same
                    // buffer, so the bytes stay there for the caller that reads the body
                    // afterwards.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    String trailer;
                    if (!isPrintable(buffer)) {
                        sb.append("");
                        sb.append(NEWLINE);
                        sb.append(StringDecryptor.decodeWithOffsets("",
                                (short)(SeedGenerator2.getIntValue() ^ 0x7EFF), (short)(SeedGenerator2.getIntValue() ^ 0x5A66)));
                        // buffer.size() counts the bytes actually buffered, so this can differ
                        // from the declared length, for example when the declared length is -1.
                        sb.append(buffer.size());
                        short key = (short)(EntropySource.randomInt() ^ 0x169E);
                        int[] trailerChars = new int[19];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int cp = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            int encoded = codec.encodeChar(cp);
                            trailerChars[idx] = codec.decodeChar((KeyTable.values[idx % KeyTable.values.length] ^ key + key + idx) + encoded);
                            idx = idx + 1;
                        }
                        trailer = new String(trailerChars, 0, idx);
                    } else {
                        // A declared length of -1 still prints the body; only a declared 0 skips
                        // it.
                        if (contentLength != 0L) {
                            sb.append("");
                            sb.append(NEWLINE);
                            appendBuffer(sb, buffer, charset);
                        }
                        sb.append(DualKeyDecoder.decode("", (short)(SeedGenerator3.getSeed() ^ 0xAD),
                                (short)(SeedGenerator3.getSeed() ^ 0x1F0)));
                        sb.append(buffer.size());
                        trailer = OffsetDecoder.decode("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFF9DBE),
                                (short)(SeedGenerator.getSeedInt() ^ 0xFFFFEBBB));
                    }

                    sb.append(trailer).append(NEWLINE);
                    return null;
                }
                // Writes every header as name, separator and value on its own line, without the
                // special cases used for request headers.
                case 9: {
                    StringBuilder sb = (StringBuilder)args[0];
                    Headers headers = (Headers)args[1];
                    int size = headers.size();
                    for (int i = 0; i < size; i = i + 1) {
                        sb.append(headers.name(i));
                        short base = (short)(EntropySource.randomInt() ^ 0x23C1);
                        short step = (short)(EntropySource.randomInt() ^ 0x7246);
                        int[] separatorChars = new int[2];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int cp = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            separatorChars[idx] = codec.decodeChar(codec.encodeChar(cp)
                                    - (KeyTable.values[idx % KeyTable.values.length] ^ idx * step + base));
                            idx = idx + 1;
                        }
                        sb.append(new String(separatorChars, 0, idx));
                        sb.append(headers.value(i));
                        sb.append(NEWLINE);
                    }
                    return null;
                }
                // Builds the whole request text in a fixed order: newline, request line, newline,
                // headers, body. Each helper appends to the same builder, so changing the order of
                // these calls reorders the log text.
                case 11: {
                    Chain chain = (Chain)args[0];
                    Request request = (Request)args[1];
                    StringBuilder sb = new StringBuilder();
                    sb.append(NEWLINE);
                    RequestBody requestBody = request.body();
                    sb.append(formatRequestLine(chain, request, requestBody));
                    sb.append(NEWLINE);
                    appendRequestHeaders(sb, request.headers(), requestBody);
                    appendBody(sb, request, requestBody);
                    return sb.toString();
                }
                // Builds the whole response text: status code, message, method, URL, elapsed time,
                // body length, headers and then the body section or a label. A missing body or an
                // unknown length both lead to the fixed unknown-length text.
                case 13: {
                    Response resp = (Response)args[0];
                    String method = (String)args[1];
                    long timeMs = (Long)args[2];
                    ResponseBody responseBody = resp.body();
                    long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
                    String body;
                    // For example, a length of 512 becomes "512" followed by a unit text.
                    if (contentLength != -1L) {
                        body = contentLength + StringDecoderLiteral.decodeString("", (short)(RandomSource.nextInt2() ^ 0x7319));
                    } else {
                        short key = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFDCAF);
                        int[] unknownLengthChars = new int[14];
                        CharCursor cursor = new CharCursor("");
                        int idx = 0;
                        while (cursor.hasNext()) {
                            int cp = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            unknownLengthChars[idx] = codec.decodeChar(key + key + key + idx + codec.encodeChar(cp));
                            idx = idx + 1;
                        }
                        body = new String(unknownLengthChars, 0, idx);
                    }

                    StringBuilder sb = new StringBuilder();
                    sb.append(DecodingHelper.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFFBDB5)));
                    sb.append(resp.code());
                    sb.append(' ');
                    sb.append(resp.message());
                    sb.append(' ');
                    sb.append(method);
                    sb.append(' ');
                    sb.append(resp.request().url());
                    sb.append(ReflectionUtils.transformText("", (short)(RandomSource.nextInt2() ^ 0xA04)));
                    sb.append(timeMs);
                    sb.append(StringTools.decodeString(
                            "",
                            (short)(SeedGenerator2.getIntValue() ^ 0x6E7B),
                            (short)(SeedGenerator2.getIntValue() ^ 0x69FF)
                    ));
                    sb.append(CipherHelper2.decodeText("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFFEA15)));
                    sb.append(body);
                    sb.append(StringDecryptor.decodeWithKey("", (short)(MersenneRandom.nextInt() ^ 0xFFFF8667)));
                    sb.append("");
                    appendHeaders(sb, resp.headers());
                    String respLabel;
                    // promisesBody is false for responses that carry no body, such as a 204. Those
                    // get an end label instead of a body section.
                    if (HttpHeaders.promisesBody(resp) && responseBody != null) {
                        // An encoded body is never read. Only a label line is written for it, so
                        // the body bytes stay untouched.
                        if (!hasEncodedBody(resp.headers())) {
                            appendResponseBody(sb, responseBody, contentLength);
                        } else {
                            short tmr8 = (short)(StateMixer.getSeedHash() ^ 0x2F8C);
                            int[] labelChars = new int[35];
                            CharCursor cursor = new CharCursor("");
                            int idx = 0;
                            while (cursor.hasNext()) {
                                int cp = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(cp);
                                labelChars[idx] = codec.decodeChar(codec.encodeChar(cp) - (tmr8 + tmr8 + idx));
                                idx = idx + 1;
                            }
                            respLabel = new String(labelChars, 0, idx);
                            sb.append(respLabel);
                            sb.append(NEWLINE);
                        }
                    } else {
                        respLabel = StringDecryptor.decodeWithOffsets("", (short)(SeedGenerator3.getSeed() ^ 0x3BA7),
                                (short)(SeedGenerator3.getSeed() ^ 0xB2F));
                        sb.append(respLabel);
                        sb.append(NEWLINE);
                    }

                    return sb.toString();
                }
                // Wraps the call: it logs the request, proceeds, then logs the response with its
                // elapsed time.
                case 1220: {
                    Chain chain = (Chain)args[0];
                    Request request = chain.request();
                    if (!enabled) {
                        // The disabled path returns before formatRequest runs, so bodies are
                        // neither buffered nor converted to text.
                        return chain.proceed(request);
                    }
                    sink.accept(formatRequest(chain, request));
                    // nanoTime is monotonic, so wall-clock changes during the call cannot distort
                    // the elapsed time.
                    long startNs = System.nanoTime();
                    Response response;
                    try {
                        response = chain.proceed(request);
                    } catch (Exception e) {
                        sink.accept(DualKeyDecoder.decode("",
                                (short)(StateMixer.getSeedHash() ^ 0x6EAE), (short)(StateMixer.getSeedHash() ^ 0x1366)) + e);
                        Logger.error(OffsetDecoder.decode("", (short)(SeedGenerator3.getSeed() ^ 0xCD2),
                                (short)(SeedGenerator3.getSeed() ^ 0x4789)), e, new Object[0]);
                        // The exception is logged to the sink and to Logger.error first, then
                        // rethrown unchanged, so the caller still sees the failure.
                        throw e;
                    }
                    // toMillis truncates, so for example 1,500,000 ns is logged as 1 ms.
                    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
                    sink.accept(formatResponse(response, request.method(), tookMs));
                    // The same Response object is returned. Body bytes buffered while logging
                    // remain in its source and can still be read.
                    return response;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call sites, so the compiler does not require a
     * checked exception to be declared. At run time the cast checks nothing, and t is thrown
     * exactly as it was received.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
