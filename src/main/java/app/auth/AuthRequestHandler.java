/*
 * Sends an authentication POST and turns the HTTP reply into cookies or an error for a
 * CookieCallback. Case 11 of dispatch stores the RetryOperation in session and posts the endpoint
 * to baseUri through HttpSession, with this handler as the DownloadCallback. Replies re-enter
 * through onResponseReceived, onResponseRetry and onFailure. Each handled reply ends in one of
 * three ways: an IOException goes to listener.onError, a new send or a ResetTask runs through
 * session, or cookies from the reply headers go to listener.onCookies. The named methods are thin
 * wrappers that pass a fixed index to dispatch or dispatchStatic, and the remainder against a
 * run-time seed picks the operation.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.Cookie;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

class AuthRequestHandler implements DownloadCallback {
    /**
     * Used in two ways: the authentication request path is appended to it for the POST URL, and it
     * is the fallback cookie URI when a cookie header's domain and path cannot be resolved.
     */
    private final URI baseUri;
    /**
     * Formats the POST body and parses reply bodies into AuthPayload.
     */
    private final ConfigReader jsonMapper;
    /**
     * Applied only when a reply's status starts a new send; the first send applies whatever
     * headers its caller passes.
     */
    private final RequestHeaders requestHeaders;
    /**
     * Wrapped in a JsonValue and formatted as the entire request body.
     */
    private final String endpoint;
    /**
     * Overwritten on every send. Case 2401 dereferences it to send again or to run a ResetTask, so
     * a send must set it before any reply is handled.
     */
    private RetryOperation session;
    /**
     * Executes requests with this handler as callback, and supplies its stored cookies when a
     * reply carries no cookie header.
     */
    private final HttpSession cookieStore;
    private final Configuration configuration;
    /**
     * Receives the outcome: cookies through onCookies or an IOException through onError. A new
     * send makes no listener call of its own.
     */
    private final CookieCallback listener;

    public static void execute(AuthRequestHandler authRequestHandler) {
        AuthRequestHandler.dispatchStatic(245099, authRequestHandler);
    }

    AuthRequestHandler(String endpoint, URI baseUri, RequestHeaders requestHeaders, CookieCallback cookieCallback, HttpSession httpSession, Configuration configuration, ConfigReader configReader) {
        this.endpoint = endpoint;
        this.baseUri = baseUri;
        this.listener = cookieCallback;
        this.cookieStore = httpSession;
        this.requestHeaders = requestHeaders;
        this.configuration = configuration;
        this.jsonMapper = configReader;
    }

    private void proceedWithSession(RetryOperation retryOperation, RequestHeaders requestHeaders) {
        this.dispatch(97550, retryOperation, requestHeaders);
    }

    private void validateResponse(String body, int statusCode) throws IOException {
        this.dispatch(120053, body, statusCode);
    }

    private static List<Cookie> parseCookies(Headers headers, URI uri, HttpSession httpSession) {
        return (List)AuthRequestHandler.dispatchStatic(120054, headers, uri, httpSession);
    }

    /**
     * Forwards the handler, retry operation and headers; case 2 of dispatchStatic passes exactly
     * such a triple to proceedWithSession.
     */
    static void submitRequest(AuthRequestHandler authRequestHandler, RetryOperation retryOperation, RequestHeaders requestHeaders) {
        AuthRequestHandler.dispatchStatic(230094, authRequestHandler, retryOperation, requestHeaders);
    }

    @Override
    public void onResponseReceived(String body, int statusCode, Headers headers) {
        this.dispatch(237488, body, statusCode, headers);
    }

    @Override
    public void onResponseRetry(String body, int statusCode, Headers headers) {
        this.dispatch(47419, body, statusCode, headers);
    }

    private AuthPayload parseBody(String body) throws IOException {
        return (AuthPayload)this.dispatch(80039, body);
    }

    private static URI resolveUri(String header, URI uri) {
        return (URI)AuthRequestHandler.dispatchStatic(65034, header, uri);
    }

    private void startAuthentication() {
        this.dispatch(137565, new Object[0]);
    }

    private void processHeaders(Headers headers) {
        this.dispatch(222598, headers);
    }

    @Override
    public void onFailure(IOException exception) {
        this.dispatch(210040, exception);
    }

    // Routes the encoded call index to the matching instance operation.
    private Object dispatch(int n, Object ... args) {
        // Every throwable from a case, checked or not, is rethrown as is through rethrowUnchecked,
        // so an IOException can leave this method without a throws clause.
        try {
            // Indices with the same remainder reach the same case; a remainder with no case
            // returns null.
            switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 5: {
                    // Validates the reply status and body. It returns null when both checks pass
                    // and throws IOException otherwise.
                    String body = (String)args[0];
                    int statusCode = (Integer)args[1];
                    // Only exactly 200 passes, so 204 or 302 also fail. The thrown message ends
                    // with that code, for example with 302.
                    if (statusCode != 200) {
                        StringBuilder builder = new StringBuilder();
                        short first = (short)(KeyProviderC.getSeedInt() ^ 0xFFFFB7E9);
                        short second = (short)(KeyProviderC.getSeedInt() ^ 0xFFFFDDA7);
                        int[] chars = new int[45];
                        EncodedStringReader reader = new EncodedStringReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            CharCodec codec = CharCodec.of(code);
                            int offset = codec.toOffset(code);
                            // Each character is rebuilt from its CharCodec offset plus a key taken
                            // from KeyTable.key, cycling by position and mixed with the two
                            // seed-derived shorts; at most 45 characters fit.
                            chars[length] = codec.fromOffset((KeyTable.key[length % KeyTable.key.length] ^ first + first + length * second) + offset);
                            length++;
                        }
                        String message = builder.append(new String(chars, 0, length)).append(statusCode).toString();
                        Logger.info(MobileAuthRequestSender.getLogTag(), message);
                        // The same text is logged and also used as the exception message.
                        throw new IOException(message);
                    }
                    // A null body and an empty body fail alike, even with status 200.
                    if (StringUtils.isNullOrEmpty(body)) {
                        String tag = MobileAuthRequestSender.getLogTag();
                        Object[] logArgs = new Object[0];
                        short first = (short)(KeyProviderC.getSeedInt() ^ 0xFFFFFA3D);
                        short second = (short)(KeyProviderC.getSeedInt() ^ 0xFFFF807A);
                        int[] chars = new int[17];
                        EncodedStringReader reader = new EncodedStringReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            CharCodec codec = CharCodec.of(code);
                            chars[length] = codec.fromOffset(first + length + codec.toOffset(code) - second);
                            length++;
                        }
                        String message = new String(chars, 0, length);
                        Logger.info(tag, message, logArgs);
                        throw new IOException(message);
                    }
                    return null;
                }
                case 7: {
                    // Parses the body into AuthPayload and never returns null.
                    String body = (String)args[0];
                    String message = AuthRequestBuilder4.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xFFFFBB9E));
                    AuthPayload authPayload = null;
                    try {
                        authPayload = this.jsonMapper.readOne(body, AuthPayload.class);
                    }
                    catch (IOException exception) {
                        Object[] logArgs = new Object[]{exception};
                        Logger.info(MobileAuthRequestSender.getLogTag(), message, logArgs);
                    }
                    if (authPayload == null) {
                        Logger.info(MobileAuthRequestSender.getLogTag(), message);
                        throw new IOException(message);
                    }
                    return authPayload;
                }
                case 9: {
                    // Cookies come from the reply headers, with baseUri as the fallback URI.
                    List<Cookie> cookies = AuthRequestHandler.parseCookies((Headers)args[0], this.baseUri, this.cookieStore);
                    // An empty list is only logged; listener.onCookies is still called with it.
                    if (cookies.isEmpty()) {
                        String tag = MobileAuthRequestSender.getLogTag();
                        short seed = (short)(SeedGenerator3.getSeed() ^ 0x1C04);
                        int[] chars = new int[16];
                        EncodedStringReader reader = new EncodedStringReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            CharCodec codec = CharCodec.of(code);
                            chars[length] = codec.fromOffset(codec.toOffset(code) - (KeyTable.key[length % KeyTable.key.length] ^ seed + length));
                            length++;
                        }
                        Logger.debug(tag, new String(chars, 0, length));
                    } else {
                        Logger.debug(MobileAuthRequestSender.getLogTag(), CryptoHelper.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x4A12)) + cookies);
                    }
                    this.listener.onCookies(cookies);
                    return null;
                }
                case 10: {
                    // Logs a fixed message and reports it to the listener as an IOException; it
                    // reads no arguments.
                    String tag = MobileAuthRequestSender.getLogTag();
                    Object[] logArgs = new Object[0];
                    String message = TypeDecoder.decodeString("", (short)(MersenneRandom.nextInt() ^ 0xFFFFF18E));
                    Logger.info(tag, message, logArgs);
                    this.listener.onError(new IOException(message));
                    return null;
                }
                case 11: {
                    RetryOperation retryOperation = (RetryOperation)args[0];
                    RequestHeaders headers = (RequestHeaders)args[1];
                    // Stored before sending so that reply handling can send again or reset through
                    // the same operation.
                    this.session = retryOperation;
                    JsonValue jsonValue = JsonValue.of(this.endpoint);
                    // The whole body is the endpoint string as a JSON value, sent with the
                    // plain-text media type.
                    RequestBody body = RequestBody.create(this.jsonMapper.format(jsonValue), MediaTypes.PLAIN_TEXT);
                    // The headers argument is applied to the finished request, so a first send and
                    // a later send using the requestHeaders field may carry different headers.
                    Request request = RequestHeadersFactory.applyTo(new Request.Builder()
                            .url(UriTools.append(this.baseUri, this.configuration.authenticationRequestPath()).toString())
                            .post(body).build(), headers);
                    // This handler is the callback, so the reply comes back through
                    // onResponseReceived, onResponseRetry or onFailure.
                    this.cookieStore.sendRequest(request, this);
                    return null;
                }
                case 2394: {
                    // Reports the reply as an error whatever its status. The message joins an
                    // encoded prefix, the body, an encoded separator and the status code; it is
                    // logged and then sent to onError.
                    String body = (String)args[0];
                    int statusCode = (Integer)args[1];
                    Headers headers = (Headers)args[2];
                    StringBuilder builder = new StringBuilder();
                    short seed = (short)(KeyProviderB.getIntValue() ^ 0xD99);
                    int[] prefixChars = new int[46];
                    EncodedStringReader prefixReader = new EncodedStringReader("");
                    int prefixLength = 0;
                    while (prefixReader.hasNext()) {
                        int code = prefixReader.next();
                        CharCodec codec = CharCodec.of(code);
                        prefixChars[prefixLength] = codec.fromOffset(seed + prefixLength + codec.toOffset(code));
                        prefixLength++;
                    }
                    StringBuilder withBody = builder.append(new String(prefixChars, 0, prefixLength)).append(body);
                    short first = (short)(ConstantPool.nextInt2() ^ 0x5643);
                    short second = (short)(ConstantPool.nextInt2() ^ 0x36A5);
                    int[] separatorChars = new int[13];
                    EncodedStringReader separatorReader = new EncodedStringReader("");
                    int separatorLength = 0;
                    while (separatorReader.hasNext()) {
                        int code = separatorReader.next();
                        CharCodec codec = CharCodec.of(code);
                        separatorChars[separatorLength] = codec.fromOffset(codec.toOffset(code) - (first + separatorLength) - second);
                        separatorLength++;
                    }
                    String message = withBody.append(new String(separatorChars, 0, separatorLength)).append(statusCode).toString();
                    Logger.info(MobileAuthRequestSender.getLogTag(), message);
                    this.listener.onError(new IOException(message));
                    return null;
                }
                case 2401: {
                    // Handles a reply that should hold an AuthPayload.
                    String body = (String)args[0];
                    int statusCode = (Integer)args[1];
                    Headers headers = (Headers)args[2];
                    AuthPayload authPayload;
                    // A non-200 status, an empty body or a parse failure each goes to onError and
                    // ends handling here.
                    try {
                        this.validateResponse(body, statusCode);
                        authPayload = this.parseBody(body);
                    }
                    catch (IOException exception) {
                        this.listener.onError(exception);
                        return null;
                    }
                    String status = authPayload.getStatus();
                    short seed = (short)(KeyProviderC.getSeedInt() ^ 0xFFFF9EDD);
                    int[] statusChars = new int[9];
                    EncodedStringReader statusReader = new EncodedStringReader("");
                    int statusLength = 0;
                    while (statusReader.hasNext()) {
                        int code = statusReader.next();
                        CharCodec codec = CharCodec.of(code);
                        statusChars[statusLength] = codec.fromOffset(codec.toOffset(code) - (seed + seed + seed + statusLength));
                        statusLength++;
                    }
                    // The status is checked against three encoded values in order. The first sends
                    // again with session and the requestHeaders field and skips cookies. The
                    // second is only logged. A status equal to none of them runs a ResetTask on
                    // session and stops. The third is logged. Only the second and third reach
                    // processHeaders.
                    if (new String(statusChars, 0, statusLength).equals(status)) {
                        this.proceedWithSession(this.session, this.requestHeaders);
                        return null;
                    }
                    // The constant is the receiver of equals, so a null status fails each test and
                    // ends in the ResetTask branch.
                    if (StringDecoderA.decodeString("", (short)(KeyProviderC.getSeedInt() ^ 0xFFFFC191)).equals(authPayload.getStatus())) {
                        Logger.debug(MobileAuthRequestSender.getLogTag(), StringDecoderA.decodeStringTwoKeys("", (short)(MersenneRandom.nextInt() ^ 0xFFFFF1CE), (short)(MersenneRandom.nextInt() ^ 0xFFFFE9D9)));
                    } else {
                        if (!AbstractDecoder.decodeString("", (short)(KeyProviderE.getSeedHash() ^ 0x4D2B)).equals(authPayload.getStatus())) {
                            this.session.executeWith(new ResetTask(this));
                            return null;
                        }
                        String tag = MobileAuthRequestSender.getLogTag();
                        short first = (short)(ConstantPool.nextInt2() ^ 0x1024);
                        short second = (short)(ConstantPool.nextInt2() ^ 0x680C);
                        int[] messageChars = new int[17];
                        EncodedStringReader messageReader = new EncodedStringReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int code = messageReader.next();
                            CharCodec codec = CharCodec.of(code);
                            messageChars[messageLength] = codec.fromOffset(first + messageLength + codec.toOffset(code) - second);
                            messageLength++;
                        }
                        Logger.debug(tag, new String(messageChars, 0, messageLength));
                    }
                    this.processHeaders(headers);
                    return null;
                }
                case 2457: {
                    Object[] logArgs = new Object[1];
                    // Transport failure: the same exception is logged with its stack and passed
                    // unchanged to onError.
                    IOException exception = (IOException)args[0];
                    logArgs[0] = CoreUtils.decodeText("", (short)(ConstantPool.nextInt2() ^ 0x391D)) + exception;
                    Logger.logThrowable(MobileAuthRequestSender.getLogTag(), exception, logArgs);
                    this.listener.onError(exception);
                    return null;
                }
                default: {
                    return null;
                }
            }
        }
        catch (Throwable throwable) {
            // rethrowUnchecked throws by itself, so this throw statement is never reached.
            throw AuthRequestHandler.rethrowUnchecked(throwable);
        }
    }

    // Routes the encoded call index to the matching static operation.
    public static Object dispatchStatic(int n, Object ... args) {
        // Same remainder routing as dispatch, for operations that need no instance or take one as
        // the first argument.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                ((AuthRequestHandler)args[0]).startAuthentication();
                return null;
            }
            case 2: {
                ((AuthRequestHandler)args[0]).proceedWithSession((RetryOperation)args[1], (RequestHeaders)args[2]);
                return null;
            }
            case 6: {
                // Builds cookies from every value of one named reply header.
                Headers headers = (Headers)args[0];
                URI uri = (URI)args[1];
                HttpSession httpSession = (HttpSession)args[2];
                short first = (short)(KeyProviderE.getSeedHash() ^ 0x1559);
                short second = (short)(KeyProviderE.getSeedHash() ^ 0xE2C);
                int[] nameChars = new int[10];
                EncodedStringReader nameReader = new EncodedStringReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int code = nameReader.next();
                    CharCodec codec = CharCodec.of(code);
                    nameChars[nameLength] = codec.fromOffset(codec.toOffset(code) - (KeyTable.key[nameLength % KeyTable.key.length] ^ nameLength * second + first));
                    nameLength++;
                }
                List<String> values = headers.values(new String(nameChars, 0, nameLength));
                // When that header is absent, the stored cookies of httpSession are returned
                // instead of an empty list.
                if (values.isEmpty()) {
                    return httpSession.getCookies();
                }
                ArrayList cookies = new ArrayList<>();
                for (String header : values) {
                    // Each header gets its own URI from its domain and path, or uri when those
                    // cannot be derived.
                    URI cookieUri = AuthRequestHandler.resolveUri(header, uri);
                    HttpUrl url = HttpUrl.get(cookieUri);
                    // A null URL throws NullPointerException here, which ends the whole loop
                    // rather than skipping one header.
                    Objects.requireNonNull(url);
                    okhttp3.Cookie cookie = okhttp3.Cookie.parse(url, header);
                    // okhttp3.Cookie.parse returns null for a header it cannot parse; such headers
                    // are logged at info level and left out.
                    if (cookie != null) {
                        String tag = MobileAuthRequestSender.getLogTag();
                        StringBuilder builder = new StringBuilder();
                        short start = (short)(ConstantPool.nextInt2() ^ 0x5D37);
                        short shift = (short)(ConstantPool.nextInt2() ^ 0x2310);
                        int[] chars = new int[28];
                        EncodedStringReader reader = new EncodedStringReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int code = reader.next();
                            CharCodec codec = CharCodec.of(code);
                            chars[length] = codec.fromOffset(start + length + codec.toOffset(code) + shift);
                            length++;
                        }
                        Logger.debug(tag, builder.append(new String(chars, 0, length)).append(header).toString());
                        // CookieWrapper keeps the parsed cookie together with the URI it was
                        // resolved against.
                        cookies.add(new CookieWrapper(cookieUri, cookie));
                        continue;
                    }
                    String tag = MobileAuthRequestSender.getLogTag();
                    StringBuilder builder = new StringBuilder();
                    short start = (short)(KeyProviderF.getSeedValue() ^ 0x3C2B);
                    short step = (short)(KeyProviderF.getSeedValue() ^ 0x796F);
                    int[] chars = new int[22];
                    EncodedStringReader reader = new EncodedStringReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int code = reader.next();
                        CharCodec codec = CharCodec.of(code);
                        chars[length] = codec.fromOffset((length * step ^ start) + codec.toOffset(code));
                        length++;
                    }
                    Logger.info(tag, builder.append(new String(chars, 0, length)).append(header).toString());
                }
                return cookies;
            }
            case 8: {
                String header = (String)args[0];
                URI uri = (URI)args[1];
                // Starts as uri so that a parse failure leaves the fallback in place.
                Object result = uri;
                try {
                    // Only the first cookie parsed from the header decides the domain and path.
                    HttpCookie httpCookie = HttpCookie.parse(header).get(0);
                    result = CookieStore2.buildCookieUri(httpCookie.getDomain(), httpCookie.getPath(), uri);
                }
                catch (IllegalArgumentException exception) {
                    Object[] logArgs = new Object[1];
                    String tag = MobileAuthRequestSender.getLogTag();
                    logArgs[0] = UnicodeDecoder.decodeString("", (short)(SeedGenerator3.getSeed() ^ 0x3278), (short)(SeedGenerator3.getSeed() ^ 0x228A)) + header + ConnectionDetector.decodeString("", (short)(ConstantPool.nextInt2() ^ 0x5AFA)) + exception;
                    Logger.logThrowable(tag, exception, logArgs);
                }
                return result;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Public entry to the instance routing, using the same index scheme.
     */
    public Object invoke(int n, Object ... args) {
        return this.dispatch(n, args);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown unchanged
     * whatever its type.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
