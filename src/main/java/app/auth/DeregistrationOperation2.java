/*
 * Sends a deregistration request to a server and handles the reply, with results going to
 * callbacks rather than return values. One branch builds a JSON POST request and then sends it
 * through the caller's HttpSession with a RequestCallback2 bound to this operation, the headers
 * and both callbacks. Another branch parses a reply body into a BuilderSource and rejects any
 * non-OK status. A third reads the first entry of a parsed reply and passes its app id to the
 * HeaderProvider with an OperationCallback. Static wrappers let other objects reach the private
 * field, parser and processor of a given operation.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.io.IOException;
import java.net.URI;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

@MobileAuthenticationClientScoped
public class DeregistrationOperation2 {

    /**
     * Tag passed to Logger.logThrowable when a reply or its entries cannot be read; filled once by
     * the static initializer before any instance exists.
     */
    private static String logTag = "";

    /**
     * The four dependencies are supplied by injection and never reassigned.
     */
    private final ExecutorHook executor;

    private final Configuration configuration;

    private final HeaderProvider headerProvider;

    private final ConfigReader configReader;

    static {
        // Decodes an obfuscated string.
        short seed = (short) (TagKeyProvider.getSeed() ^ 0x6058);
        // Each character is moved back by seed plus its position plus this offset.
        short offset = (short) (TagKeyProvider.getSeed() ^ 0x4f91);
        // Holds at most 35 code points; only the first index entries become the string.
        int[] codes = new int[35];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            // Worked example: if seed + offset were 5, the code point at position 2 would move
            // back 7 places within its CharShifter range.
            codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed + index) - offset);
            index++;
        }
        logTag = new String(codes, 0, index);
    }

    /**
     * Package-private constructor used by the injector; it only stores the dependencies.
     */
    @Inject
    DeregistrationOperation2(final ConfigReader configReader,
                             final HeaderProvider headerProvider,
                             final Configuration configuration,
                             final ExecutorHook executor) {
        this.configReader = configReader;
        this.headerProvider = headerProvider;
        this.configuration = configuration;
        this.executor = executor;
    }

    /**
     * Builds the POST request; the headers are applied to the finished Request.
     */
    private Request buildRequest(final AaidResponse configuration,
                                 final URI baseUri,
                                 final RequestHeaders requestHeaders) {
        return (Request) this.execute(130060, configuration, baseUri, requestHeaders);
    }

    /**
     * Hands the request to requestListener; the outcome arrives later through onError or
     * onSuccess.
     */
    private void sendRequest(final Request request,
                             final RequestHeaders requestHeaders,
                             final HttpSession requestListener,
                             final Consumer<OperationError> onError,
                             final Consumer<BuilderSource> onSuccess) {
        this.execute(100051, request, requestHeaders, requestListener, onError, onSuccess);
    }

    /**
     * Gives holders of an operation its private executor; the invokeStatic result is cast, so a
     * code that reaches another branch yields null.
     */
    static ExecutorHook executorOf(final DeregistrationOperation2 operation) {
        return (ExecutorHook) invokeStatic(62527, operation);
    }

    /**
     * Entry point: returns at once, and the deregistration result or error is reported only
     * through the two callbacks.
     */
    void deregister(final AaidResponse configuration,
                    final URI baseUri,
                    final RequestHeaders requestHeaders,
                    final Consumer<OperationError> onError,
                    final Consumer<BuilderSource> onSuccess,
                    final HttpSession requestListener) {
        this.execute(107544, configuration, baseUri, requestHeaders, onError, onSuccess, requestListener);
    }

    private void processResponse(final BuilderSource deregistrationServerResponse,
                                 final RequestHeaders requestHeaders,
                                 final Consumer<OperationError> onError,
                                 final Runnable onSuccess) throws FidoException {
        this.execute(182583, deregistrationServerResponse, requestHeaders, onError, onSuccess);
    }

    /**
     * Goes through invokeStatic, so a FidoException from processResponse still escapes even though
     * it is not declared here.
     */
    static void handleResponse(final DeregistrationOperation2 operation,
                               final BuilderSource deregistrationServerResponse,
                               final RequestHeaders requestHeaders,
                               final Consumer onError,
                               final Runnable onSuccess) {
        invokeStatic(12509, operation, deregistrationServerResponse, requestHeaders, onError, onSuccess);
    }

    private BuilderSource parseResponse(final String responseBody) throws FidoException {
        return (BuilderSource) this.execute(12514, responseBody);
    }

    /**
     * Direct call to the private parser, so the declared FidoException propagates normally.
     */
    static BuilderSource parseResponseFor(final DeregistrationOperation2 operation, final String responseBody) throws FidoException {
        return operation.parseResponse(responseBody);
    }

    /**
     * Direct call to the private processor; checked exceptions propagate as declared.
     */
    static void invokeProcessResponse(final DeregistrationOperation2 operation,
                                      final BuilderSource deregistrationServerResponse,
                                      final RequestHeaders requestHeaders,
                                      final Consumer onError,
                                      final Runnable onSuccess) throws FidoException {
        operation.processResponse(deregistrationServerResponse, requestHeaders, onError, onSuccess);
    }

    /**
     * Unlike parseResponseFor, declares no exception, but invokeStatic rethrows a FidoException
     * unchanged.
     */
    static BuilderSource parseResponseOf(final DeregistrationOperation2 operation, final String responseBody) {
        return (BuilderSource) invokeStatic(197582, operation, responseBody);
    }

    /**
     * Read through invokeStatic; an unmatched code returns null instead of the tag.
     */
    static String getLogTag() {
        return (String) invokeStatic(95043);
    }

    // Routes a static invocation code to its implementation.
    public static Object invokeStatic(final int invocation, final Object... args) {
        // The whole switch is wrapped so checked exceptions from the private methods leave
        // unchanged through sneakyThrow.
        try {
            // The remainder of the code divided by a seed-derived value picks the branch; any
            // unlisted remainder returns null.
            switch (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 2:
                    return ((DeregistrationOperation2) args[0]).executor;

                case 3:
                    return ((DeregistrationOperation2) args[0]).parseResponse((String) args[1]);

                // args[3] and args[4] are cast without checks, so wrong types fail only when the
                // callbacks are used.
                case 4:
                    ((DeregistrationOperation2) args[0]).processResponse((BuilderSource) args[1],
                            (RequestHeaders) args[2], (Consumer<OperationError>) args[3], (Runnable) args[4]);
                    return null;

                case 5:
                    return logTag;

                default:
                    return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Routes an invocation code to its implementation.
    private Object execute(final int invocation, final Object... args) {
        try {
            switch (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                // Builds the request first, because sendRequest needs the finished Request; both
                // callbacks are passed on untouched.
                case 1: {
                    final AaidResponse configResult = (AaidResponse) args[0];
                    final URI baseUri = (URI) args[1];
                    final RequestHeaders requestHeaders = (RequestHeaders) args[2];
                    final Consumer<OperationError> onError = (Consumer<OperationError>) args[3];
                    final Consumer<BuilderSource> onSuccess = (Consumer<BuilderSource>) args[4];
                    final HttpSession requestListener = (HttpSession) args[5];

                    sendRequest(buildRequest(configResult, baseUri, requestHeaders), requestHeaders, requestListener, onError, onSuccess);
                    return null;
                }

                case 8: {
                    final AaidResponse configResult = (AaidResponse) args[0];
                    final URI baseUri = (URI) args[1];
                    final RequestHeaders requestHeaders = (RequestHeaders) args[2];

                    // The request data carries the formatted config as its URL and the
                    // deregistration type as its method.
                    final JsonModel requestData = JsonModel.emptyInstance()
                        .withUrl(configReader.format(configResult))
                        .withMethod(AuthKey.DEREGISTRATION.getType())
                        .getRequest();

                    // The request data is serialized again by configReader and sent with the JSON
                    // media type.
                    final RequestBody requestBody = RequestBody.Companion.create(configReader.format(requestData), MediaTypes.JSON);

                    // Target URL is baseUri with the configured deregistration path appended.
                    final Request.Builder builder = new Request.Builder()
                        .url(BaseAuthCloudConfiguration.appendPath(baseUri, configuration.deregistrationRequestPath()).toString());

                    final String headerName = EnvironmentChecker.decodeText("", (short) (KeyProviderD.getSeed() ^ 0x6116));

                    // Decodes an obfuscated string.
                    short seed = (short) (HeaderKeyProvider.getSeed() ^ 0xffffbd7b);
                    int[] codes = new int[20];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharShifter shifter = CharShifter.forCodePoint(codePoint);
                        // Each character moves back three times the seed plus its position; at
                        // most 20 code points fit.
                        codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed + seed + seed + index));
                        index++;
                    }

                    // Adds one fixed header, sets the JSON body and makes the request a POST.
                    final Request request = builder
                        .addHeader(headerName, new String(codes, 0, index))
                        .post(requestBody)
                        .build();

                    // Caller-supplied RequestHeaders are applied last, on top of the built
                    // request.
                    return RequestHeadersFactory.applyTo(request, requestHeaders);
                }

                case 9: {
                    final String responseBody = (String) args[0];
                    // A null or empty body fails with UNKNOWN before any parsing.
                    if (StringUtils.isNullOrEmpty(responseBody)) {
                        throw new FidoException(FidoErrorCode.UNKNOWN);
                    }

                    try {
                        final BuilderSource response = this.configReader.readOne(responseBody, BuilderSource.class);

                        // The version field is compared with UafStatusCode.OK's code; any other
                        // value becomes a UafStatusException for that code. A reply whose version
                        // equals OK's code is returned as parsed.
                        if (response.getVersion() != UafStatusCode.OK.code()) {
                            throw new UafStatusException(UafStatusCode.forCode(response.getVersion()));
                        }

                        return response;
                    } catch (final IOException ioException) {
                        StringBuilder builder = new StringBuilder();

                        // Decodes an obfuscated string.
                        short seed = (short) (KeyProviderE.getSeed() ^ 0x7a6);
                        int[] codes = new int[44];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharShifter shifter = CharShifter.forCodePoint(codePoint);
                            // Shift here is twice the seed plus the position; at most 44 code
                            // points fit.
                            codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed + seed + index));
                            index++;
                        }

                        Logger.logThrowable(logTag, ioException, builder.append(new String(codes, 0, index)).append(responseBody).toString(), ioException);
                        throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, ioException);
                    }
                }

                // Processes a parsed reply using only its first entry.
                case 10: {
                    final BuilderSource response = (BuilderSource) args[0];
                    final RequestHeaders requestHeaders = (RequestHeaders) args[1];
                    final Consumer<OperationError> onError = (Consumer<OperationError>) args[2];
                    final Runnable onSuccess = (Runnable) args[3];

                    final ConfigProvider2 entry;
                    try {
                        // An empty item list makes get(0) throw IndexOutOfBoundsException, which
                        // this catch does not handle and which therefore leaves through
                        // sneakyThrow.
                        entry = response.fetchItems(configReader).get(0);
                    } catch (final IOException ioException) {
                        // The log message ends with the reply's toString so the unreadable items
                        // can be seen.
                        Logger.logThrowable(logTag, ioException, LookupStrings.decodeWithOffsets("", (short) (KeyProviderE.getSeed() ^ 0x2ec3), (short) (KeyProviderE.getSeed() ^ 0x709c)) + response, ioException);
                        throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, ioException);
                    }

                    // OperationCallback binds this operation with onSuccess and onError; the first
                    // entry's app id selects what headerProvider works on.
                    headerProvider.addHeaders(new OperationCallback(this, onSuccess, onError), entry.getConfig().getAppId(), requestHeaders);
                    return null;
                }

                case 11: {
                    final Request request = (Request) args[0];
                    final RequestHeaders requestHeaders = (RequestHeaders) args[1];
                    final HttpSession requestListener = (HttpSession) args[2];
                    final Consumer<OperationError> onError = (Consumer<OperationError>) args[3];
                    final Consumer<BuilderSource> onSuccess = (Consumer<BuilderSource>) args[4];

                    // RequestCallback2 keeps the headers and callbacks so the reply can be handled
                    // after the asynchronous send.
                    requestListener.sendRequest(request, new RequestCallback2(this, requestHeaders, onError, onSuccess));
                    return null;
                }

                default:
                    return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Public route to the same branch table used by the private methods.
     */
    public Object invoke(int invocation, Object... args) {
        return execute(invocation, args);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass the compiler; the RuntimeException
        // return type only allows callers to write throw sneakyThrow(...), since the method never
        // returns.
        throw (T) thrown;
    }

}
