/*
 * Checks stored device information against each server that holds accounts in the stored session,
 * and hands one DeviceInformationCheckResult to a callback. Each wrapper forwards a fixed index
 * and its arguments to dispatch or dispatchStatic. These reduce the index modulo a value derived
 * from KeyProvider2.getSeed() and branch on the remainder, so which branch a wrapper reaches
 * depends on that seed. The branches validate the session and read the device id, then group
 * accounts by server and sign a token per account for an HttpSession GET. They retry the next
 * account of a server on network or forbidden errors, and wait on a CountDownLatch before merging
 * mismatches and errors.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.nimbusds.jose.JOSEException;

import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * Apart from the static tag, every field is final and set once in the constructor, so per-check
 * state lives only in method arguments and in the sets, latches and iterators each check creates.
 */
@MobileAuthenticationClientScoped
public class DeviceCheckFlow implements DeviceInfoChecker {
    /**
     * Log tag passed to every Logger call here; it is assigned once in the static initializer and
     * is also returned by branch 12 of dispatchStatic.
     */
    private static String tag;
    private final Configuration config;
    private final TaskExecutor2 executor;
    private final ExecutorHook uiExecutor;
    private final CryptoValidator sessionManager;
    private final JweJwsCodec jwtSigner;
    private final AuthSessionStore deviceInfoRepository;
    private final OutOfBandRequester outOfBandCallHandler;
    private final DeviceInformationMismatchDetector sessionStore;
    private final SessionAuthorizer resultFactory;

    static {
        tag = "";
        // The initial empty value is replaced at class load by a value computed from the
        // KeyProvider2 seed, so that seed must be available before this class is first used.
        tag = StringCodec.decode("", (short) (KeyProvider2.getSeed() ^ 0x3a64));
    }

    /**
     * Only stores the injected collaborators; no check starts until a caller asks for one.
     */
    @Inject
    public DeviceCheckFlow(Configuration config, TaskExecutor2 executor, ExecutorHook uiExecutor,
            CryptoValidator sessionManager, JweJwsCodec jwtSigner, AuthSessionStore deviceInfoRepository,
            OutOfBandRequester outOfBandCallHandler, DeviceInformationMismatchDetector sessionStore,
            SessionAuthorizer resultFactory) {
        this.config = config;
        this.executor = executor;
        this.uiExecutor = uiExecutor;
        this.sessionManager = sessionManager;
        this.jwtSigner = jwtSigner;
        this.deviceInfoRepository = deviceInfoRepository;
        this.outOfBandCallHandler = outOfBandCallHandler;
        this.sessionStore = sessionStore;
        this.resultFactory = resultFactory;
    }

    private DeviceInformationCheckResult toErrorResult(DeviceInformationCheckError error) {
        return (DeviceInformationCheckResult) dispatch(170084, error);
    }

    /**
     * Interface entry point; like every wrapper in this class it does no work itself and only
     * forwards a fixed index to dispatch.
     */
    @Override
    public void check(RequestHeaders requestHeaders, Consumer<DeviceInformationCheckResult> callback) {
        dispatch(37511, requestHeaders, callback);
    }

    private void checkPrivate(RequestHeaders requestHeaders, Consumer<DeviceInformationCheckResult> callback) {
        dispatch(105060, requestHeaders, callback);
    }

    private void checkDevice(RequestHeaders requestHeaders, Consumer callback) {
        dispatch(185096, requestHeaders, callback);
    }

    private void checkServers(String deviceId, RedeemRequest list, RequestHeaders requestHeaders,
            Consumer<DeviceInformationCheckResult> callback, HttpSession requestListener) {
        dispatch(220117, deviceId, list, requestHeaders, callback, requestListener);
    }

    private void retryNextServer(String deviceId, Iterator<AbstractUsernamePair> it, RequestHeaders requestHeaders,
            HttpSession requestListener, Consumer<DeviceInformationCheckResult> resultCallback) {
        dispatch(117567, deviceId, it, requestHeaders, requestListener, resultCallback);
    }

    private void handleResult(Consumer callback, Iterator it, String deviceId, RequestHeaders requestHeaders,
            HttpSession requestListener, DeviceInformationCheckResult result) {
        dispatch(57548, callback, it, deviceId, requestHeaders, requestListener, result);
    }

