/*
 * Runs a FIDO UAF exchange tagged as registration: it checks the requested server URI against any
 * URI stored for the account name, gets a UAF message either passed in or fetched over HTTP, lets
 * the user pick an authenticator, asks that authenticator for a result and posts the response back
 * to the server. Network replies and header lookups arrive in callback objects built here, so the
 * flow is split into asynchronous steps that share per-operation state through OperationParams and
 * PasswordEnrollmentState. Static package methods and two integer-code dispatchers let other
 * classes reach the private steps and the injected collaborators. Failures become FidoException
 * subclasses delivered to the caller's error consumer.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.ByteString;

/**
 * One instance per mobile authentication client scope. Every instance field is final and set once
 * in the constructor, so no per-operation data lives on the handler; each running operation
 * carries its own OperationParams and PasswordEnrollmentState, which lets several operations share
 * one handler.
 */
@MobileAuthenticationClientScoped
public class FidoOperationHandler implements OperationStarter {

    /**
     * Tag passed to every Logger call in this class. It is static and assigned once in the static
     * initializer below; tag(), getLogTag() and dispatchStatic case 16 hand it to other classes.
     */
    private static String logTag = "";
    static {
        // The tag text comes from LookupStrings.decode with two keys taken from RandomSource, so
        // it is only available once class initialization has run this block.
        logTag = LookupStrings.decode("", (short) (RandomSource.nextInt2() ^ 0x5c28), (short) (RandomSource.nextInt2() ^ 0x72d3));
    }

    private final Configuration configuration;
    /**
     * Held only to be handed out by getSignatureHasher, resolveKeys and dispatchStatic case 6; no
     * method in this class calls it.
     */
    private final SignatureHasher sessionStore;
    /**
     * Used twice: passed to awaitSelection while the user chooses an authenticator, and given each
     * ResultNotifier in deliverError.
     */
    private final ExecutorHook callbackQueue;
    /**
     * Its authenticate call asks the selected authenticator for the registration result in
     * registerWithAuthenticator.
     */
    private final CredentialManager transport;
    /**
     * Receives a class literal at the start of each entry step (startAuthentication, runOperation,
     * dispatchRequest).
     */
    private final TaskRunner taskRunner;
    /**
     * Bounds how long awaitSelection may wait for the user's authenticator choice.
     */
    private final UserInteractionTimeout userInteractionTimeout;
    /**
     * Runs the VerificationTask queued by startAuthenticationWithProvider.
     */
    private final TaskExecutor2 executor;
    /**
     * Source of all locally known authenticator keys and of the public Authenticator objects shown
     * for selection; also handed out to other classes.
     */
    private final AuthenticatorProvider authenticatorStore;
    /**
     * Turns an AuthorizationProvider into the HttpSession used for the fetch request in
     * runOperation.
     */
    private final SessionAuthorizer sessionAuthorizer;
    /**
     * Looked up by account name in verifyEndpoint to find a server URI already stored for that
     * name.
     */
    private final UrlResolver endpointRegistry;
    /**
     * Its addHeaders call, keyed by the facet app id, hands control to a FacetRequestHandler in
     * dispatchRequest.
     */
    private final HeaderProvider eventScheduler;
    /**
     * Picks the authenticator code for the registration from the user's choice, policy compliance
     * and verification availability.
     */
    private final AuthOperationRunner policyEvaluator;
    /**
     * Parses the UAF request string of a server message into a DispatchBase.
     */
    private final RecordFinder serializer;
    /**
     * Only handed out through getContextFactory, contextFactory and dispatchStatic case 4.
     */
    private final FidoErrorListener contextFactory;
    /**
     * Its validateSession is the check behind ensureSession.
     */
    private final CryptoValidator sessionManager;
    /**
     * Only handed out through getUserInfoProvider, clientFactory and dispatchStatic case 5.
     */
    private final DependencyResolver userInfoProvider;
    /**
     * Chooses the device entry for the resolved step; an empty result ends registration with
     * NO_SUITABLE_AUTHENTICATOR.
     */
    private final AuthenticatorSelector2 keyResolver;
    /**
     * Supplies the device id for the response and, when device information exists, prepares and
     * sends it to the server.
     */
    private final DeviceInformationService serverClient;
    /**
     * Every JSON read and write in this class goes through it: UAF messages, server responses,
     * credentials and all request bodies.
     */
    private final ConfigReader jsonParser;
    /**
     * Removes stored accounts in revokeMatchingAccounts.
     */
    private final AccountRevoker eventSink;
    /**
     * Answers whether a verification method is usable and builds the key reference for the
     * authenticator call.
     */
    private final AuthMethodAvailability policyMatcher;
    /**
     * Resolves the authenticator id for the next step; an empty result ends registration with
     * NO_SUITABLE_AUTHENTICATOR.
     */
    private final AuthStepResolver extensionResolver;

    /**
     * Constructor used by the injector. It only stores references and calls nothing, so creating
     * the handler has no side effect on the collaborators.
     */
    @Inject
    FidoOperationHandler(SessionAuthorizer sessionAuthorizer,
                         Configuration configuration,
                         UrlResolver endpointRegistry,
                         CredentialManager transport,
                         HeaderProvider eventScheduler,
                         DependencyResolver userInfoProvider,
                         AuthenticatorSelector2 keyResolver,
                         ConfigReader jsonParser,
                         UserInteractionTimeout userInteractionTimeout,
                         SignatureHasher sessionStore,
                         DeviceInformationService serverClient,
                         AuthenticatorProvider authenticatorStore,
                         AuthOperationRunner policyEvaluator,
                         TaskRunner taskRunner,
                         RecordFinder serializer,
                         FidoErrorListener contextFactory,
                         TaskExecutor2 executor,
                         ExecutorHook callbackQueue,
                         CryptoValidator sessionManager,
                         AccountRevoker eventSink,
                         AuthMethodAvailability policyMatcher,
                         AuthStepResolver extensionResolver) {
        this.sessionAuthorizer = sessionAuthorizer;
        this.configuration = configuration;
        this.endpointRegistry = endpointRegistry;
        this.transport = transport;
        this.eventScheduler = eventScheduler;
        this.keyResolver = keyResolver;
        this.userInfoProvider = userInfoProvider;
        this.jsonParser = jsonParser;
        this.userInteractionTimeout = userInteractionTimeout;
        this.sessionStore = sessionStore;
        this.serverClient = serverClient;
        this.authenticatorStore = authenticatorStore;
        this.policyEvaluator = policyEvaluator;
        this.taskRunner = taskRunner;
        this.serializer = serializer;
        this.contextFactory = contextFactory;
        this.executor = executor;
        this.callbackQueue = callbackQueue;
        this.sessionManager = sessionManager;
        this.eventSink = eventSink;
        this.policyMatcher = policyMatcher;
        this.extensionResolver = extensionResolver;
    }

