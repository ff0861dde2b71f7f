/*
 * Runs the out-of-band flow: it redeems a payload, then starts either a FIDO registration or an
 * authentication from the server's reply and hands the caller an operation object through the
 * matching callback. handle only queues an OutOfBandRunnable on the executor; doRedeem then checks
 * readiness, opens one HttpSession and redeems the payload with an OutOfBandPayloadCallback.
 * routeAuthentication picks the branch from the reply's version and the initial AuthKey, and
 * performRegistration or performAuthentication parse the message and start the real request.
 * Results and errors for the caller are passed to workExecutor.cancelTask. The package-level and
 * public static methods forward to private members so that helper callback classes can reach them.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class OutOfBandOperations implements OutOfBandHandler2 {

    /**
     * Not final because the static block below assigns it; every Logger call in this class and
     * getTag read it.
     */
    private static String TAG;
    private final TaskExecutor2 executor;
    private final CryptoValidator readinessChecker;
    /**
     * Each callback that reaches the caller, whether an operation object or an error, is wrapped
     * in a task and passed to this hook's cancelTask.
     */
    private final ExecutorHook workExecutor;
    private final OperationStarter authService;
    private final OutOfBandRedeemer redeemService;
    private final RecordFinder deserializer;
    private final UriCallbackListener requestService;
    private final TaskRunner dependencyScope;
    private final UrlResolver uriResolver;
    /**
     * Builds the caller-facing operation objects: createRedeemTask for registration and wrapTask
     * for authentication.
     */
    private final RedeemTaskFactory operationFactory;
    private final SessionAuthorizer configProvider;

    // Decodes the log tag when the class is loaded
    static {
        // Gives TAG a value before the loop, which then replaces it.
        TAG = "";
        // The key is the XOR of the TagSeed value with a fixed mask, truncated to 16 bits; it is
        // mixed with each position index below.
        short key = (short) (TagSeed.getValue() ^ 0xffffcfcc);
        // Holds at most 23 code points, so the reader must yield no more than that or the store at
        // index 23 throws and class loading fails.
        int[] codePoints = new int[23];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int current = reader.next();
            CharShifter shifter = CharShifter.of(current);
            // Each output code point is the input's value plus (key XOR position), converted back
            // through the same shifter that classified the input character.
            codePoints[index] = shifter.toCodePoint((key ^ index) + shifter.toValue(current));
            index++;
        }
        // Only the first index slots are used, so a shorter input gives a shorter tag without
        // trailing zero code points.
        TAG = new String(codePoints, 0, index);
    }

    @Inject
    public OutOfBandOperations(OutOfBandRedeemer redeemService,
                               OperationStarter authService,
                               UriCallbackListener requestService,
                               SessionAuthorizer configProvider,
                               TaskRunner dependencyScope,
                               RecordFinder deserializer,
                               CryptoValidator readinessChecker,
                               TaskExecutor2 executor,
                               RedeemTaskFactory operationFactory,
                               UrlResolver uriResolver,
                               ExecutorHook workExecutor) {
        this.redeemService = redeemService;
        this.authService = authService;
        this.requestService = requestService;
        this.configProvider = configProvider;
        this.dependencyScope = dependencyScope;
        this.deserializer = deserializer;
        this.readinessChecker = readinessChecker;
        this.executor = executor;
        this.operationFactory = operationFactory;
        this.uriResolver = uriResolver;
        this.workExecutor = workExecutor;
    }

    /**
     * Returns at once; all work, including the readiness check, runs on the executor, and exactly
     * one of the three callbacks is reached later through the chain below.
     */
    @Override
    public void handle(final OutOfBandPayload oobPayload,
                       final RequestHeaders requestHeaders,
                       final Consumer<OutOfBandRegistration> registrationCallback,
                       final Consumer<OutOfBandAuthentication> authenticationCallback,
                       final Consumer<OutOfBandOperationError> errorCallback) {
        executor.execute(new OutOfBandRunnable(this, oobPayload, requestHeaders, registrationCallback, authenticationCallback, errorCallback));
    }

    private void doRedeem(final OutOfBandPayload oobPayload,
                          final RequestHeaders requestHeaders,
                          final Consumer<OutOfBandRegistration> registrationCallback,
                          final Consumer<OutOfBandAuthentication> authenticationCallback,
                          final Consumer<OutOfBandOperationError> errorCallback) {
        // Submitted before the session check so that the initializer is requested even when
        // validation then fails.
        dependencyScope.submit(ReflectiveInitializer2.class);
        try {
            readinessChecker.validateSession();
        } catch (InitializationFailure e) {
            // Validation failure ends the flow here: the caller gets a ConfigurationException2
            // through the error callback and no redeem request is sent.
            notifyException(errorCallback, new ConfigurationException2(e));
            return;
        }

        // This one session is passed to the redeem call and carried through routing into the
        // registration or authentication request, so both network steps share it.
        final HttpSession httpListener = configProvider.createDefaultSession();
        final OutOfBandPayloadCallback callback = new OutOfBandPayloadCallback(this, errorCallback, registrationCallback, authenticationCallback, oobPayload, httpListener);
        // Only the payload's redeem data goes to the server; the full payload travels inside the
        // callback for routing once the reply arrives.
        redeemService.redeem(oobPayload.redeemData(), requestHeaders, callback, httpListener);
    }

    /**
     * Maps the exception only when the task runs, through notifyError and OutOfBandErrorMapper, so
     * the mapping happens on workExecutor's side.
     */
    private void notifyException(final Consumer<OutOfBandOperationError> errorCallback, final OutOfBandException errorCallback1) {
        workExecutor.cancelTask(() -> notifyError(errorCallback, errorCallback1));
    }

    /**
     * Takes raw Consumer types so the static bridge can call it without generics; passing them on
     * to doRedeem is an unchecked conversion.
     */
    private void redeem(final OutOfBandPayload oobPayload,
                        final RequestHeaders requestHeaders,
                        final Consumer registrationCallback,
                        final Consumer authenticationCallback,
                        final Consumer errorCallback) {
        doRedeem(oobPayload, requestHeaders, registrationCallback, authenticationCallback, errorCallback);
    }

    /**
     * Bridge for helper classes (such as the queued OutOfBandRunnable) to start the redeem step on
     * a given instance.
     */
    public static void redeemStatic(final OutOfBandOperations handler,
                      final OutOfBandPayload oobPayload,
                      final RequestHeaders requestHeaders,
                      final Consumer registrationCallback,
                      final Consumer authenticationCallback,
                      final Consumer errorCallback) {
        handler.redeem(oobPayload, requestHeaders, registrationCallback, authenticationCallback, errorCallback);
    }

    static void deliverFault(final OutOfBandOperations handler,
                      final Consumer consumer,
                      final OutOfBandException outOfBandOperationError) {
        handler.notifyException(consumer, outOfBandOperationError);
    }

    /**
     * The reference is created empty, the operation is built with a callback that holds the
     * reference, and only then is the operation stored in it. A callback that read the reference
     * before the set call would see null.
     */
    private void deliverResult(final Consumer<OutOfBandAuthentication> callback,
                               final Consumer<OutOfBandAuthenticationOperation> operationFactory) {
        final AtomicReference<OutOfBandAuthenticationOperation> reference = new AtomicReference<>();
        final OutOfBandAuthenticationOperation operation = this.operationFactory.wrapTask(new AuthenticationReferenceCallback(operationFactory, reference));
        reference.set(operation);
        // The caller sees the operation only after the reference is filled, so from then on the
        // callback can read its own operation.
        workExecutor.cancelTask(new NotifySuccessTask(callback, operation));
    }

    /**
     * Bridge used once the redeem reply is parsed; it forwards every argument unchanged to
     * routeAuthentication.
     */
    static void routeResult(final OutOfBandOperations handler,
                     final Consumer registrationCallback,
                     final Consumer authenticationCallback,
                     final UafRequest request,
                     final AuthKey initialOperation,
                     final URI oobLink,
                     final HttpSession httpListener) {
        handler.routeAuthentication(registrationCallback, authenticationCallback, request, initialOperation, oobLink, httpListener);
    }

    private void routeAuthentication(final Consumer<OutOfBandRegistration> registrationCallback,
                                    final Consumer<OutOfBandAuthentication> authenticationCallback,
                                    final UafRequest uafRequest,
                                    final AuthKey initialOperation,
                                    final URI oobLink,
                                    final HttpSession httpListener) {
        // A reply with no version cannot be routed, so it is reported as a protocol error through
        // whichever operation the initial AuthKey asked for, not through the raw error callback.
        if (!uafRequest.findVersion().isPresent()) {
            final FidoException errorCallback = new FidoException(ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x61b2)), FidoErrorCode.PROTOCOL_ERROR);
            // Logs the exception together with its error code under TAG before the failure is
            // routed.
            Logger.logThrowable(TAG, errorCallback, new Object[]{DecodingHelper.decodeString("", (short) (ConstantsA.getKey() ^ 0x2659)), errorCallback.getErrorCode()});
            failRoute(registrationCallback, authenticationCallback, errorCallback, initialOperation, oobLink);
        } else if (AuthKey.REGISTRATION.equals(initialOperation)) {
            // orElse("") cannot be used here because presence was checked above; findVersion is
            // simply called a second time.
            startRegistration(uafRequest.findVersion().orElse(""), registrationCallback, oobLink, httpListener);
        } else {
            startRemoteAuth(uafRequest.findVersion().orElse(""), authenticationCallback, oobLink, httpListener);
        }
    }

    /**
     * Even on failure the caller receives a regular operation object of the expected kind; the
     * exception is handed to the consumer (ResultConsumer2 or ResultConsumer5) attached to that
     * operation.
     */
    private void failRoute(final Consumer<OutOfBandRegistration> registrationCallback,
                           final Consumer<OutOfBandAuthentication> authenticationCallback,
                           final FidoException errorCallback,
                           final AuthKey initialOperation,
                           final URI oobLink) {
        // Enum identity comparison, equivalent to the equals check in routeAuthentication; any
        // value other than REGISTRATION, null included, takes the authentication branch.
        if (initialOperation == AuthKey.REGISTRATION) {
            startWithUri(registrationCallback, new ResultConsumer2(this, errorCallback), oobLink);
        } else {
            deliverResult(authenticationCallback, new ResultConsumer5(this, errorCallback));
        }
    }

    private void startRegistration(final String version,
                                   final Consumer<OutOfBandRegistration> registrationCallback,
                                   final URI oobLink,
                                   final HttpSession httpListener) {
        // Normalization of the link happens inside startWithUri, so this method passes the raw
        // link through.
        startWithUri(registrationCallback, new ConsumerAdapter(this, version, httpListener), oobLink);
    }

    private void startRemoteAuth(final String version,
                                 final Consumer<OutOfBandAuthentication> authenticationCallback,
                                 final URI oobLink,
                                 final HttpSession httpListener) {
        // Normalized here because deliverResult takes no URI; the normalized link is stored in
        // ResultConsumer for the later authentication request.
        final URI normalizedUri = uriResolver.normalizeUri(oobLink);
        deliverResult(authenticationCallback, new ResultConsumer(this, version, normalizedUri, httpListener));
    }

    private void startWithUri(final Consumer<OutOfBandRegistration> registrationCallback,
                              final Consumer<CallbackData> callback,
                              final URI oobLink) {
        // Same construction order as deliverResult: the callback receives the empty reference, the
        // created operation is stored in it, and only then is the operation handed to the caller.
        final URI normalizedUri = uriResolver.normalizeUri(oobLink);
        final AtomicReference<CallbackData> factory2 = new AtomicReference<>();
        final CallbackData factory = operationFactory.createRedeemTask(normalizedUri, new ConsumerRunnable12(callback, factory2));
        factory2.set(factory);
        workExecutor.cancelTask(new ConsumerTask2(registrationCallback, factory));
    }

    /**
     * Parses the server message as a DispatchBase and starts the registration with the selector,
     * enroller and verifier that the caller configured on the operation.
     */
    private void performRegistration(final String message,
                                     final HttpSession httpListener,
                                     final CallbackData operation) {
        try {
            OperationStarter starter = this.authService;
            DispatchBase request = deserializer.findFirst(message, DispatchBase.class);
            DeviceContext2 selector = operation.createHeaderBuilder();
            AuthenticatorSelectionFlow enroller = operation.getOperationHandle();
            UserVerifierFactory verifier = operation.createHttpBuilder();
            // Passed as the completion listener; CleanupTask5 holds the operation so that
            // completion can be reported on it.
            Runnable resultListener = new CleanupTask5(operation);
            starter.startAuthentication(request, selector, enroller, verifier, resultListener,
                    new OperationErrorConsumer2(operation), httpListener);
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            // A different seed and mask than the tag's; each position subtracts a table entry XOR
            // (key + index).
            short key = (short) (CipherSeed.getValue() ^ 0xe4f);
            // Room for 27 code points; the loop writes one per input character, so a longer input
            // throws out of the catch block.
            int[] codePoints = new int[27];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            // Decodes the error message prefix
            while (reader.hasNext()) {
                int current = reader.next();
                CharShifter shifter = CharShifter.of(current);
                codePoints[index] = shifter.toCodePoint(shifter.toValue(current)
                        - (CipherTable.values[index % CipherTable.values.length] ^ key + index));
                index++;
            }
            // The final text is the decoded prefix followed by the exception's toString().
            String message1 = builder.append(new String(codePoints, 0, index)).append(e).toString();
            FidoException exception = new FidoException(message1, FidoErrorCode.PROTOCOL_ERROR, e);
            Logger.logThrowable(TAG, e, new Object[]{exception.getLocalizedMessage()});
            // Reported through workExecutor, like every other result, rather than on the parsing
            // thread.
            dispatchRegistrationFailure(operation, exception);
        }
    }

    /**
     * Parses the message as a TransactionResponse and sends it to the out-of-band link, using
     * settings taken from the caller's operation.
     */
    private void performAuthentication(final String message,
                                       final URI oobLink,
                                       final HttpSession httpListener,
                                       final OutOfBandAuthenticationOperation operation) {
        try {
            UriCallbackListener listener = this.requestService;
            TransactionResponse request = deserializer.findFirst(message, TransactionResponse.class);
            // Selector, settings, account selector and headers all come from the operation the
            // caller configured after deliverResult handed it over, so this must run after that
            // configuration.
            AuthOperationBuilder builder = SdkConfig3.defaults()
                    .withProvider(new VerificationSession(VerificationContext.OUT_OF_BAND))
                    .withAuthenticatorSelector(operation.getAuthenticatorSelector())
                    .withSettings(operation.getOperation())
                    .withAccountSelector(operation.getAccountSelector());
            AuthOperationBuilder builder1 = builder.withResultConsumer(new AuthenticationSuccessListener(operation));
            // Success and error are both routed to the same operation, and NoRetry means one
            // failed attempt ends the flow.
            listener.onUri(request, oobLink,
                    builder1.withConfig(ConsumerAdapters.ofOperationError(ErrorListeners.wrap(new AuthenticationErrorListener(operation))))
                    .withRetryPolicy(RetryPolicy.NoRetry.instance())
                    .withListener(httpListener)
                    .withHeaders(operation.getRequestHeaders())
                    .build());
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            // Uses its own seed and mask; here each position subtracts only key XOR index, unlike
            // the registration variant.
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x2017);
            int[] codePoints = new int[27];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            // Decodes the error message prefix
            while (reader.hasNext()) {
                int current = reader.next();
                CharShifter shifter = CharShifter.of(current);
                codePoints[index] = shifter.toCodePoint(shifter.toValue(current) - (key ^ index));
                index++;
            }
            String message1 = builder.append(new String(codePoints, 0, index)).append(e).toString();
            FidoException exception = new FidoException(message1, FidoErrorCode.PROTOCOL_ERROR, e);
            Logger.logThrowable(TAG, e, new Object[]{exception.getLocalizedMessage()});
            dispatchAuthenticationFailure(operation, exception);
        }
    }

    /**
     * Both dispatch methods defer to workExecutor; the task later calls failRegistration or
     * failAuthentication on the operation.
     */
    private void dispatchRegistrationFailure(final CallbackData operation, final FidoException exception) {
        workExecutor.cancelTask(new RegistrationFailureTask(operation, exception));
    }

    private void dispatchAuthenticationFailure(final OutOfBandAuthenticationOperation operation,
                                               final FidoException exception) {
        workExecutor.cancelTask(new AuthenticationFailureTask(operation, exception));
    }

    /**
     * Extra indirection so that postRegistrationFailure, a static bridge, can reach the private
     * dispatch path.
     */
    private void handleRegistrationFailure(final FidoException exception, final CallbackData operation) {
        dispatchRegistrationFailure(operation, exception);
    }

    private void handleAuthenticationFailure(final FidoException exception,
                                             final OutOfBandAuthenticationOperation operation) {
        dispatchAuthenticationFailure(operation, exception);
    }

    /**
     * Each public notify method forwards to a private twin that calls the consumer directly,
     * without workExecutor; callers are the queued tasks.
     */
    public static void notifyRegistration(final Consumer consumer, final CallbackData operation) {
        acceptRegistration(consumer, operation);
    }

    private static void acceptRegistration(final Consumer consumer, final CallbackData operation) {
        consumer.accept(operation);
    }

    public static void notifyRegistrationReference(final Consumer consumer, final AtomicReference reference) {
        acceptRegistrationReference(consumer, reference);
    }

    private static void acceptRegistrationReference(final Consumer consumer, final AtomicReference reference) {
        // Unchecked cast of whatever the reference holds; it is null if this runs before the
        // operation was stored.
        consumer.accept((CallbackData) reference.get());
    }

    public static void notifyAuthentication(final Consumer consumer, final OutOfBandAuthenticationOperation operation) {
        acceptAuthentication(consumer, operation);
    }

    private static void acceptAuthentication(final Consumer consumer, final OutOfBandAuthenticationOperation operation) {
        consumer.accept(operation);
    }

    public static void notifyAuthenticationReference(final Consumer consumer, final AtomicReference reference) {
        acceptAuthenticationReference(consumer, reference);
    }

    private static void acceptAuthenticationReference(final Consumer consumer, final AtomicReference reference) {
        consumer.accept((OutOfBandAuthenticationOperation) reference.get());
    }

    public static void notifyError(final Consumer consumer, final OutOfBandException exception) {
        acceptError(consumer, exception);
    }

    private static void acceptError(final Consumer consumer, final OutOfBandException exception) {
        // Converts the internal exception to the SDK's OutOfBandOperationError before the caller
        // sees it.
        consumer.accept(OutOfBandErrorMapper.toOutOfBandError(exception));
    }

    public static void failRegistration(final CallbackData operation, final FidoException exception) {
        rejectRegistration(operation, exception);
    }

    private static void rejectRegistration(final CallbackData operation, final FidoException exception) {
        // The exception is mapped to an operation error first; delivery goes through
        // CallbackData's static failHandler rather than through a method on the operation.
        CallbackData.failHandler(operation, ErrorMapper4.toOperationError(exception));
    }

    public static void failAuthentication(final OutOfBandAuthenticationOperation operation,
                                          final FidoException exception) {
        rejectAuthentication(operation, exception);
    }

    private static void rejectAuthentication(final OutOfBandAuthenticationOperation operation,
                                             final FidoException exception) {
        // Same mapping as for registration, but delivered through the operation's own notifyError.
        operation.notifyError(ErrorMapper4.toOperationError(exception));
    }

    public static void postRegistrationFailure(final OutOfBandOperations handler,
                                               final FidoException exception,
                                               final CallbackData operation) {
        handler.handleRegistrationFailure(exception, operation);
    }

    public static void postAuthenticationFailure(final OutOfBandOperations handler,
                                                 final FidoException exception,
                                                 final OutOfBandAuthenticationOperation operation) {
        handler.handleAuthenticationFailure(exception, operation);
    }

    /**
     * Entry points for ConsumerAdapter and ResultConsumer style callbacks to run the second
     * network step on this instance.
     */
    public static void register(final OutOfBandOperations handler,
                                final String message,
                                final HttpSession httpListener,
                                final CallbackData operation) {
        handler.performRegistration(message, httpListener, operation);
    }

    public static void authenticate(final OutOfBandOperations handler,
                                    final String message,
                                    final URI oobLink,
                                    final HttpSession httpListener,
                                    final OutOfBandAuthenticationOperation operation) {
        handler.performAuthentication(message, oobLink, httpListener, operation);
    }

    /**
     * Lets helper classes reach the redeemer without a getter on the instance.
     */
    static OutOfBandRedeemer redeemServiceOf(final OutOfBandOperations handler) {
        return handler.redeemService;
    }

    static AuthKey parseType(final String value) {
        return findType(value);
    }

    /**
     * Scans AuthKey values in declaration order and returns the first whose type matches
     * case-insensitively; if getType() returns "abc", the input "ABC" matches.
     */
    private static AuthKey findType(final String value) {
        for (AuthKey type : AuthKey.values()) {
            if (type.getType().equalsIgnoreCase(value)) {
                return type;
            }
        }
        // Reached only when nothing matched, including a null input, because
        // equalsIgnoreCase(null) returns false.
        String tag = TAG;
        // Two keys from the same seed with different masks; each position subtracts (index * key2)
        // XOR key1, since multiplication binds tighter than XOR.
        short key1 = (short) (ConstantsA.getKey() ^ 0x3197);
        short key2 = (short) (ConstantsA.getKey() ^ 0x617a);
        // Up to 55 code points can be produced before the array bound is reached.
        int[] codePoints = new int[55];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        // Decodes the message logged for an unknown type
        while (reader.hasNext()) {
            int current = reader.next();
            CharShifter shifter = CharShifter.of(current);
            codePoints[index] = shifter.toCodePoint(shifter.toValue(current) - (index * key2 ^ key1));
            index++;
        }
        // Logs the rebuilt text with the rejected value as a format argument.
        Logger.logMessage(tag, new String(codePoints, 0, index), value);
        // Callers get null for an unknown type and must check it themselves, as routing treats any
        // non-REGISTRATION key as authentication.
        return null;
    }

    /**
     * Exposes the tag built by the static block so that other classes log under the same name.
     */
    static String getTag() {
        return TAG;
    }
}