    private void sendRequest(String deviceId, AbstractUsernamePair accountPair, RequestHeaders requestHeaders,
            HttpSession requestListener, Consumer<DeviceInformationCheckResult> resultCallback) {
        dispatch(102560, deviceId, accountPair, requestHeaders, requestListener, resultCallback);
    }

    private URI buildUrl(Server server, String deviceId) {
        return (URI) dispatch(137572, server, deviceId);
    }

    private DownloadCallback createCallback(URI uri, Server server, RequestHeaders requestHeaders,
            HttpSession requestListener, Consumer<DeviceInformationCheckResult> resultCallback) {
        return (DownloadCallback) dispatch(70043, uri, server, requestHeaders, requestListener, resultCallback);
    }

    private void failWithError(Consumer<DeviceInformationCheckResult> callback, DeviceInformationCheckError error) {
        dispatch(85055, callback, error);
    }

    private void deliverError(Consumer callback, DeviceInformationCheckError error) {
        dispatch(210110, callback, error);
    }

    /**
     * The public and package-level static wrappers take the flow as an explicit argument, which
     * lets code outside the class reach private methods and fields through dispatchStatic.
     */
    public static void handleResultStatic(DeviceCheckFlow flow, Consumer callback, Iterator it, String deviceId,
            RequestHeaders requestHeaders, HttpSession requestListener, DeviceInformationCheckResult result) {
        dispatchStatic(142559, flow, callback, it, deviceId, requestHeaders, requestListener, result);
    }

    static JweJwsCodec getJwtSigner(DeviceCheckFlow flow) {
        return (JweJwsCodec) dispatchStatic(220097, flow);
    }

    static OutOfBandRequester getHandler(DeviceCheckFlow flow) {
        return (OutOfBandRequester) dispatchStatic(247607, flow);
    }

    static DeviceInformationMismatchDetector getSessionStore(DeviceCheckFlow flow) {
        return (DeviceInformationMismatchDetector) dispatchStatic(150070, flow);
    }

    public static void notifySuccess(Consumer callback) {
        dispatchStatic(152567, callback);
    }

    static String getTag() {
        return (String) dispatchStatic(67539);
    }

    public static void reportError(DeviceCheckFlow flow, Consumer callback, DeviceInformationCheckError error) {
        dispatchStatic(22513, flow, callback, error);
    }

    private static void collectResult(Set mismatches, Set errors, CountDownLatch latch,
            DeviceInformationCheckResult result) {
        dispatchStatic(127578, mismatches, errors, latch, result);
    }

    public static void collectResultStatic(Set mismatches, Set errors, CountDownLatch latch,
            DeviceInformationCheckResult result) {
        dispatchStatic(137556, mismatches, errors, latch, result);
    }

    private static void notifyEmpty(Consumer callback) {
        dispatchStatic(57547, callback);
    }

    public static void notifyDone(Consumer callback) {
        dispatchStatic(7508, callback);
    }

    public static void publishMismatches(Consumer callback, Set mismatches, Set errors) {
        dispatchStatic(237602, callback, mismatches, errors);
    }

    private static void publishMismatchesLocal(Consumer callback, Set mismatches, Set errors) {
        dispatchStatic(247627, callback, mismatches, errors);
    }

    static DeviceInformationCheckResult errorToResult(DeviceCheckFlow flow, DeviceInformationCheckError error) {
        return (DeviceInformationCheckResult) dispatchStatic(167578, flow, error);
    }

    private static void deliverSuccess(Consumer callback) {
        dispatchStatic(50043, callback);
    }

    public static void checkStatic(DeviceCheckFlow flow, RequestHeaders requestHeaders, Consumer callback) {
        dispatchStatic(95041, flow, requestHeaders, callback);
    }