    /**
     * Entry point when the caller already holds a parsed dispatch and an HttpSession. The endpoint
     * check runs first; on a URI mismatch the error goes to the consumer and no state is built.
     * Otherwise the device context and callbacks are packed into OperationParams and the flow
     * continues in dispatchRequest.
     */
    @Override
    public void startAuthentication(final DispatchBase dispatchBase, final DeviceContext2 deviceContext,
                                    final AuthenticatorSelectionFlow selectionFlow,
                                    final UserVerifierFactory verifierFactory,
                                    final Runnable runnable,
                                    final Consumer<OperationError> consumer,
                                    final HttpSession session) {
        // Submitted before the endpoint check, so it also happens on the early error return below.
        taskRunner.submit(StartupInitializer5.class);
        try {
            // The account name comes from the dispatch itself, so the stored URI for that name is
            // compared with the server URI of the device context.
            verifyEndpoint(dispatchBase.getName(), deviceContext.getServerUri());
        } catch(UnknownFidoException e) {
            // The message is a decoded prefix followed by the exception's text; the error is then
            // handed to the callback queue and the method returns, so no request is sent.
            Logger.traceWithCause(logTag, e, ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff8f3d), (short) (MersenneRandom.nextInt() ^ 0xffffaef1)) + e);
            deliverError(consumer, e);
            return;
        }

        // Fresh per-operation state; it becomes the request inside OperationParams and
        // dispatchRequest stores the dispatch on it before anything reads it.
        final PasswordEnrollmentState authenticator = new PasswordEnrollmentState();
        // Flag mapping used later: flagOne holds isSecure, flagTwo isRegistered and flagThree
        // isEnrolled. Absent device information is stored as null through orElse(null), and
        // sendRegistration skips its device-information step when the value it receives is null.
        OperationParams state = OperationParams.newBuilder()
                .withDeviceInformation(deviceContext.getOptionalDeviceInformation().orElse(null))
                .withUri(deviceContext.getServerUri())
                .withFlagTwo(deviceContext.isRegistered())
                .withFlagThree(deviceContext.isEnrolled())
                .withFlagOne(deviceContext.isSecure())
                .withHeaders(deviceContext.getRequestHeaders())
                .withCallbackOne(selectionFlow)
                .withSettings(verifierFactory)
                .withRunnable(runnable)
                .withErrorConsumer(consumer)
                .withOptionsTwo(session)
                .withOptionsOne(authenticator)
                .buildOperation();
        // Control now continues asynchronously through the FacetRequestHandler created there.
        dispatchRequest(state, dispatchBase);
    }

    /**
     * Entry point that must first fetch the UAF message from the server. It only queues a
     * VerificationTask carrying this handler and every argument on the executor; no check, session
     * or request happens on the caller's thread.
     */
    @Override
    public void startAuthenticationWithProvider(final String s, final DeviceContext2 deviceContext,
                                                final AuthenticatorSelectionFlow selectionFlow,
                                                final UserVerifierFactory verifierFactory,
                                                final AuthorizationProvider provider,
                                                final Runnable runnable,
                                                final Consumer<OperationError> consumer) {
        executor.execute(new VerificationTask(this, s, deviceContext, selectionFlow, verifierFactory, provider, runnable, consumer));
    }

    /**
     * Static bridge so classes outside the instance can start the fetch path; it forwards to the
     * private handleOperation with a raw Consumer.
     */
    public static void handleOperationFor(final FidoOperationHandler handler,
                                          final String s,
                                          final DeviceContext2 deviceContext,
                                          final AuthenticatorSelectionFlow selectionFlow,
                                          final UserVerifierFactory verifierFactory,
                                          final AuthorizationProvider provider,
                                          final Runnable runnable,
                                          final Consumer consumer) {
        handler.handleOperation(s, deviceContext, selectionFlow, verifierFactory, provider, runnable, consumer);
    }

    /**
     * Plain forwarder to runOperation, kept so handleOperationFor and dispatchStatic case 2 share
     * one path.
     */
    private void handleOperation(final String s, final DeviceContext2 deviceContext,
                                 final AuthenticatorSelectionFlow selectionFlow,
                                 final UserVerifierFactory verifierFactory,
                                 final AuthorizationProvider provider,
                                 final Runnable runnable,
                                 final Consumer consumer) {
        runOperation(s, deviceContext, selectionFlow, verifierFactory, provider, runnable, consumer);
    }

    /**
     * Fetch path: builds the authorization session, validates it, checks the endpoint, then posts
     * the registration request. Any FidoException from the two checks is logged and delivered to
     * the consumer and nothing is sent. On success the reply is handled by an HttpResponseHandler
     * that holds the consumer, context, selection flow, verifier factory, runnable and session.
     */
    private void runOperation(final String s, final DeviceContext2 deviceContext,
                              final AuthenticatorSelectionFlow selectionFlow,
                              final UserVerifierFactory verifierFactory,
                              final AuthorizationProvider provider,
                              final Runnable runnable,
                              final Consumer<OperationError> consumer) {
        // Submitted before the checks, so it happens even when they fail.
        taskRunner.submit(ReflectiveInvoker3.class);
        // Created before the checks; if a check fails the session is simply not used.
        final HttpSession session = sessionAuthorizer.createAuthorization(provider);
        try {
            ensureSession();
            verifyEndpoint(s, deviceContext.getServerUri());
        } catch (FidoException e) {
            StringBuilder builder = new StringBuilder();
            // Both keys come from StateMixer.getSeedHash and are applied to every code point of
            // the prefix below.
            short key1 = (short) (StateMixer.getSeedHash() ^ 0x71c3);
            short key2 = (short) (StateMixer.getSeedHash() ^ 0x6fbe);
            // The array length caps the decoded prefix at 51 code points; a longer source would
            // index past the end of the array.
            int[] codePoints = new int[51];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the message prefix
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is shifted by key1 plus its index plus key2 through the codec
                // chosen for that code point, so the same source gives different output at
                // different positions.
                codePoints[length] = codec.encode(key1 + length + codec.decode(codePoint) + key2);
                length++;
            }
            // The logged text is the decoded prefix followed by the exception's toString().
            Logger.traceWithCause(logTag, e, builder.append(new String(codePoints, 0, length)).append(e).toString());
            deliverError(consumer, e);
            return;
        }
        // The callback captures everything needed to continue once the server replies, because
        // this method returns as soon as the request is handed to the session.
        final DownloadCallback callback = new HttpResponseHandler(this, consumer, deviceContext, selectionFlow,
                verifierFactory, runnable, session);
        // The account name and the server URI and headers from the context drive the request body,
        // target and headers.
        sendRequest(s, deviceContext.getServerUri(), deviceContext.getRequestHeaders(), session, callback);
    }

    private void verifyEndpoint(final String s, final URI uri) throws UnknownFidoException {
        final URI registeredUri = endpointRegistry.findUrlById(s).orElse(null);
        // Only a present and different URI fails; a name with no entry in the registry is always
        // accepted.
        if (registeredUri != null && !registeredUri.equals(uri)) {
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short) (SeedGenerator2.getIntValue() ^ 0x1c2b);
            // Nine slots bound the decoded prefix length.
            int[] prefix = new int[9];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            // decode the message prefix
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                // The shift mixes a repeating entry of XorKey.VALUES, chosen by index modulo the
                // table length, with prefixKey and the index.
                prefix[prefixLength] = codec.encode((XorKey.VALUES[prefixLength % XorKey.VALUES.length] ^ prefixKey + prefixKey + prefixLength) + decoded);
                prefixLength++;
            }
            // The account name is placed right after the prefix so the message names the rejected
            // account.
            StringBuilder withName = builder.append(new String(prefix, 0, prefixLength)).append(s);
            short middleKey1 = (short) (ConstantsA.getInt() ^ 0x6e8);
            short middleKey2 = (short) (ConstantsA.getInt() ^ 0x484d);
            int[] middle = new int[26];
            CodePointReader middleReader = new CodePointReader("");
            int middleLength = 0;
            // decode the text between the name and the registered URI
            while (middleReader.hasNext()) {
                int codePoint = middleReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Same per-position shifting as above, here adding middleKey1 and the index and
                // subtracting middleKey2.
                middle[middleLength] = codec.encode(middleKey1 + middleLength + codec.decode(codePoint) - middleKey2);
                middleLength++;
            }
            // The message reads prefix, name, middle text, stored URI, then a suffix from
            // ClassNameDecoder; the requested URI itself is not included.
            String message = withName.append(new String(middle, 0, middleLength)).append(registeredUri)
                    .append(ClassNameDecoder.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x723d), (short) (SeedGenerator2.getIntValue() ^ 0x2817))).toString();
            // Declared unchecked-or-checked as UnknownFidoException so both entry paths can catch
            // it and report it to the consumer.
            throw new UnknownFidoException(message);
        }
    }

    /**
     * Builds and posts the first request of the exchange. The JSON body holds the registration
     * operation type as its method and the formatted SyncPayload built from the account name as
     * its url field. It is posted to the server URI plus the configured registration request path,
     * and the reply goes to the callback.
     */
    private void sendRequest(final String s, final URI uri, final RequestHeaders requestHeaders,
                             final HttpSession httpSession, final DownloadCallback callback) {
        // Starts from an empty model so only the two fields set below are present.
        final RequestBuilderBase syncRequest = JsonModel.emptyInstance();
        final SyncPayload syncRequest2 = SyncPayload.fromJson(s);
        syncRequest.withMethod(AuthKey.REGISTRATION.getType());
        syncRequest.withUrl(jsonParser.format(syncRequest2));
        // The body is serialized a second time: the request model is formatted to JSON text and
        // sent with the JSON media type.
        final RequestBody create = RequestBody.Companion.create(jsonParser.format(syncRequest.getRequest()), MediaTypes.JSON);
        // The target is the configured registration request path appended to the server URI; one
        // extra fixed header is added besides the caller's headers.
        final Request build = new Request.Builder()
                .url(BaseAuthCloudConfiguration.appendPath(uri, configuration.registrationRequestPath()).toString())
                .addHeader(CipherHelper2.decodeText("", (short) (SeedGenerator3.getSeed() ^ 0x2ddf)), LookupStrings.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ 0xffff9ee1))).post(create).build();
        // RequestHeadersFactory applies the caller's RequestHeaders to the built request before
        // the session sends it.
        httpSession.sendRequest(RequestHeadersFactory.applyTo(build, requestHeaders), callback);
    }

    /**
     * Stores the dispatch on the per-operation request and hands off to a FacetRequestHandler
     * through addHeaders, keyed by the facet app id. The setDispatch call must come first because
     * the next lines read the dispatch back from the request.
     */
    private void dispatchRequest(final OperationParams operationParams, final DispatchBase dispatchBase) {
        // Submitted once per dispatch, before the state is touched.
        taskRunner.submit(ReflectiveTrigger.class);
        operationParams.getRequest().setDispatch(dispatchBase);
        final FacetRequestHandler callback = new FacetRequestHandler(this, operationParams);
        // The remaining flow continues in the FacetRequestHandler; this method returns right after
        // registering it.
        this.eventScheduler.addHeaders(callback, operationParams.getRequest().getDispatch().getFacet().getAppId(), operationParams.getRequestHeaders());
    }

    /**
     * Turns a server body into the dispatch to register. Checks in order: parse failure gives
     * UNKNOWN wrapping an IOException, a status other than OK gives UafStatusException with that
     * status, a missing or non-registration operation gives PROTOCOL_ERROR, and a missing UAF
     * request or one the serializer cannot parse gives PROTOCOL_ERROR.
     */
    private DispatchBase loadTransaction(final String s) throws FidoException {
        UafMessage uafMessage;
        try {
            // Any Exception from parsing is caught here, runtime ones included, and reported as
            // UNKNOWN.
            uafMessage = this.jsonParser.readOne(s, UafMessage.class);
        } catch (Exception e) {
            final String message = ActionButtonCategory.getCategory("", (short) (ConfigValues.getInt() ^ 0x427d));
            Logger.logThrowable(FidoOperationHandler.logTag, e, message + e);
            // The logged message and the wrapped IOException use the same text, the decoded
            // message followed by the original exception.
            throw new FidoException(FidoErrorCode.UNKNOWN, new IOException(message + e, e));
        }
        // The status is checked before the operation type, so a failed status wins even when the
        // operation is wrong too.
        if (uafMessage.getStatusCode() != UafStatusCode.OK) {
            throw new UafStatusException(uafMessage.getStatusCode());
        }
        final Optional<AuthKey> operation = uafMessage.op();
        // Both an absent operation and any operation other than registration are rejected with the
        // same code.
        if (!operation.isPresent() || !AuthKey.REGISTRATION.equals(operation.get())) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
        if (uafMessage.uafRequest().isPresent()) {
            try {
                // The UAF request is stored as a string and parsed separately into the
                // DispatchBase.
                return this.serializer.findFirst((String) uafMessage.uafRequest().get(), DispatchBase.class);
            } catch (IOException ex) {
                throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, ex);
            }
        }
        Logger.debug(FidoOperationHandler.logTag, ProbeHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x2282), (short) (SeedGenerator2.getIntValue() ^ 0x6b08)), new Object[0]);
        // Reached only when the message is valid and of the right type but carries no UAF request.
        throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
    }

    /**
     * Builds the selection context, lets the user choose, checks the session again, then maps the
     * choice to a local authenticator entry. The choice comes back as a return value of
     * awaitSelection, so this call holds its thread until awaitSelection returns or the timeout
     * applies.
     */
    private EnrollmentStatus selectAuthenticator(final OperationParams operationParams, final Set<EnrollmentStatus> set) throws FidoException {
        final AuthenticatorSelectionContext selectionContext = this.createSelectionContext(operationParams, set);
        final String awaitSelection = operationParams.getConfig().awaitSelection(selectionContext, this.callbackQueue, this.userInteractionTimeout);
        // Validated after the user's choice, so a session that failed during the wait stops the
        // flow before anything is registered.
        this.ensureSession();
        return this.selectAuthenticatorFor(awaitSelection, selectionContext, operationParams);
    }

    /**
     * Builds what the user is shown: the account (name and server), the local authenticators, and
     * a lookup from two key sets. notRegistered starts as the server's allowed keys and drops
     * every key whose authenticator already holds an account with this dispatch name; available is
     * every key in the given set. Example: allowed {K1, K2}, set entries K1 and K3, K1 holding
     * this name, gives notRegistered {K2} and available {K1, K3}.
     */
    private AuthenticatorSelectionContext createSelectionContext(final OperationParams operationParams, final Set<EnrollmentStatus> set) {
        final Set<CompositeKey> allowed = operationParams.getRequest().getAuthenticators().getUsers();
        final String name = operationParams.getRequest().getDispatch().getName();
        // A copy, so removing keys here never changes the request's own allowed set; LinkedHashSet
        // keeps the server's order.
        final Set<CompositeKey> notRegistered = new LinkedHashSet<>(allowed);
        for (final EnrollmentStatus status : set) {
            for (final AccountStore2 device : status.getSource().getDevices()) {
                // an authenticator already holding an account of this user is no longer a candidate
                if (device.getAccount().username().equals(name)) {
                    // Removing a key not in the allowed set is a no-op, so entries outside the
                    // server's list do no harm.
                    notRegistered.remove(status.getPolicy().getCompositeKey());
                }
            }
        }
        // Collects keys from every entry, registered or not, keeping the order of the given set.
        final Set<CompositeKey> available = new LinkedHashSet<>();
        for (final EnrollmentStatus status : set) {
            available.add(status.getPolicy().getCompositeKey());
        }
        // The shown authenticators are converted from the given set only, not from every locally
        // stored key.
        final Set<Authenticator> authenticators = this.authenticatorStore.toAuthenticators(set);
        // The alias is the dispatch name and the server comes from the operation's server URI, so
        // the user sees which account and server are meant.
        return AccountSelection.createWithoutBytes(AccountBase.getAccountInstance()
                        .setAlias(operationParams.getRequest().getDispatch().getName())
                        .setServer(ServerEndpoint.fromUri(operationParams.getServerUri())).build(),
                authenticators, AccountSelection.buildLookup(notRegistered, available));
    }

    /**
     * Maps the user's choice to a local entry. policyEvaluator computes an int code from the name,
     * choice, registration type, policy compliance, every stored key and verification
     * availability; the code is stored on the request, then the first stored entry with that code
     * is returned. If no entry matches, IllegalStateException is thrown, which is unchecked and
     * not a FidoException.
     */
    private EnrollmentStatus selectAuthenticatorFor(final String s, final AuthenticatorSelectionContext authenticatorSelectionContext, final OperationParams operationParams) throws FidoException {
        // Reads all stored keys again, not the set shown to the user.
        final Set<EnrollmentStatus> listAuthenticatorKeys = this.authenticatorStore.listAuthenticatorKeys();
        final boolean policyCompliant = authenticatorSelectionContext.isPolicyCompliant(s);
        // Whether the chosen method can verify the user depends on the operation's isSecure flag.
        final boolean userVerificationAvailable = this.policyMatcher.isMethodAvailable(s, operationParams.isSecure());
        final int validateSession = this.policyEvaluator.runOperation(operationParams.getRequest().getDispatch().getName(), s, AuthKey.REGISTRATION, policyCompliant, listAuthenticatorKeys, userVerificationAvailable);
        // Stored before the search, so the request already holds the code even when no entry
        // matches.
        operationParams.getRequest().setStatus(validateSession);
        for (final EnrollmentStatus enrollmentStatus : listAuthenticatorKeys) {
            if (enrollmentStatus.getCode() != validateSession) {
                continue;
            }
            return enrollmentStatus;
        }
        throw new IllegalStateException();
    }

    /**
     * Validates the server's reply to a registration step and returns it only when its status is
     * OK. An empty or null body, a parse failure and a null result each give PROTOCOL_ERROR. For a
     * non-OK status the first value of the new UAF request's credentials is compared with a
     * decoded marker: equal ends as UserAbortException, anything else as UafStatusException with
     * the server's status.
     */
    private ServerResponse loadAuthResponse(final String s) throws FidoException {
        // Checked before parsing so an empty body never reaches the JSON reader.
        if (StringUtils.isNullOrEmpty(s)) {
            short key1 = (short) (SeedGenerator2.getIntValue() ^ 0x5643);
            short key2 = (short) (SeedGenerator2.getIntValue() ^ 0x3ec5);
            // Caps the decoded log text at 37 code points.
            int[] codePoints = new int[37];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the log message
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.encode(key1 + length + codec.decode(codePoint) + key2);
                length++;
            }
            Logger.info(FidoOperationHandler.logTag, new String(codePoints, 0, length));
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
        ServerResponse response;
        // Stays null when the reply has no new UAF request; String.equals(null) is false, so such
        // a reply can only end as UafStatusException below.
        Object first = null;
        try {
            response = jsonParser.readOne(s, ServerResponse.class);
            if (response != null && response.getNewUafRequestOptional().isPresent()) {
                // The credentials are parsed inside the same try, so a broken nested request is
                // also reported as PROTOCOL_ERROR.
                first = jsonParser.readOne(response.getNewUafRequestOptional().get(), ClientCredentials.class).getFirst();
            }
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            short key1 = (short) (ConstantsA.getInt() ^ 0x1335);
            short key2 = (short) (ConstantsA.getInt() ^ 0x28a7);
            int[] codePoints = new int[45];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the log message prefix
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.encode(codec.decode(codePoint)
                        - (XorKey.VALUES[length % XorKey.VALUES.length] ^ length * key2 + key1));
                length++;
            }
            // The raw body s is appended to the log text, together with the exception.
            Logger.info(FidoOperationHandler.logTag, builder.append(new String(codePoints, 0, length)).append(s).toString(), e);
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, e);
        }
        // The reader may return null without throwing, so this separate check is needed.
        if (response == null) {
            short key1 = (short) (ConstantsA.getInt() ^ 0x133d);
            short key2 = (short) (ConstantsA.getInt() ^ 0x1b37);
            int[] codePoints = new int[27];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the log message
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                codePoints[length] = codec.encode((XorKey.VALUES[length % XorKey.VALUES.length]
                        ^ key1 + key1 + length * key2) + decoded);
                length++;
            }
            Logger.info(FidoOperationHandler.logTag, new String(codePoints, 0, length));
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
        // Only a non-OK status takes this branch; an OK reply goes straight to the return.
        if (response.getStatusCode() != UafStatusCode.OK) {
            StringBuilder builder = new StringBuilder();
            short logKey = (short) (CharStreams.getIntValue() ^ 0xffffb5d2);
            int[] logCodePoints = new int[31];
            CodePointReader logReader = new CodePointReader("");
            int logLength = 0;
            // decode the log message prefix
            while (logReader.hasNext()) {
                int codePoint = logReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                logCodePoints[logLength] = codec.encode((XorKey.VALUES[logLength % XorKey.VALUES.length]
                        ^ logKey + logKey + logLength) + decoded);
                logLength++;
            }
            Logger.info(FidoOperationHandler.logTag,
                    builder.append(new String(logCodePoints, 0, logLength)).append(response).toString());
            short abortKey1 = (short) (StateMixer.getSeedHash() ^ 0x6631);
            short abortKey2 = (short) (StateMixer.getSeedHash() ^ 0x723c);
            // Room for 86 code points of the marker compared with the credentials' first value.
            int[] abortCodePoints = new int[86];
            CodePointReader abortReader = new CodePointReader("");
            int abortLength = 0;
            // decode the value that marks a cancelled operation
            while (abortReader.hasNext()) {
                int codePoint = abortReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                abortCodePoints[abortLength] = codec.encode(abortKey1 + abortLength + codec.decode(codePoint) - abortKey2);
                abortLength++;
            }
            // Compares the decoded marker with the first credential value; a match is reported as
            // the user cancelling, not as a server error.
            if (new String(abortCodePoints, 0, abortLength).equals(first)) {
                throw new UserAbortException();
            }
            // Carries the server's own status code to the caller.
            throw new UafStatusException(response.getStatusCode());
        }
        return response;
    }

    /**
     * Asks the chosen authenticator to register and sends the result. The step id and device entry
     * must both resolve, else NO_SUITABLE_AUTHENTICATOR. The final challenge is app id, label,
     * description and channel binding serialized to JSON and base64url-encoded. A non-OK
     * authenticator status is mapped to a FIDO code; a result that is not a ScopedConfig gives
     * UNKNOWN. On success the assertion is stored on the state and the response is posted.
     */
    private void registerWithAuthenticator(final OperationParams operationParams, final ClientStateBase requestState) throws FidoException {
        final PasswordEnrollmentState passwordEnrollmentState = operationParams.getRequest();
        final DispatchBase finalUafDevice = passwordEnrollmentState.getDispatch();
        // An absent step id skips everything below and ends in the NO_SUITABLE_AUTHENTICATOR
        // exception at the end of the method.
        final Optional<AuthenticatorId> authenticatorId = this.extensionResolver.resolveNextStep(requestState, finalUafDevice);

        if (authenticatorId.isPresent()) {
            final ChannelBindingData channelBinding = ChannelBindingData.adapterFactory().getConfig();
            final AuthConfig finalChallengeParams = AuthConfig.getSettings()
                    .withLabel(passwordEnrollmentState.getDispatch().getFacet().getAppId())
                    .withName(passwordEnrollmentState.getLabel())
                    .withValue(passwordEnrollmentState.getDispatch().getDescription())
                    .withOptions(channelBinding)
                    .getResult();

            // The same string is both the provider's method value and the final challenge of the
            // stored result, so both encode identical bytes.
            final String finalChallenge = ByteString.encodeUtf8(jsonParser.format(finalChallengeParams)).base64Url();

            final BaseAuthProvider info = BaseAuthProvider.getProvider()
                    .setName(finalUafDevice.getName())
                    .setUrl(finalUafDevice.getFacet().getAppId())
                    .setHeaders(authenticatorId.get())
                    .setMethod(finalChallenge)
                    .build();

            // A second lookup that can fail on its own, leading to a different logged message but
            // the same error code.
            final Optional<AbstractOperationFactory> challengeOptional = this.keyResolver.selectDevice(requestState, operationParams.getRequest().getDispatch());

            if (challengeOptional.isPresent()) {
                // The key reference combines the step's endpoint, the device entry, the secure,
                // cancellable and retryable flags and the server URI.
                final PolicyCodec keyReference = this.policyMatcher.createResult(requestState.getEndpoint().toString(), challengeOptional.get(),
                        operationParams.isSecure(), operationParams.isCancellable(), operationParams.isRetryable(),
                        operationParams.getServerUri().toString());
                // The request's attempts value is passed to the authenticator call with the
                // provider info and key reference.
                final AuthOperation uafAuthenticatorRequest = AuthOperation.createWithContext(info, passwordEnrollmentState.getAttempts(), keyReference);
                // The call returns its result directly; the success handler from the operation is
                // passed along with it.
                final AsyncOperationResult uafAuthenticatorResponse = this.transport.authenticate(uafAuthenticatorRequest, operationParams.getSuccessHandler());
                // May be null; the exception helpers then build a plain FidoException instead of
                // an OperationException.
                final AuthenticatorResult2 authenticatorResult2 = uafAuthenticatorResponse.findMetadata().orElse(null);

                // Any ASM status other than OK stops here after logging the status.
                if (AsmStatusCode.UAF_ASM_STATUS_OK != uafAuthenticatorResponse.getStatusCode()) {
                    Logger.info(FidoOperationHandler.logTag, TextDecoder.decode("", (short) (CharStreams.getIntValue() ^ 0xffffd791)), uafAuthenticatorResponse.getStatusCode());
                    throw fidoExceptionFor(FidoErrorMapper.toFidoErrorCode(uafAuthenticatorResponse.getStatusCode()), authenticatorResult2);
                }

                final ClientMarker attestation = uafAuthenticatorResponse.findChallenge().orElse(null);
                // Only a ScopedConfig result carries the scope and name the response needs;
                // anything else ends below as UNKNOWN.
                if (attestation instanceof ScopedConfig) {
                    final ScopedConfig uafTransaction = (ScopedConfig) attestation;
                    // A single-element list, so the response holds exactly one assertion.
                    final List items = Collections.singletonList(ExtendedConfig.createDefault()
                            .withBody(uafTransaction.getScope())
                            .withName(uafTransaction.getName())
                            .build());
                    final OperationBuilder6 result = BaseOperationResult.getDefault();
                    result.withPolicy(passwordEnrollmentState.getDispatch().getFacet());
                    result.withName(finalChallenge);
                    result.withItems(items);
                    // Must be set before sendRegistration, which reads it back through getSession
                    // to build the body.
                    passwordEnrollmentState.setSession(result.build());
                    final DeviceInformation deviceInformation = operationParams.getDeviceInfo();
                    final AuthResponseCallback authenticatorRegistrationCallback = new AuthResponseCallback(this, passwordEnrollmentState, authenticatorResult2, deviceInformation, operationParams);
                    // Checked once more right before the response leaves the device.
                    this.ensureSession();
                    // getRequest() returns the same state that was just updated; the reply is
                    // handled by an AuthResponseCallback holding the metadata, device information
                    // and operation.
                    sendRegistration(operationParams.getRequest(), operationParams.getServerUri(), deviceInformation,
                            operationParams.getRequestHeaders(), operationParams.getListener(), authenticatorRegistrationCallback);
                    // Returns after handing off the request; the callback continues the flow.
                    return;
                }
                short key = (short) (ConstantsA.getInt() ^ 0x65ba);
                int[] codePoints = new int[30];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                // decode the log message
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is lowered by key XOR its index.
                    codePoints[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                    length++;
                }
                // The unexpected result object is logged with the warning.
                Logger.warn(FidoOperationHandler.logTag, new String(codePoints, 0, length), attestation);
                // UNKNOWN still carries the authenticator metadata when present.
                throw fidoExceptionFor(FidoErrorCode.UNKNOWN, authenticatorResult2);
            }
            Logger.info(FidoOperationHandler.logTag, EncodingHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff190)));
            short key = (short) (CharStreams.getIntValue() ^ 0xffffe1a6);
            int[] codePoints = new int[47];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the exception message
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is lowered by key plus its index.
                codePoints[length] = codec.encode(codec.decode(codePoint) - (key + length));
                length++;
            }
            // The decoded text becomes the exception message with NO_SUITABLE_AUTHENTICATOR.
            throw new FidoException(new String(codePoints, 0, length), FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        }
        Logger.info(FidoOperationHandler.logTag, LookupStrings5.decode("", (short) (RandomSource.nextInt2() ^ 0x6933)));
        short key1 = (short) (RandomSource.nextInt2() ^ 0x7685);
        short key2 = (short) (RandomSource.nextInt2() ^ 0x32e0);
        int[] codePoints = new int[39];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        // decode the exception message
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is lowered by key1 plus its index and then by key2.
            codePoints[length] = codec.encode(codec.decode(codePoint) - (key1 + length) - key2);
            length++;
        }
        // Reached only when resolveNextStep returned no step id.
        throw new FidoException(new String(codePoints, 0, length), FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
    }

    /**
     * Checks the session through validateSession and turns an InitializationFailure into
     * FidoFailureException after logging it. Called before the fetch request, after the user's
     * selection and before the registration response is sent.
     */
    private void ensureSession() throws FidoFailureException {
        try {
            sessionManager.validateSession();
        } catch (InitializationFailure ex) {
            StringBuilder builder = new StringBuilder();
            short key1 = (short) (SeedGenerator3.getSeed() ^ 0x53de);
            short key2 = (short) (SeedGenerator3.getSeed() ^ 0x44aa);
            int[] codePoints = new int[67];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the log message prefix
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is lowered by index times key2 XOR key1; with index 0 the shift
                // is key1 alone.
                codePoints[length] = codec.encode(codec.decode(codePoint) - (length * key2 ^ key1));
                length++;
            }
            Logger.logThrowable(FidoOperationHandler.logTag, ex, builder.append(new String(codePoints, 0, length)).append(ex).toString());
            // The original failure is kept as the cause.
            throw new FidoFailureException(ex);
        }
    }

    /**
     * Builds and posts the registration response. The stored assertion is written as a one-element
     * JSON array, paired with a status holding the device id, NO_ERROR and ASM OK. A device id
     * failure gives UNKNOWN. With device information, serverClient may rewrite the response; a
     * ServerErrorException there is reported as UserAbortException and any other failure as
     * UNKNOWN.
     */
    private void sendRegistration(final PasswordEnrollmentState authenticator, final URI uri,
                                  final DeviceInformation deviceInformation, final RequestHeaders requestHeaders,
                                  final HttpSession httpSession, final DownloadCallback callback)
            throws FidoException {
        // Wrapped in an array so the JSON carries a list of results, not a single object.
        final BaseOperationResult[] baseOperationResults = {authenticator.getSession()};
        String deviceId;
        try {
            deviceId = this.serverClient.fetchDeviceId();
        }
        catch (WrappedException3 ex) {
            Logger.logThrowable(FidoOperationHandler.logTag, ex, LookupStrings.decode("", (short) (RandomSource.nextInt2() ^ 0x7e55), (short) (RandomSource.nextInt2() ^ 0x4f27)));
            throw new FidoException(FidoErrorCode.UNKNOWN, ex);
        }
        // The status always reports success, because this method only runs after the authenticator
        // returned OK.
        final DispatchResponse clientStatus = DispatchResponse.builder().withDeviceId(deviceId)
                .withErrorCode(FidoErrorCode.NO_ERROR)
                .withAsmStatus(AsmStatusCode.UAF_ASM_STATUS_OK).build();
        AuthResponse2 response = AuthResponse2.createDefault()
                .resolve(jsonParser.format(baseOperationResults))
                .resolveAbsolute(jsonParser.format(clientStatus))
                .getRoot();
        // Null device information skips the extra step and sends the response unchanged.
        if (deviceInformation != null) {
            try {
                // The returned response replaces the one built above, so later steps send the
                // prepared version.
                response = this.serverClient.prepareDeviceInformation(response, deviceInformation,
                        authenticator.getDispatch().getName(), requestHeaders, httpSession);
            }
            catch (WrappedException3 ex) {
                Logger.logThrowable(FidoOperationHandler.logTag, ex, LookupStrings.decodeSingle("", (short) (RandomSource.nextInt2() ^ 0x436e)));
                if (ex instanceof ServerErrorException) {
                    throw new UserAbortException(ex);
                }
                throw new FidoException(FidoErrorCode.UNKNOWN, ex);
            }
        }
        final RequestBody create = RequestBody.create(jsonParser.format(response), MediaTypes.JSON);
        // Posted to the registration response path; only the caller's headers are applied, not the
        // extra header added in sendRequest.
        final Request request = new Request.Builder()
                .url(BaseAuthCloudConfiguration.appendPath(uri, this.configuration.registrationResponsePath()).toString())
                .post(create).build();
        httpSession.sendRequest(RequestHeadersFactory.applyTo(request, requestHeaders), callback);
    }

    /**
     * Finishes after the server accepted the response: if the new UAF request's credentials carry
     * a second value, it is sent with the device information for this name and URI. A parse
     * failure gives PROTOCOL_ERROR and a send failure UNKNOWN, both carrying the authenticator
     * metadata when present.
     */
    private void completeRegistration(final ServerResponse serverResponse, final URI uri,
                                      final DeviceInformation deviceInformation, final PasswordEnrollmentState authenticator,
                                      final AuthenticatorResult2 authenticatorResult) throws FidoException {
        try {
            // Reads the same credentials type as loadAuthResponse, which uses the first value;
            // this uses the second.
            final String second = this.jsonParser.readOne(serverResponse.getNewUafRequestOptional().get(), ClientCredentials.class).getSecond();
            // A null second value means nothing more is sent.
            if (second != null) {
                this.serverClient.sendDeviceInformation(second, authenticator.getDispatch().getName(), uri, deviceInformation);
            }
        }
        catch (IOException ex) {
            throw fidoExceptionWithCause(FidoErrorCode.PROTOCOL_ERROR, authenticatorResult, ex);
        }
        catch (WrappedException3 ex2) {
            throw fidoExceptionWithCause(FidoErrorCode.UNKNOWN, authenticatorResult, ex2);
        }
    }

    /**
     * Revokes, for the dispatch name, each stored entry whose code equals the state's attempts
     * value. A FidoException is only logged, never passed on; because the try wraps the whole
     * loop, entries after the failing one are not revoked.
     */
    private void revokeMatchingAccounts(final PasswordEnrollmentState state) {
        final int attempts = state.getAttempts();
        try {
            for (final EnrollmentStatus enrollmentStatus : this.authenticatorStore.listAuthenticatorKeys()) {
                if (enrollmentStatus.getCode() == attempts) {
                    final String name = state.getDispatch().getName();
                    this.eventSink.revokeAccount(enrollmentStatus, name);
                }
            }
        } catch (FidoException ex) {
            StringBuilder builder = new StringBuilder();
            short key1 = (short) (MersenneRandom.nextInt() ^ 0xffffc30a);
            short key2 = (short) (MersenneRandom.nextInt() ^ 0xfffff240);
            int[] codePoints = new int[45];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            // decode the log message prefix
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[length] = codec.encode(codec.decode(codePoint)
                        - (XorKey.VALUES[length % XorKey.VALUES.length] ^ length * key2 + key1));
                length++;
            }
            Logger.logThrowable(FidoOperationHandler.logTag, ex, builder.append(new String(codePoints, 0, length)).append(ex).toString());
        }
    }

    /**
     * Wraps consumer and exception in a ResultNotifier and hands it to callbackQueue.cancelTask,
     * so the consumer is reached through the callback queue, unlike notifyError which calls it
     * directly on the current thread.
     */
    private void deliverError(final Consumer<OperationError> consumer, final FidoException ex) {
        callbackQueue.cancelTask(new ResultNotifier(consumer, ex));
    }

    /**
     * Same as fidoExceptionWithCause with no cause.
     */
    private static FidoException fidoExceptionFor(final FidoErrorCode fidoErrorCode, final AuthenticatorResult2 authenticatorResult) {
        return fidoExceptionWithCause(fidoErrorCode, authenticatorResult, null);
    }

    /**
     * Static bridge to deliverError; reportResult and reportFailure both route here.
     */
    static void notifyConsumerFor(final FidoOperationHandler fidoOperationHandler, final Consumer consumer, final FidoException ex) {
        fidoOperationHandler.deliverError(consumer, ex);
    }

    /**
     * Public bridge to notifyError, which calls the consumer at once on the caller's thread.
     */
    public static void notifyConsumer(final Consumer consumer, final FidoException ex) {
        notifyError(consumer, ex);
    }

    /**
     * ErrorMapper4 converts the exception into the public OperationError before the consumer sees
     * it.
     */
    private static void notifyError(final Consumer consumer, final FidoException ex) {
        consumer.accept(ErrorMapper4.toOperationError(ex));
    }

    /**
     * Without authenticator metadata a plain FidoException is built; with it an OperationException
     * that carries the metadata. The cause may be null.
     */
    private static FidoException fidoExceptionWithCause(final FidoErrorCode fidoErrorCode,
                                                        final AuthenticatorResult2 authenticatorResult,
                                                        final Throwable t) {
        if (authenticatorResult == null) {
            return new FidoException(fidoErrorCode, t);
        }
        return new OperationException(fidoErrorCode, authenticatorResult, t);
    }

    /**
     * Package bridge to fidoExceptionFor; newFailure is a further alias.
     */
    static FidoException newFidoException(final FidoErrorCode fidoErrorCode, final AuthenticatorResult2 authenticatorResult) {
        return fidoExceptionFor(fidoErrorCode, authenticatorResult);
    }

    /**
     * Returns the field named sessionStore, whose type is SignatureHasher.
     */
    static SignatureHasher getSignatureHasher(final FidoOperationHandler fidoOperationHandler) {
        return fidoOperationHandler.sessionStore;
    }

    /**
     * Runs revokeMatchingAccounts; newSession and releaseOperation both call this, so all three do
     * the same.
     */
    static void clearPasswordState(final FidoOperationHandler fidoOperationHandler, final PasswordEnrollmentState authenticator) {
        fidoOperationHandler.revokeMatchingAccounts(authenticator);
    }

    static FidoErrorListener getContextFactory(final FidoOperationHandler fidoOperationHandler) {
        return fidoOperationHandler.contextFactory;
    }

    static ExecutorHook getExecutorHook(final FidoOperationHandler fidoOperationHandler) {
        return fidoOperationHandler.callbackQueue;
    }

    static AuthenticatorProvider getAuthenticatorProvider(final FidoOperationHandler fidoOperationHandler) {
        return fidoOperationHandler.authenticatorStore;
    }

    static DependencyResolver getUserInfoProvider(final FidoOperationHandler fidoOperationHandler) {
        return fidoOperationHandler.userInfoProvider;
    }

    static String tag() {
        return getLogTag();
    }

    static void reportResult(final FidoOperationHandler handler, final Consumer consumer, final FidoException ex) {
        notifyConsumerFor(handler, consumer, ex);
    }

    static void reportFailure(final FidoOperationHandler handler, final Consumer consumer, final FidoException ex) {
        notifyConsumerFor(handler, consumer, ex);
    }

    static FidoErrorListener contextFactory(final FidoOperationHandler handler) {
        return getContextFactory(handler);
    }

    /**
     * Despite its name, returns the AuthenticatorProvider held in authenticatorStore, not the
     * policyEvaluator field.
     */
    static AuthenticatorProvider policyEvaluator(final FidoOperationHandler handler) {
        return getAuthenticatorProvider(handler);
    }

    /**
     * Returns the DependencyResolver held in userInfoProvider.
     */
    static DependencyResolver clientFactory(final FidoOperationHandler handler) {
        return getUserInfoProvider(handler);
    }

    static ExecutorHook getTracker(final FidoOperationHandler handler) {
        return getExecutorHook(handler);
    }

    static SignatureHasher resolveKeys(final FidoOperationHandler handler) {
        return getSignatureHasher(handler);
    }

    static void newSession(final FidoOperationHandler handler, final PasswordEnrollmentState state) {
        clearPasswordState(handler, state);
    }

    static void releaseOperation(final FidoOperationHandler handler, final PasswordEnrollmentState state) {
        clearPasswordState(handler, state);
    }

    static FidoException newFailure(final FidoErrorCode fidoErrorCode, final AuthenticatorResult2 authenticatorResult) {
        return newFidoException(fidoErrorCode, authenticatorResult);
    }

    /**
     * Runs ensureSession and lets FidoFailureException through as a checked exception.
     */
    static void markKeysChecked(final FidoOperationHandler handler) throws FidoException {
        handler.ensureSession();
    }

    /**
     * Runs registerWithAuthenticator, so calling it starts the authenticator call and the response
     * send.
     */
    static void notifyFailureTo(final FidoOperationHandler handler, final OperationParams operationParams, final ClientStateBase requestState) throws FidoException {
        handler.registerWithAuthenticator(operationParams, requestState);
    }

    static EnrollmentStatus selectAuthenticator(final FidoOperationHandler handler, final OperationParams operationParams, final Set set) throws FidoException {
        return handler.selectAuthenticator(operationParams, set);
    }

    static ServerResponse fetchServerResponse(final FidoOperationHandler handler, final String s) throws FidoException {
        return handler.loadAuthResponse(s);
    }

    static DispatchBase parseDispatch(final FidoOperationHandler handler, final String s) throws FidoException {
        return handler.loadTransaction(s);
    }

    static void continueWithAuthenticator(final FidoOperationHandler handler, final ServerResponse serverResponse, final URI uri,
                                          final DeviceInformation deviceInformation, final PasswordEnrollmentState authenticator,
                                          final AuthenticatorResult2 authenticatorResult) throws FidoException {
        handler.completeRegistration(serverResponse, uri, deviceInformation, authenticator, authenticatorResult);
    }

    static String getLogTag() {
        return FidoOperationHandler.logTag;
    }

    /**
     * Same as loadAuthResponse but without a throws clause: the FidoException is rethrown
     * unchanged through sneakyThrow, so callers still receive it at runtime.
     */
    static ServerResponse loadAuthResponseFor(final FidoOperationHandler fidoOperationHandler, final String s) {
        try {
            return fidoOperationHandler.loadAuthResponse(s);
        } catch (FidoException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unchecked-signature variant of completeRegistration; failures propagate unchanged.
     */
    static void completeRegistrationFor(final FidoOperationHandler fidoOperationHandler,
                                        final ServerResponse serverResponse,
                                        final URI uri,
                                        final DeviceInformation deviceInformation,
                                        final PasswordEnrollmentState authenticator,
                                        final AuthenticatorResult2 authenticatorResult) {
        try {
            fidoOperationHandler.completeRegistration(serverResponse, uri, deviceInformation, authenticator, authenticatorResult);
        } catch (FidoException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unchecked-signature variant of selectAuthenticator; an IllegalStateException from a missing
     * match passes through as before.
     */
    static EnrollmentStatus selectFromSet(final FidoOperationHandler fidoOperationHandler, final OperationParams operationParams, final Set set) {
        try {
            return fidoOperationHandler.selectAuthenticator(operationParams, set);
        } catch (FidoException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unchecked-signature variant of registerWithAuthenticator.
     */
    static void registerWithAuthenticatorFor(final FidoOperationHandler fidoOperationHandler,
                                             final OperationParams operationParams, final ClientStateBase requestState) {
        try {
            fidoOperationHandler.registerWithAuthenticator(operationParams, requestState);
        } catch (FidoException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unchecked-signature variant of ensureSession.
     */
    static void ensureSessionFor(final FidoOperationHandler fidoOperationHandler) {
        try {
            fidoOperationHandler.ensureSession();
        } catch (FidoFailureException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Unchecked-signature variant of loadTransaction.
     */
    static DispatchBase loadTransactionFor(final FidoOperationHandler fidoOperationHandler, final String s) {
        try {
            return fidoOperationHandler.loadTransaction(s);
        } catch (FidoException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Runs one instance step chosen by an integer code: the code is reduced modulo a seed-derived
     * divisor and the arguments are cast in the order the target method expects. Cases 26 and 30
     * both run runOperation; unknown results return null. Wrong argument types throw
     * ClassCastException, rethrown unchanged like any other throwable.
     */
    public Object dispatch(int codE, Object... argumenT) {
        try {
            // Java's % keeps the dividend's sign, so a negative code gives a remainder of zero or
            // less and falls to the default null; a divisor of zero would raise
            // ArithmeticException, which the catch rethrows.
            switch (codE % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 20:
                    // Returns the chosen EnrollmentStatus or propagates its IllegalStateException.
                    return this.selectAuthenticatorFor((String) argumenT[0], (AuthenticatorSelectionContext) argumenT[1], (OperationParams) argumenT[2]);
                case 21:
                    this.verifyEndpoint((String) argumenT[0], (URI) argumenT[1]);
                    return null;
                case 22:
                    this.revokeMatchingAccounts((PasswordEnrollmentState) argumenT[0]);
                    return null;
                case 23:
                    return this.createSelectionContext((OperationParams) argumenT[0], (Set<EnrollmentStatus>) argumenT[1]);
                case 26:
                case 30:
                    this.runOperation((String) argumenT[0], (DeviceContext2) argumenT[1], (AuthenticatorSelectionFlow) argumenT[2],
                            (UserVerifierFactory) argumenT[3], (AuthorizationProvider) argumenT[4], (Runnable) argumenT[5],
                            (Consumer<OperationError>) argumenT[6]);
                    return null;
                case 27:
                    return this.loadTransaction((String) argumenT[0]);
                case 28:
                    this.deliverError((Consumer<OperationError>) argumenT[0], (FidoException) argumenT[1]);
                    return null;
                case 31:
                    this.ensureSession();
                    return null;
                case 32:
                    this.registerWithAuthenticator((OperationParams) argumenT[0], (ClientStateBase) argumenT[1]);
                    return null;
                case 33:
                    return this.selectAuthenticator((OperationParams) argumenT[0], (Set<EnrollmentStatus>) argumenT[1]);
                case 34:
                    this.dispatchRequest((OperationParams) argumenT[0], (DispatchBase) argumenT[1]);
                    return null;
                case 35:
                    this.sendRequest((String) argumenT[0], (URI) argumenT[1], (RequestHeaders) argumenT[2],
                            (HttpSession) argumenT[3], (DownloadCallback) argumenT[4]);
                    return null;
                case 36:
                    this.sendRegistration((PasswordEnrollmentState) argumenT[0], (URI) argumenT[1], (DeviceInformation) argumenT[2],
                            (RequestHeaders) argumenT[3], (HttpSession) argumenT[4], (DownloadCallback) argumenT[5]);
                    return null;
                case 37:
                    this.completeRegistration((ServerResponse) argumenT[0], (URI) argumenT[1], (DeviceInformation) argumenT[2],
                            (PasswordEnrollmentState) argumenT[3], (AuthenticatorResult2) argumenT[4]);
                    return null;
                case 38:
                    return this.loadAuthResponse((String) argumenT[0]);
                case 2415:
                    this.startAuthentication((DispatchBase) argumenT[0], (DeviceContext2) argumenT[1], (AuthenticatorSelectionFlow) argumenT[2],
                            (UserVerifierFactory) argumenT[3], (Runnable) argumenT[4], (Consumer<OperationError>) argumenT[5],
                            (HttpSession) argumenT[6]);
                    return null;
                case 2463:
                    this.startAuthenticationWithProvider((String) argumenT[0], (DeviceContext2) argumenT[1], (AuthenticatorSelectionFlow) argumenT[2],
                            (UserVerifierFactory) argumenT[3], (AuthorizationProvider) argumenT[4], (Runnable) argumenT[5],
                            (Consumer<OperationError>) argumenT[6]);
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as FidoException leave this method unwrapped although it
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static counterpart of dispatch: args[0] is the handler for instance steps and the remaining
     * entries are that step's arguments. Cases 3 to 7 return injected collaborators, 16 the log
     * tag, and 17, 24 and 25 build exceptions. Cases 1 and 29 both convert the exception and call
     * the consumer directly.
     */
    public static Object dispatchStatic(int code, Object... args) {
        try {
            switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1:
                    notifyError((Consumer) args[0], (FidoException) args[1]);
                    return null;
                case 2:
                    ((FidoOperationHandler) args[0]).handleOperation((String) args[1], (DeviceContext2) args[2],
                            (AuthenticatorSelectionFlow) args[3], (UserVerifierFactory) args[4],
                            (AuthorizationProvider) args[5], (Runnable) args[6], (Consumer) args[7]);
                    return null;
                case 3:
                    // Returns the raw field, giving the caller the same object the handler uses.
                    return ((FidoOperationHandler) args[0]).authenticatorStore;
                case 4:
                    return ((FidoOperationHandler) args[0]).contextFactory;
                case 5:
                    return ((FidoOperationHandler) args[0]).userInfoProvider;
                case 6:
                    return ((FidoOperationHandler) args[0]).sessionStore;
                case 7:
                    return ((FidoOperationHandler) args[0]).callbackQueue;
                case 8:
                    ((FidoOperationHandler) args[0]).revokeMatchingAccounts((PasswordEnrollmentState) args[1]);
                    return null;
                case 9:
                    return ((FidoOperationHandler) args[0]).loadTransaction((String) args[1]);
                case 10:
                    ((FidoOperationHandler) args[0]).deliverError((Consumer<OperationError>) args[1], (FidoException) args[2]);
                    return null;
                case 11:
                    ((FidoOperationHandler) args[0]).ensureSession();
                    return null;
                case 12:
                    ((FidoOperationHandler) args[0]).registerWithAuthenticator((OperationParams) args[1], (ClientStateBase) args[2]);
                    return null;
                case 13:
                    return ((FidoOperationHandler) args[0]).selectAuthenticator((OperationParams) args[1], (Set<EnrollmentStatus>) args[2]);
                case 14:
                    ((FidoOperationHandler) args[0]).completeRegistration((ServerResponse) args[1], (URI) args[2],
                            (DeviceInformation) args[3], (PasswordEnrollmentState) args[4], (AuthenticatorResult2) args[5]);
                    return null;
                case 15:
                    return ((FidoOperationHandler) args[0]).loadAuthResponse((String) args[1]);
                case 16:
                    return logTag;
                case 17:
                    return fidoExceptionFor((FidoErrorCode) args[0], (AuthenticatorResult2) args[1]);
                case 24:
                    // Equivalent to case 17: a cause of null.
                    return fidoExceptionWithCause((FidoErrorCode) args[0], (AuthenticatorResult2) args[1], null);
                case 25:
                    return fidoExceptionWithCause((FidoErrorCode) args[0], (AuthenticatorResult2) args[1], (Throwable) args[2]);
                case 29:
                    ((Consumer) args[0]).accept(ErrorMapper4.toOperationError((FidoException) args[1]));
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows the failure unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and the original throwable is thrown
        // as is; the RuntimeException return type lets callers write throw sneakyThrow(x) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