    /**
     * Same index reduction as dispatch, but over static branches. Any remainder not handled
     * returns null instead of throwing, so a wrong index goes unnoticed. Remainders 23, 24 and 28
     * fall through to the single callback.accept at the end.
     */
    public static Object dispatchStatic(int index, Object... args) {
        int key = index % (KeyProvider2.getSeed() ^ 0xed2504f1);
        Object result = null;
        Object first;
        Consumer callback;
        DeviceInfoCheckResult builder;
        if (key != 23) {
            if (key != 24) {
                if (key == 27) {
                    // Merges one result into the shared sets and then counts the latch down. The
                    // count-down has to happen exactly once per server, or a thread awaiting the
                    // latch never resumes.
                    Set mismatches = (Set) args[0];
                    Set errors = (Set) args[1];
                    CountDownLatch latch = (CountDownLatch) args[2];
                    DeviceInformationCheckResult checkResult = (DeviceInformationCheckResult) args[3];
                    mismatches.addAll(checkResult.mismatches());
                    errors.addAll(checkResult.errors());
                    latch.countDown();
                    return result;
                }
                if (key != 28) {
                    switch (key) {
                        // Cases 1 to 7 forward to private methods with the same argument order.
                        // Cases 8 to 10 expose private fields, case 11 wraps an error and case 12
                        // returns the tag, all for static callers.
                        case 1:
                            collectResult((Set) args[0], (Set) args[1], (CountDownLatch) args[2],
                                    (DeviceInformationCheckResult) args[3]);
                            return result;
                        case 2:
                            ((DeviceCheckFlow) args[0])
                                    .handleResult((Consumer) args[1], (Iterator) args[2], (String) args[3],
                                    (RequestHeaders) args[4], (HttpSession) args[5],
                                    (DeviceInformationCheckResult) args[6]);
                            return result;
                        case 3:
                            ((DeviceCheckFlow) args[0]).checkDevice((RequestHeaders) args[1], (Consumer) args[2]);
                            return result;
                        case 4:
                            ((DeviceCheckFlow) args[0]).deliverError((Consumer) args[1],
                                    (DeviceInformationCheckError) args[2]);
                            return result;
                        case 5:
                            notifyEmpty((Consumer) args[0]);
                            return result;
                        case 6:
                            deliverSuccess((Consumer) args[0]);
                            return result;
                        case 7:
                            publishMismatchesLocal((Consumer) args[0], (Set) args[1], (Set) args[2]);
                            return result;
                        case 8:
                            return ((DeviceCheckFlow) args[0]).outOfBandCallHandler;
                        case 9:
                            return ((DeviceCheckFlow) args[0]).jwtSigner;
                        case 10:
                            return ((DeviceCheckFlow) args[0]).sessionStore;
                        case 11:
                            return ((DeviceCheckFlow) args[0]).toErrorResult((DeviceInformationCheckError) args[1]);
                        case 12:
                            return tag;
                        default:
                            return null;
                    }
                }
                callback = (Consumer) args[0];
                Set mismatches = (Set) args[1];
                Set errors = (Set) args[2];
                // The default result carries the given mismatch and error sets. With both sets
                // empty, this gives the same empty result that remainders 23 and 24 send.
                builder = DeviceCheckResultBase.getDefault().withMismatches(mismatches).withErrors(errors);
            } else {
                first = args[0];
                callback = (Consumer) first;
                builder = DeviceCheckResultBase.getDefault();
            }
        } else {
            first = args[0];
            callback = (Consumer) first;
            builder = DeviceCheckResultBase.getDefault();
        }
        // The callback runs on the calling thread here; this branch does not post to uiExecutor.
        callback.accept(builder.getBase());
        return result;
    }

    /**
     * Instance counterpart of dispatchStatic, using the same modulo reduction. Remainders not
     * listed return null, and several branches post their final task through runner at the bottom
     * rather than returning early.
     */
    private Object dispatch(int index, Object... args) {
        int key = index % (KeyProvider2.getSeed() ^ 0xed2504f1);
        Object result = null;
        if (key != 25) {
            if (key != 26) {
                ExecutorHook runner;
                Runnable runnable;
                if (key != 29) {
                    // Queues the headers and callback on the executor inside a RequestTask2 and
                    // returns at once, without waiting for any result.
                    if (key == 2497) {
                        RequestHeaders requestHeaders = (RequestHeaders) args[0];
                        Consumer callback = (Consumer) args[1];
                        executor.execute(new RequestTask2(this, requestHeaders, callback));
                        return result;
                    }
                    switch (key) {
                        // Builds a ResponseHandler bound to this flow and to the request's URI,
                        // server, headers, session and callback, so one request's reply is tied to
                        // the server it was sent to.
                        case 15:
                            {
                                URI uri = (URI) args[0];
                                Server server = (Server) args[1];
                                RequestHeaders requestHeaders = (RequestHeaders) args[2];
                                HttpSession requestListener = (HttpSession) args[3];
                                Consumer callback = (Consumer) args[4];
                                return new ResponseHandler(this, server, callback, uri, requestHeaders,
                                        requestListener);
                            }
                        case 16:
                            {
                                DeviceInformationCheckError error = (DeviceInformationCheckError) args[0];
                                // The result holds just this one error and no mismatches, so
                                // errors().size() is 1.
                                return DeviceCheckResultBase.getDefault().withErrors(Collections.singleton(error))
                                        .getBase();
                            }
                        case 17:
                            {
                                Server server = (Server) args[0];
                                String deviceId = (String) args[1];
                                // Joins the server base URL with the configured device resource
                                // path, forces a trailing slash, then appends the device id. The
                                // URL depends only on the server and the device id, so every
                                // account of one server targets the same URL and differs only by
                                // its signed token.
                                return UriTools.append(
                                        UriTools.withTrailingSlash(UriTools.append(server.baseUrl(),
                                        config.deviceResourcePath())),
                                        deviceId);
                            }
                        case 18:
                            {
                                RequestHeaders requestHeaders = (RequestHeaders) args[0];
                                Consumer callback = (Consumer) args[1];
                                String deviceId;
                                // The labelled block separates the paths. A successful read leaves
                                // the block with deviceId set. Either caught exception instead
                                // builds an error, passes it to failWithError and returns, so
                                // nothing after the block runs.
                                fetchDeviceId: {
                                    DeviceInformationCheckError error;
                                    try {
                                        // Session validation comes first, so a failed validation
                                        // stops the check before the device id is read.
                                        sessionManager.validateSession();
                                        deviceId = deviceInfoRepository.getDeviceId();
                                        break fetchDeviceId;
                                    } catch (InitializationFailure e) {
                                        result = null;
                                        error = ErrorMapper.wrap(e.getMessage(), e);
                                    } catch (KeyProviderException e) {
                                        result = null;
                                        StringBuilder builder = new StringBuilder();
                                        short mask = (short) (SaltProvider.getSeed() ^ 0xffffc83f);
                                        int[] codePoints = new int[63];
                                        CodePointReader reader = new CodePointReader("");
                                        int count = 0;
                                        while (reader.hasMore()) {
                                            int codePoint = reader.next();
                                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                            int value = mapper.toValue(codePoint);
                                            codePoints[count] = mapper.fromValue(
                                                    (MaskTable.values[count % MaskTable.values.length]
                                                    ^ mask + mask + count) + value);
                                            count++;
                                        }
                                        // The error message is the text built by the loop above
                                        // followed by the exception's string form, and the
                                        // exception is kept as cause.
                                        error = DeviceCheckError.create(
                                                builder.append(new String(codePoints, 0, count)).append(e).toString(),
                                                e);
                                    }
                                    failWithError(callback, error);
                                    return result;
                                }
                                // An absent session, or one whose item list is empty, skips the
                                // servers entirely and ends in EmptyCheckTask below.
                                Optional<RedeemRequest> optional = deviceInfoRepository.getSession();
                                result = null;
                                RedeemRequest request = optional.orElse(null);
                                if (request != null && !request.getItems().isEmpty()) {
                                    // If the device id is already registered, no request is sent
                                    // and a SkippedCheckTask is posted instead.
                                    if (deviceInfoRepository.isDeviceRegistered(deviceId)) {
                                        String logTag = tag;
                                        Object[] logArgs = new Object[0];
                                        short mask = (short) (MaskProvider.getSeed() ^ 0x2323);
                                        int[] codePoints = new int[99];
                                        CodePointReader reader = new CodePointReader("");
                                        int count = 0;
                                        while (reader.hasMore()) {
                                            int codePoint = reader.next();
                                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                            codePoints[count] = mapper.fromValue(
                                                    mapper.toValue(codePoint) - (mask + mask + count));
                                            count++;
                                        }
                                        Logger.debug(logTag, new String(codePoints, 0, count), logArgs);
                                        runner = uiExecutor;
                                        runnable = new SkippedCheckTask(callback);
                                        // This break leaves the switch, not the labelled block, so
                                        // the chosen task is posted through uiExecutor at the
                                        // bottom of dispatch.
                                        break;
                                    }
                                    // One default session from resultFactory is created per check
                                    // and is used for every request that check sends.
                                    checkServers(deviceId, request, requestHeaders, callback,
                                            resultFactory.createDefaultSession());
                                    return result;
                                }
                                String logTag = tag;
                                Object[] logArgs = new Object[0];
                                Logger.debug(logTag,
                                        StringCodec.decodePair("",
                                        (short) (SaltProvider.getSeed() ^ 0xffffdbd7),
                                        (short) (SaltProvider.getSeed() ^ 0xffff8701)), logArgs);
                                runner = uiExecutor;
                                runnable = new EmptyCheckTask(callback);
                                break;
                            }
                        case 19:
                            {
                                String deviceId = (String) args[0];
                                AbstractUsernamePair accountPair = (AbstractUsernamePair) args[1];
                                RequestHeaders requestHeaders = (RequestHeaders) args[2];
                                HttpSession requestListener = (HttpSession) args[3];
                                Consumer callback = (Consumer) args[4];
                                // The signed claims carry only the account id, so the device id
                                // reaches the server through the URL alone.
                                String accountId = accountPair.id();
                                DeviceClaims claims = DeviceClaims.builder().accountId(accountId).build();
                                String token;
                                try {
                                    token = jwtSigner.sign(claims).serialize();
                                } catch (JOSEException | KeyProviderException e) {
                                    Exception cause = e;
                                    Object[] logArgs = new Object[1];
                                    String message = TextCodec.decode("",
                                            (short) (OffsetProvider.getSeed() ^ 0xffffba39),
                                            (short) (OffsetProvider.getSeed() ^ 0xffffbfb7))
                                            + cause;
                                    logArgs[0] = message;
                                    Logger.error(tag, cause, logArgs);
                                    // Unlike the posted error paths, this accepts on the current
                                    // thread instead of going through uiExecutor.
                                    callback.accept(toErrorResult(DeviceCheckError.create(message, cause)));
                                    return null;
                                }
                                // The server comes from the account itself, so each account is
                                // sent to the server it belongs to.
                                Server server = accountPair.accountInfo().server();
                                URI uri = buildUrl(server, deviceId);
                                Request.Builder builder = new Request.Builder().url(uri.toString());
                                short base = (short) (ShiftProvider.getSeed() ^ 0x4038);
                                short offset = (short) (ShiftProvider.getSeed() ^ 0xce6);
                                int[] codePoints = new int[16];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasMore()) {
                                    int codePoint = reader.next();
                                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                    codePoints[count] = mapper.fromValue(base + count + mapper.toValue(codePoint)
                                            - offset);
                                    count++;
                                }
                                // The signed token is sent in a header named by the loop above; a
                                // second header is then set to the string form of MediaTypes.FORM.
                                Request.Builder builderWithToken = builder.addHeader(new String(codePoints, 0, count),
                                        token);
                                String version = String.valueOf(MediaTypes.FORM);
                                // RequestHeadersFactory.applyTo adds the caller's headers to the
                                // built GET request. This branch returns right after handing the
                                // request over, and the reply reaches the handler from
                                // createCallback.
                                requestListener.sendRequest(RequestHeadersFactory.applyTo(builderWithToken.addHeader(
                                        CharDecoder.decode("",
                                        (short) (SaltProvider.getSeed() ^ 0xffffdad5),
                                        (short) (SaltProvider.getSeed() ^ 0xffff9df8)), version)
                                        .get().build(), requestHeaders),
                                        createCallback(uri, server, requestHeaders, requestListener, callback));
                                return null;
                            }
                        case 20:
                            {
                                // Takes the next account from the iterator and sends its request.
                                // The callback is wrapped in a RetryingResultConsumer that keeps
                                // the same iterator, so a failed attempt can go on with that
                                // server's remaining accounts. Iterator.next throws
                                // NoSuchElementException if nothing is left, so callers must check
                                // hasNext first.
                                String deviceId = (String) args[0];
                                Iterator iterator = (Iterator) args[1];
                                RequestHeaders requestHeaders = (RequestHeaders) args[2];
                                HttpSession requestListener = (HttpSession) args[3];
                                Consumer callback = (Consumer) args[4];
                                sendRequest(deviceId, (AbstractUsernamePair) iterator.next(), requestHeaders,
                                        requestListener,
                                        new RetryingResultConsumer(this, callback, iterator, deviceId,
                                        requestHeaders, requestListener));
                                return result;
                            }
                        case 21:
                            {
                                Consumer callback = (Consumer) args[0];
                                DeviceInformationCheckError error = (DeviceInformationCheckError) args[1];
                                // The error result is delivered by an ErrorResultTask posted to
                                // uiExecutor, not on the current thread.
                                this.uiExecutor.post(new ErrorResultTask(this, callback, error));
                                return result;
                            }
                        case 22:
                            checkPrivate((RequestHeaders) args[0], (Consumer) args[1]);
                            return result;
                        default:
                            return null;
                    }
                } else {
                    String deviceId = (String) args[0];
                    RedeemRequest request = (RedeemRequest) args[1];
                    RequestHeaders requestHeaders = (RequestHeaders) args[2];
                    Consumer callback = (Consumer) args[3];
                    HttpSession requestListener = (HttpSession) args[4];
                    // groups the accounts by server; every server is checked in parallel
                    Map map = new LinkedHashMap<>();
                    // LinkedHashMap keeps servers in the order their first account appears. Per
                    // server, the HashSet drops account pairs that are equal by equals. Example:
                    // A1 and A2 on server S1 and B1 on S2 give {S1:[A1,A2], S2:[B1]} and a latch
                    // count of 2.
                    for (AbstractUsernamePair accountPair : request.getItems()) {
                        Server server = accountPair.accountInfo().server();
                        Set accountsOfServer = (Set) map.get(server);
                        if (accountsOfServer == null) {
                            accountsOfServer = new HashSet<>();
                            map.put(server, accountsOfServer);
                        }
                        accountsOfServer.add(accountPair);
                    }
                    // Synchronized sets, because results from different servers can be added from
                    // different threads.
                    Set mismatches = Collections.synchronizedSet(new HashSet<>());
                    Set errors = Collections.synchronizedSet(new HashSet<>());
                    CountDownLatch latch = new CountDownLatch(map.size());
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Each server gets its own account iterator and its own
                            // CollectingResultConsumer, and all of these share the same two sets
                            // and the latch.
                            retryNextServer(deviceId, ((Set) entry.getValue()).iterator(), requestHeaders,
                                    requestListener, new CollectingResultConsumer(mismatches, errors, latch));
                        }
                        // Blocks the current thread until the count reaches zero. await has no
                        // timeout, so a server whose consumer never counts down keeps this thread
                        // waiting.
                        latch.await();
                    } catch (InterruptedException e) {
                        Object[] logArgs = new Object[1];
                        String message = StringUnmasker.decode("",
                                (short) (KeyProvider2.getSeed() ^ 0x16a2),
                                (short) (KeyProvider2.getSeed() ^ 0x2035)) + e;
                        logArgs[0] = message;
                        Logger.warn(tag, e, logArgs);
                        // Restores the interrupt flag cleared by catching InterruptedException, so
                        // callers further up can still see the interrupt.
                        Thread.currentThread().interrupt();
                        // The error is attributed to whichever server was grouped first in the
                        // map.
                        failWithError(callback,
                                ServerErrorBase.of(message, e,
                                (Server) ((Map.Entry) map.entrySet().iterator().next()).getKey()));
                        return result;
                    }
                    runner = this.uiExecutor;
                    // All mismatches and errors gathered from every server go to the caller as one
                    // result, posted on uiExecutor.
                    runnable = new MergedResultTask(callback, mismatches, errors);
                }
                runner.post(runnable);
            } else {
                ((Consumer) args[0]).accept(toErrorResult((DeviceInformationCheckError) args[1]));
            }
        } else {
            // Retry decision for one server. A result with no errors, even one with mismatches,
            // goes straight to the callback. Example: A answers NetworkError while B remains, so B
            // is tried; if B then returns Forbidden with no account left, that Forbidden result is
            // delivered.
            Consumer callback = (Consumer) args[0];
            Iterator iterator = (Iterator) args[1];
            String deviceId = (String) args[2];
            RequestHeaders requestHeaders = (RequestHeaders) args[3];
            HttpSession requestListener = (HttpSession) args[4];
            DeviceInformationCheckResult checkResult = (DeviceInformationCheckResult) args[5];
            if (!checkResult.errors().isEmpty()) {
                // Only the first error in iteration order is inspected, so when a result has
                // several errors the retry choice depends on that order.
                DeviceInformationCheckError error =
                        (DeviceInformationCheckError) checkResult.errors().iterator().next();
                // on a network or forbidden error the next account of the same server is tried
                if (iterator.hasNext() && (error instanceof DeviceInformationCheckError.NetworkError
                        || error instanceof DeviceInformationCheckError.Forbidden)) {
                    retryNextServer(deviceId, iterator, requestHeaders, requestListener, callback);
                    return result;
                }
            }
            callback.accept(checkResult);
        }
        return result;
    }

    /**
     * Public route into dispatch, letting outside code run any instance branch by index.
     */
    public Object invoke(int index, Object... args) {
        return dispatch(index, args);
    }
}
