/*
 * Runs one FIDO UAF authentication against a server. It posts the UAF request, parses the server's
 * reply, stores the transaction and checks its facet, lets the app choose an account and then an
 * authenticator, has the local authenticator sign, and posts the signed response. Work starts in
 * onString or onUri. Later steps are reached through callback and task objects that receive this
 * instance, and through the static bridge methods at the end, which expose the private steps. User
 * choices run as tasks on selectionQueue while the working thread blocks in awaitSelection, and
 * operationSession is checked before and after each user step.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelectionContext;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The scope annotation lets the injector share one instance within that scope. All instance fields
 * are final and set only by the constructor, so each operation's changing state travels in the
 * SdkConfig3 argument instead: its authorizationSettings receives the challenge, the authenticator
 * code and the final response object as the steps run.
 */
@MobileAuthenticationClientScoped
public class FidoAuthenticationOperation implements UriCallbackListener {

    /**
     * Static and shared by all instances; it is assigned once in the static initializer and then
     * passed to every Logger call and returned by getLogTag.
     */
    private static String logTag;

    /**
     * runOperation is called once per candidate authenticator in applyUsername, and once in
     * processAuthenticator, where its return value becomes the session code that
     * processAuthentication later signs with.
     */
    private final AuthOperationRunner authorizationHelper;
    /**
     * Supplies the enrolled authenticator keys through listAuthenticatorKeys and turns key records
     * into the Authenticator objects handed to the selection contexts.
     */
    private final AuthenticatorProvider authenticatorRegistry;
    private final TaskExecutor2 executor;
    /**
     * Its handle method takes a label, URI, headers, callback, session and retry policy;
     * handleError and authorizeWithoutProvider both route through it when the context check in
     * hasPendingRequest passes.
     */
    private final Callback3 requestExecutor;
    private final DependencyResolver authenticatorRepository;
    private final CredentialManager credentialRepository;
    /**
     * Resolves an optional JWT authorization provider from a server response; handleFidoResponse
     * turns an IllegalArgumentException from it into a protocol error.
     */
    private final BearerAuthorizationResolver sessionStore;
    /**
     * Its addHeaders method receives the facet verifier callback together with the facet's app id
     * and the request headers in handleTransaction.
     */
    private final HeaderProvider taskScheduler;
    private final Configuration configuration;
    /**
     * Maps a string, either the raw request data or a username, to a server URI, falling back to a
     * default when none is found; applyUsername compares two such results.
     */
    private final UrlResolver uriResolver;
    /**
     * Reads single objects or lists from JSON text and formats objects back to JSON for request
     * bodies and the encoded final challenge.
     */
    private final ConfigReader jsonParser;
    /**
     * Gives the limit for each blocking wait on a user choice; awaitSelection reads it in
     * nanoseconds.
     */
    private final UserInteractionTimeout userInteractionTimeout;
    /**
     * Receives a class object at the start of handleRequest, onUri and handleTransaction, before
     * the step's own work.
     */
    private final TaskRunner taskRunner;
    private final FidoErrorListener sessionContext;
    /**
     * Used in two ways: scheduleTask runs the account and authenticator selection tasks while this
     * thread waits, and postTask hands result and failure delivery tasks off without waiting.
     */
    private final ExecutorHook selectionQueue;
    /**
     * Its validateSession call is the check behind checkInterrupted; a failure there stops the
     * flow before the next network or user step.
     */
    private final CryptoValidator operationSession;
    /**
     * Encodes the JSON of the final challenge for signing and decodes the content of a transaction
     * for the selection contexts.
     */
    private final Base64Codec base64Codec;

    // The log tag is decoded once when the class is loaded.
    static {
        logTag = "";
        // The key combines a runtime seed value with a constant. Each code point is then shifted
        // by a table entry picked by position modulo the table length, mixed with the key and the
        // position, so the table wraps around for longer input. The 28-slot array bounds how many
        // code points the tag can hold.
        short key = (short) (SeedGenerator3.getSeed() ^ 0x460d);
        int[] codes = new int[28];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint) - (XorKeys.TABLE[count % XorKeys.TABLE.length] ^ key + count));
            count++;
        }
        logTag = new String(codes, 0, count);
    }

    /**
     * Only stores the injected collaborators; no calls are made and no arguments are checked, so
     * all work waits until onString or onUri is called.
     */
    @Inject
    public FidoAuthenticationOperation(BearerAuthorizationResolver sessionStore,
                                       Callback3 requestExecutor,
                                       CredentialManager credentialRepository,
                                       DependencyResolver authenticatorRepository,
                                       HeaderProvider taskScheduler,
                                       Configuration configuration,
                                       UrlResolver uriResolver,
                                       ConfigReader jsonParser,
                                       UserInteractionTimeout userInteractionTimeout,
                                       AuthenticatorProvider authenticatorRegistry,
                                       AuthOperationRunner authorizationHelper,
                                       TaskRunner taskRunner,
                                       FidoErrorListener sessionContext,
                                       TaskExecutor2 executor,
                                       ExecutorHook selectionQueue,
                                       CryptoValidator operationSession,
                                       Base64Codec base64Codec) {
        this.sessionStore = sessionStore;
        this.requestExecutor = requestExecutor;
        this.credentialRepository = credentialRepository;
        this.authenticatorRepository = authenticatorRepository;
        this.taskScheduler = taskScheduler;
        this.configuration = configuration;
        this.uriResolver = uriResolver;
        this.jsonParser = jsonParser;
        this.userInteractionTimeout = userInteractionTimeout;
        this.authenticatorRegistry = authenticatorRegistry;
        this.authorizationHelper = authorizationHelper;
        this.taskRunner = taskRunner;
        this.sessionContext = sessionContext;
        this.executor = executor;
        this.selectionQueue = selectionQueue;
        this.operationSession = operationSession;
        this.base64Codec = base64Codec;
    }

    /**
     * Accepts the server's reply only when it parses, is non-null, reports an OK UAF status, names
     * the default operation and carries a UAF request; each rejection is a FidoException, with the
     * status case using UafStatusException.
     */
    private UafMessage parseAuthentication(String responseData) throws FidoException {
        UafMessage response;

        try {
            response = jsonParser.readOne(responseData, UafMessage.class);
        } catch (IOException ex) {
            // Any parse failure becomes PROTOCOL_ERROR with the IOException kept as the cause.
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, ex);
        }

        if (response == null) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }

        // A non-OK status is reported with the server's own code instead of a generic protocol
        // error, so callers can tell a server refusal from malformed input.
        if (response.getStatusCode() != UafStatusCode.OK) {
            throw new UafStatusException(response.getStatusCode());
        }

        Optional<AuthKey> operation = response.op();
        // orElse(null) makes a missing operation compare unequal to AuthKey.DEFAULT, so an absent
        // operation and a different one are both rejected the same way.
        if (!AuthKey.DEFAULT.equals(operation.orElse(null))) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }

        // The UAF request is what later steps act on, so a reply without one is refused here
        // rather than failing further along.
        if (!response.uafRequest().isPresent()) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }

        return response;
    }

    /**
     * First step of the flow: checks the session, works out the server URI from the request data
     * and posts the UAF request with a RequestCallback handling the reply.
     */
    private void handleRequest(final String data, SdkConfig3 config) {
        taskRunner.submit(ReflectiveInvoker16.class);
        try {
            // Checked before any network traffic. On failure the error goes out through
            // failSession with an empty session provider, and the method returns without sending
            // anything.
            checkInterrupted();
        } catch (FidoFailureException e) {
            failSession(config, e, SessionProvider.EmptySessionProvider.instance());
            return;
        }
        // The server URI comes from the request data itself; findUrlOrDefault supplies a default
        // when the data names none.
        URI authUri = uriResolver.findUrlOrDefault(data);
        notifyCallback(data, authUri, config, createResponseHandler(authUri, config));
    }

    /**
     * Wraps the data in a UafRequestBody and posts it as JSON to the server URI extended by the
     * configured authentication request path. The operation's request headers are applied to the
     * built request, and the reply goes to the given callback through the operation's own HTTP
     * session.
     */
    private void notifyCallback(final String data, URI uri, SdkConfig3 config, DownloadCallback callback) {
        RequestBody body = RequestBody.create(jsonParser.format(UafRequestBody.builder()
                .withUafRequest(data).build()), MediaTypes.UAF_REQUEST);
        Request request = RequestHeadersFactory.applyTo(new Request.Builder()
                .url(UriTools.append(uri, configuration.authenticationRequestPath()).toString())
                .post(body).build(), config.requestHeaders());
        config.sessionSettings().sendRequest(request, callback);
    }

    private void notifyRequest(final String data, SdkConfig3 config) {
        handleRequest(data, config);
    }

    /**
     * Routes a failure in one of two ways. When the authorization context is UAF, the error
     * travels inside a SessionResultCallback through requestExecutor, which gets the label,
     * headers, session and retry policy. Otherwise it is reported right away through failSession
     * with an empty session provider.
     */
    private void handleError(FidoException error, URI uri, final SdkConfig3 operationConfig) {
        if (hasPendingRequest(operationConfig)) {
            requestExecutor.handle(operationConfig.authorizationSettings().getLabel(), uri,
                    operationConfig.requestHeaders(), new SessionResultCallback(this, operationConfig, error),
                    operationConfig.sessionSettings(), operationConfig.retryPolicy());
            return;
        }
        failSession(operationConfig, error, SessionProvider.EmptySessionProvider.instance());
    }

    /**
     * Turns a parsed server response into the authorization result. A JWT provider resolved from
     * the response is delivered as is. Without one, a UAF context makes a further request through
     * authorizeWithoutProvider, and any other context receives the empty authorization provider. A
     * resolver IllegalArgumentException ends the session with PROTOCOL_ERROR.
     */
    private void handleFidoResponse(final ServerResponse response, URI uri, final SdkConfig3 operationConfig) {
        Optional<AuthorizationProvider.JwtAuthorizationProvider> provider;
        try {
            provider = sessionStore.resolve(response);
        } catch (IllegalArgumentException e) {
            final FidoException cause = new FidoException(FidoErrorCode.PROTOCOL_ERROR, e);
            failSession(operationConfig, cause, SessionProvider.EmptySessionProvider.instance());
            return;
        }

        // Delivery is posted to selectionQueue rather than called directly, so the consumer runs
        // wherever that queue runs its tasks.
        if (provider.isPresent()) {
            deliverAuthorizationProvider(operationConfig.authorizationConsumer(), provider.get());
        } else if (hasPendingRequest(operationConfig)) {
            authorizeWithoutProvider(uri, operationConfig);
        } else {
            final AuthorizationProvider empty = AuthorizationProvider.EmptyAuthorizationProvider.instance();
            deliverAuthorizationProvider(operationConfig.authorizationConsumer(), empty);
        }
        // Reached after each of the three branches above; only the resolver failure path skips
        // this debug line.
        short key = (short) (MersenneRandom.nextInt() ^ 0xffffaf1f);
        int[] codes = new int[25];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint)
                    - (XorKeys.TABLE[count % XorKeys.TABLE.length] ^ key + count));
            count++;
        }
        Logger.debug(logTag, new String(codes, 0, count), new Object[0]);
    }

    /**
     * Only the first entry of the parsed list is used; a JSON error becomes PROTOCOL_ERROR with
     * the IOException as cause.
     */
    private void processTransactions(String data, URI uri, SdkConfig3 operationConfig) throws FidoException {
        try {
            handleTransaction(jsonParser.readList(data, TransactionResponse.class).get(0), uri, operationConfig);
        } catch (IOException ex) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, ex);
        }
    }

    /**
     * Asks the app to choose an account and returns its username. It builds the selection context,
     * runs the account selector as a task and blocks in awaitSelection until the handler is
     * released, cancelled or timed out. Before returning, the chosen username is checked by
     * applyUsername. A cancellation is logged and thrown as USER_CANCELED.
     */
    private String selectUsername(AccountSelector accountHandler, AuthenticatorSet4 authSet,
                                  Set<EnrollmentStatus> allKeyData, byte[] challenge,
                                  URI uri) throws FidoException {
        checkInterrupted();

        AccountSelectionContext context = createAccountContext(authSet, allKeyData, challenge);
        AccountSelectionHandlerImpl handler = new AccountSelectionHandlerImpl();
        // The task only starts the selection; this thread then blocks on the same handler, so the
        // handler is the link between the app's answer and this method.
        selectionQueue.scheduleTask(new AccountSelectionTask(accountHandler, context, handler));

        short key = (short) (SeedGenerator2.getIntValue() ^ 0x10ea);
        int[] codes = new int[7];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
            count++;
        }
        awaitSelection(handler, new String(codes, 0, count));
        // Checked again after the wait, since the session can become invalid while the user is
        // deciding.
        checkInterrupted();
        if (!handler.isCancelled()) {
            // When not cancelled the handler is expected to hold a username; applyUsername's
            // exceptions propagate out of this method unchanged.
            String username = handler.getUsername().get();
            applyUsername(username, authSet, uri);
            return username;
        }

        short cancelKey = (short) (SeedSource.nextSeed() ^ 0x5be3);
        int[] cancelCodes = new int[31];
        CodePointReader cancelReader = new CodePointReader("");
        int cancelCount = 0;
        while (cancelReader.hasNext()) {
            int codePoint = cancelReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            cancelCodes[cancelCount] = codec.encode(codec.decode(codePoint) - (cancelKey + cancelCount));
            cancelCount++;
        }
        Logger.debug(logTag, new String(cancelCodes, 0, cancelCount), new Object[0]);
        throw new FidoException(FidoErrorCode.USER_CANCELED);
    }

    /**
     * Has the local authenticator sign and sends the result. It builds the final challenge from
     * the session's message, challenge id, challenge text and channel binding data, encodes it,
     * and passes it with the transactions and the stored code to verifyCredential. On an OK status
     * the signed response is stored on the session and posted; any other status is logged, mapped
     * to a FidoErrorCode and thrown.
     */
    private void processAuthentication(final String username, URI uri, SdkConfig3 callerConfig) throws FidoException {
        ChannelBindingData status = ChannelBindingData.adapterFactory().getConfig();

        VerificationSession sessionSettings = callerConfig.authorizationSettings();
        AuthConfig info = AuthConfig.getSettings()
                .withLabel(sessionSettings.getMessage())
                .withName(sessionSettings.getChallengeId())
                .withValue(sessionSettings.getChallenge().getChallengeText())
                .withOptions(status)
                .getResult();

        // The challenge object is formatted to JSON, taken as UTF-8 bytes and base64-encoded; the
        // same string is signed here and later sent as the response payload, so the server checks
        // exactly what was signed.
        String variableDataValue = base64Codec.encode(jsonParser.format(info).getBytes(StandardCharsets.UTF_8));

        // The code passed here is the one processAuthenticator stored on the session, so this step
        // must run after authenticator selection or it signs with no code set.
        AuthOperation operation = AuthOperation.createForRequest(BaseOperation.getConfig()
                .setName(sessionSettings.getMessage())
                .setScopes(Collections.emptyList())
                .setLabel(variableDataValue)
                .setItems(sessionSettings.getChallenge().getTransactions())
                .build(), sessionSettings.getCode());
        AsyncOperationResult result = credentialRepository.verifyCredential(username, operation, callerConfig.operationSettings());
        AuthenticatorResult2 authenticatorResult = result.findMetadata().orElse(null);
        // Only the OK status continues; every other status, including ones the mapper may not
        // know, goes to the error path below.
        if (result.getStatusCode() == AsmStatusCode.UAF_ASM_STATUS_OK) {
            ClientMarker clientData = result.findChallenge().orElse(null);
            // A missing result also fails this check, because instanceof is false for null, and
            // both cases end as UNKNOWN, carrying the authenticator metadata when present.
            if (!(clientData instanceof SessionHandle)) {
                Logger.warn(logTag, SdkBootstrap.buildText("",
                        (short) (RandomSource.nextInt2() ^ 0x968), (short) (RandomSource.nextInt2() ^ 0xe0e)), clientData);
                throw createError(FidoErrorCode.UNKNOWN, authenticatorResult);
            }
            SessionHandle handle = (SessionHandle) clientData;
            // The response carries exactly one identity, built from the owner and name of the
            // session handle returned by the authenticator.
            List identities = Collections.singletonList(SerializableInfo.builder()
                    .setPolicy(handle.getOwner())
                    .setName(handle.getName())
                    .build());
            ConfigAdapter responseToServer = ConfigAdapter.getFactory()
                    .withRequest(sessionSettings.getChallenge().getFacet())
                    .withPayload(variableDataValue)
                    .withItems(identities)
                    .build();

            // Storing the response on the session lets later steps and callbacks read what was
            // sent.
            sessionSettings.setSettings(responseToServer);

            final DownloadCallback downloadHandler = createCallbackHandler(uri, callerConfig);
            // Checked right before the final post, so a session that failed during signing does
            // not send the signed response.
            checkInterrupted();
            sendAuthenticationResponse(responseToServer, uri, callerConfig.requestHeaders(),
                    downloadHandler, callerConfig.sessionSettings());
            return;
        }

        short key = (short) (SeedSource.nextSeed() ^ 0x33f5);
        short step = (short) (SeedSource.nextSeed() ^ 0x68f3);
        int[] codes = new int[60];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode((count * step ^ key) + codec.decode(codePoint));
            count++;
        }
        Logger.info(logTag, new String(codes, 0, count), authenticatorResult);
        Logger.info(logTag, StringDecoderE.buildText("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffffb50f)), new Object[]{result.getStatusCode()});
        // The ASM status is turned into a public FidoErrorCode, and createError attaches the
        // authenticator metadata when there is any.
        FidoErrorCode code = FidoErrorMapper.toFidoErrorCode(result.getStatusCode());
        short codeKey = (short) (SeedGenerator2.getIntValue() ^ 0xaa9);
        short codeStep = (short) (SeedGenerator2.getIntValue() ^ 0x30a0);
        int[] codeChars = new int[43];
        CodePointReader codeReader = new CodePointReader("");
        int codeCount = 0;
        while (codeReader.hasNext()) {
            int codePoint = codeReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codeChars[codeCount] = codec.encode(codec.decode(codePoint) - (codeCount * codeStep ^ codeKey));
            codeCount++;
        }
        Logger.info(logTag, new String(codeChars, 0, codeCount), code);
        throw createError(code, authenticatorResult);
    }

    /**
     * Runs the three user-facing steps in their required order: account choice, authenticator
     * choice, then signing. Each step uses what the one before stored or returned, and the first
     * exception from any of them ends the sequence.
     */
    private void validateAuthenticators(URI uri, SdkConfig3 operationConfig, Set<EnrollmentStatus> sync) throws FidoException {
        AuthenticatorSet4 authSet = operationConfig.authorizationSettings().getPolicy();
        String username = selectUsername(operationConfig.accountSelector(), authSet, sync,
                encodeChallenge(operationConfig), uri);
        verifyAccount(username, uri, operationConfig, sync);
        processAuthentication(username, uri, operationConfig);
    }

    /**
     * The callback carries an earlier failure as externalCause along with the URI and
     * configuration; only createUafCallback reaches it.
     */
    private DownloadCallback createCallback(URI baseUrl, SdkConfig3 operationConfig, FidoException externalCause) {
        return new ResponseCallback4(this, externalCause, baseUrl, operationConfig);
    }

    /**
     * Built for the reply to the first UAF request posted by handleRequest.
     */
    private DownloadCallback createResponseHandler(URI uri, SdkConfig3 operationConfig) {
        return new RequestCallback(this, operationConfig, uri);
    }

    /**
     * Built for the reply to the signed response posted by processAuthentication.
     */
    private DownloadCallback createCallbackHandler(URI uri, SdkConfig3 operationConfig) {
        return new HttpResponseCallback(this, uri, operationConfig);
    }

    // Returns the decoded content of the single challenge transaction, or null when there is none.
    private byte[] encodeChallenge(SdkConfig3 apiSettings) {
        List<TcDisplayInfo> transactions = apiSettings.authorizationSettings().getChallenge().getTransactions();
        if (transactions.isEmpty()) {
            return null;
        }
        // After the empty check this means exactly one transaction. Two or more end in an
        // IllegalStateException, which is unchecked and so not caught by the FidoException
        // handlers along the way.
        if (transactions.size() <= 1) {
            TcDisplayInfo transaction = transactions.get(0);
            return base64Codec.decode(transaction.getTcDisplayVersion());
        }
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x258c);
        short step = (short) (SeedGenerator2.getIntValue() ^ 0x65bb);
        int[] codes = new int[31];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(key + count + codec.decode(codePoint) - step);
            count++;
        }
        throw new IllegalStateException(new String(codes, 0, count));
    }

    /**
     * Stores the transaction on the session as the challenge, logs the session label, then starts
     * facet verification with a FacetVerifier2 callback. The challenge stored here is what
     * processAuthentication and encodeChallenge read later, so this must run before them.
     */
    private void handleTransaction(TransactionResponse transaction, URI uri, SdkConfig3 operationConfig) {
        taskRunner.submit(ReflectiveRunner4.class);
        operationConfig.authorizationSettings().setChallenge(transaction);
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x31ae);
        int[] codes = new int[18];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint) - (key ^ count));
            count++;
        }
        Logger.debug(logTag, new StringBuilder().append(new String(codes, 0, count))
                .append(operationConfig.authorizationSettings().getLabel()).toString());
        FacetVerifier2 facetCallback = new FacetVerifier2(this, uri, operationConfig);
        // Facet verification is keyed by the app id of the stored challenge's facet; the flow
        // continues in FacetVerifier2 once verification reports back.
        taskScheduler.addHeaders(facetCallback, operationConfig.authorizationSettings().getChallenge().getFacet().getAppId(),
                operationConfig.requestHeaders());
    }

    // Validates every authenticator registered for the user; the user's server must match the request URI.
    private void applyUsername(String username, AuthenticatorSet4 authenticators, URI uri) throws FidoException {
        // The full key set is read here, separate from the set selectUsername received, and is
        // used both for filtering and for the allow check.
        Set<EnrollmentStatus> keys = authenticatorRegistry.listAuthenticatorKeys();
        // A null challenge builds a context without transaction bytes; the context is used only
        // for its policy compliance check below.
        AccountSelectionContext context = createAccountContext(authenticators, keys, null);
        List<EnrollmentStatus> registered = new ArrayList<>();
        // Candidates are the keys whose source lists the username as registered; when none match,
        // no operation is attempted.
        for (EnrollmentStatus status : keys) {
            if (status.getSource().isRegistered(username)) {
                registered.add(status);
            }
        }
        if (registered.isEmpty()) {
            throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        }
        FidoException lastError = null;
        for (EnrollmentStatus status : registered) {
            String aaid = status.getPolicy().getCompositeKey().toString();
            try {
                // A candidate counts only if runOperation succeeds and the username's server URI
                // equals the request URI; the first candidate passing both returns at once.
                authorizationHelper.runOperation(username, aaid, AuthKey.DEFAULT,
                        context.isPolicyCompliant(username, aaid), keys,
                        isAuthenticatorAllowed(username, aaid, keys));
                URI accountUri = uriResolver.findUrlOrDefault(username);
                if (uri.equals(accountUri)) {
                    return;
                }
                short prefixKey = (short) (SeedGenerator3.getSeed() ^ 0x371e);
                int[] prefixCodes = new int[9];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixCount = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    prefixCodes[prefixCount] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixCount));
                    prefixCount++;
                }
                String prefix = new String(prefixCodes, 0, prefixCount);
                String separator = StringCipher.decode("",
                        (short) (SeedGenerator.getSeedInt() ^ 0xffffc24e));
                short suffixKey = (short) (RandomSource.nextInt2() ^ 0x3f57);
                short suffixStep = (short) (RandomSource.nextInt2() ^ 0x7d91);
                int[] suffixCodes = new int[47];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixCount = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    suffixCodes[suffixCount] = codec.encode(codec.decode(codePoint) - (suffixKey + suffixCount) - suffixStep);
                    suffixCount++;
                }
                String suffix = new String(suffixCodes, 0, suffixCount);
                // The message reads as prefix, username, separator, the account's URI, suffix,
                // then the request URI, so both URIs are logged side by side.
                String message = new StringBuilder().append(prefix).append(username).append(separator)
                        .append(accountUri).append(suffix).append(uri).toString();
                Logger.info(logTag, message);
                throw new UriMismatchException(message);
            } catch (FidoException e) {
                lastError = e;
                short key = (short) (RandomSource.nextInt2() ^ 0x4467);
                int[] codes = new int[15];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.encode(codec.decode(codePoint) - (key + key + key + count));
                    count++;
                }
                Logger.error(logTag, e, TextDecoder.decode("",
                        (short) (SeedGenerator2.getIntValue() ^ 0x338c)) + aaid + new String(codes, 0, count) + username);
            }
        }
        // Reached when no candidate returned; the username is logged and the last recorded error
        // is thrown.
        short key = (short) (SeedSource.nextSeed() ^ 0x463c);
        int[] codes = new int[42];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint) - (key + key + count));
            count++;
        }
        Logger.verbose(logTag, new String(codes, 0, count) + username);
        throw lastError;
    }

    /**
     * Returns the username shared by all devices in the set. For example, two devices both for
     * "alice" give "alice", while one for "alice" and one for "bob" make two distinct usernames
     * and end in NO_SUITABLE_AUTHENTICATOR. An empty set also gives NO_SUITABLE_AUTHENTICATOR.
     * Each failure is logged before it is thrown.
     */
    static String extractUsername(AuthenticatorSet4 availableAuthenticators) throws FidoException {
        Set<AccountStore2> allAccounts = availableAuthenticators.getDevices();
        if (!allAccounts.isEmpty()) {
            if (usernamesOf(allAccounts).size() <= 1) {
                return allAccounts.iterator().next().getAccount().username();
            }
            short key = (short) (RandomSource.nextInt2() ^ 0x62c5);
            short step = (short) (RandomSource.nextInt2() ^ 0x83c);
            int[] codes = new int[95];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                codes[count] = codec.encode((XorKeys.TABLE[count % XorKeys.TABLE.length] ^ key + key + count * step) + value);
                count++;
            }
            Logger.debug(logTag, new String(codes, 0, count));
            throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        }
        short key = (short) (ConstantsA.getConstant() ^ 0x1206);
        short step = (short) (ConstantsA.getConstant() ^ 0x1cde);
        int[] codes = new int[47];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(codec.decode(codePoint)
                    - (XorKeys.TABLE[count % XorKeys.TABLE.length] ^ count * step + key));
            count++;
        }
        Logger.debug(logTag, new String(codes, 0, count));
        throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
    }

    /**
     * Asks the app to choose an authenticator for the chosen username and server, then records the
     * choice through processAuthenticator. It waits and checks the session in the same way as
     * selectUsername. A cancellation is logged and thrown as USER_CANCELED.
     */
    private void verifyAccount(String username, URI uri, SdkConfig3 sdkConfig, Set<EnrollmentStatus> statusSet) throws FidoException {
        checkInterrupted();
        AuthenticatorSelectionContext context = createSelectionContext(sdkConfig.authorizationSettings().getPolicy(),
                statusSet, username, uri, encodeChallenge(sdkConfig));
        AuthenticatorSelector3 selector = new AuthenticatorSelector3();
        selectionQueue.scheduleTask(new SelectAuthenticatorTask(sdkConfig, context, selector));

        short key = (short) (ConstantsA.getConstant() ^ 0x3185);
        int[] codes = new int[13];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.encode(key + count + codec.decode(codePoint));
            count++;
        }
        awaitSelection(selector, new String(codes, 0, count));
        checkInterrupted();

        if (!selector.isCancelled()) {
            // When not cancelled the selector is expected to hold a chosen aaid; its get() has no
            // fallback here.
            processAuthenticator(username, selector.findSelectedAaid().get(), context, sdkConfig.authorizationSettings());
            return;
        }
        short cancelKey = (short) (RandomSource.nextInt2() ^ 0x4e2a);
        short cancelStep = (short) (RandomSource.nextInt2() ^ 0x5d8d);
        int[] cancelCodes = new int[37];
        CodePointReader cancelReader = new CodePointReader("");
        int cancelCount = 0;
        while (cancelReader.hasNext()) {
            int codePoint = cancelReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            cancelCodes[cancelCount] = codec.encode(codec.decode(codePoint) - (cancelKey + cancelCount) - cancelStep);
            cancelCount++;
        }
        Logger.debug(logTag, new String(cancelCodes, 0, cancelCount), new Object[0]);
        throw new FidoException(FidoErrorCode.USER_CANCELED);
    }

    /**
     * The two exception types differ only in whether the authenticator result goes with the error
     * code; a null result yields a plain FidoException.
     */
    private static FidoException createError(FidoErrorCode defaultCode, AuthenticatorResult2 authenticatorResult) {
        return authenticatorResult != null
                ? new OperationException(defaultCode, authenticatorResult)
                : new FidoException(defaultCode);
    }

    /**
     * Runs the operation for the chosen aaid against a freshly read key set and stores its return
     * value as the session code. Unlike applyUsername, compliance is asked of the context by aaid
     * alone, because this context was built for one username already.
     */
    private void processAuthenticator(String username, String aaid, AuthenticatorSelectionContext context,
                                      VerificationSession verificationSettings) throws FidoException {
        Set<EnrollmentStatus> syncedUafKeyInfo = authenticatorRegistry.listAuthenticatorKeys();
        VerificationSession requestData = verificationSettings;
        requestData.setCode(authorizationHelper.runOperation(
                username,
                aaid,
                AuthKey.DEFAULT,
                context.isPolicyCompliant(aaid),
                syncedUafKeyInfo,
                isAuthenticatorAllowed(username, aaid, syncedUafKeyInfo)));
    }

    /**
     * Entry point when a transaction and URI are already known: it skips the request post of
     * handleRequest and goes straight to storing the transaction and verifying the facet.
     */
    @Override
    public void onUri(TransactionResponse transaction, URI uri, SdkConfig3 config) {
        taskRunner.submit(ReflectiveInvoker16.class);
        handleTransaction(transaction, uri, config);
    }

    /**
     * Wraps the consumer and provider in a task posted to selectionQueue, so the consumer is not
     * called on the current thread.
     */
    private void deliverAuthorizationProvider(Consumer<AuthorizationProvider> consumer, AuthorizationProvider provider) {
        AuthorizationDeliveryTask task = new AuthorizationDeliveryTask(consumer, provider);
        selectionQueue.postTask(task);
    }

    /**
     * True only when the authorization context equals VerificationContext.UAF; this one check
     * picks the further-request path in both handleError and handleFidoResponse.
     */
    private static boolean hasPendingRequest(SdkConfig3 config) {
        return VerificationContext.UAF.equals(config.authorizationSettings().getContext());
    }

    /**
     * Makes the further request with an AuthorizationCallback that holds this instance and the
     * configuration; no provider is delivered here.
     */
    private void authorizeWithoutProvider(URI uri, SdkConfig3 config) {
        requestExecutor.handle(config.authorizationSettings().getLabel(), uri, config.requestHeaders(),
                new AuthorizationCallback(this, config), config.sessionSettings(), config.retryPolicy());
    }

    /**
     * Returns right away; the background task gets this instance, the data and the configuration,
     * so the request work runs on the executor and not on the caller's thread.
     */
    @Override
    public void onString(String data, SdkConfig3 config) {
        executor.execute(new BackgroundTask(this, data, config));
    }

    /**
     * Raw Consumer type, so any provider is passed on without a type check at this point.
     */
    private static void acceptProvider(Consumer consumer, AuthorizationProvider provider) {
        consumer.accept(provider);
    }

    /**
     * Failures are posted as a task, like results, so the error and session reach the
     * configuration off the current thread.
     */
    private void failSession(SdkConfig3 config, FidoException error, SessionProvider session) {
        SessionInitializer2 task = new SessionInitializer2(error, config, session);
        selectionQueue.postTask(task);
    }

    /**
     * Blocks until the selection is released or the user interaction timeout passes. A timeout is
     * logged with messageAction and thrown as USER_NOT_RESPONSIVE. An interrupt is logged, the
     * interrupt flag is set again, and USER_CANCELED is thrown with the InterruptedException as
     * cause.
     */
    private void awaitSelection(LatchedTask selector, String messageAction) throws FidoException {
        try {
            // The timeout is fetched and waited on in nanoseconds, so no precision is lost between
            // the two units.
            if (!selector.awaitTimeout(userInteractionTimeout.getUserInteractionTimeout(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)) {
                short key = (short) (SeedGenerator3.getSeed() ^ 0x7a58);
                int[] codes = new int[7];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.encode(key + key + count + codec.decode(codePoint));
                    count++;
                }
                Logger.debug(logTag, new StringBuilder().append(new String(codes, 0, count)).append(messageAction)
                        .append(LookupStrings.decodeWithSeed("",
                                (short) (MersenneRandom.nextInt() ^ 0xffff83db))).toString());
                throw new FidoException(FidoErrorCode.USER_NOT_RESPONSIVE);
            }
        } catch (InterruptedException e) {
            Logger.logThrowable(logTag, e, LookupStrings.decodeWithKey("",
                    (short) (StateMixer.getSeedHash() ^ 0x70e1)) + messageAction + LookupStrings.decodeWithOffsets("",
                    (short) (SeedGenerator2.getIntValue() ^ 0xe6a),
                    (short) (SeedGenerator2.getIntValue() ^ 0xf61)));
            // Setting the flag again keeps the interrupt visible to code further up the thread,
            // since catching InterruptedException clears it.
            Thread.currentThread().interrupt();
            throw new FidoException(FidoErrorCode.USER_CANCELED, e);
        }
    }

    private static void performAccountSelection(AccountSelector handler, AccountSelectionContext context, AccountSelectionHandlerImpl uiHandler) {
        handler.selectAccount(context, uiHandler);
    }

    /**
     * Builds the account choice context from the policy's devices and the given key records,
     * filtered by a SetFilter of both. A null challenge gives a context without transaction bytes,
     * which applyUsername relies on.
     */
    private AccountSelectionContext createAccountContext(AuthenticatorSet4 authenticatorRecords, Set<EnrollmentStatus> uafRecords, byte[] challenge) {
        Set<AccountStore2> accounts = authenticatorRecords.getDevices();
        Set<Authenticator> authenticators = authenticatorRegistry.toAuthenticators(uafRecords);
        SetFilter filter = new SetFilter(accounts, uafRecords);
        if (challenge == null) {
            return AccountSelection3.createFiltered(authenticators, filter);
        }
        return AccountSelection3.createWithBytes(authenticators, challenge, filter);
    }

    /**
     * Asks the configuration's own authenticator selector, so the app supplies the choice UI
     * through SdkConfig3.
     */
    private static void requestAuthenticatorSelection(SdkConfig3 settings, AuthenticatorSelectionContext selectAuthenticatorInfo, AuthenticatorSelector3 handler) {
        settings.authenticatorSelector().selectAuthenticator(selectAuthenticatorInfo, handler);
    }

    /**
     * Builds the authenticator choice context for one username and server. A key counts as
     * registered when one of its accounts is among the policy's devices and has that username. For
     * example, keys K1 and K2 where only K1 has an account "alice" in the policy give registered
     * {K1} and all {K1, K2} for the compliance lookup. A null challenge gives a context without
     * bytes.
     */
    private AuthenticatorSelectionContext createSelectionContext(AuthenticatorSet4 authenticatorRecords, Set<EnrollmentStatus> keyData,
                                                                 String username, URI uri, byte[] challenge) {
        Set<AccountStore2> accounts = authenticatorRecords.getDevices();
        Set<CompositeKey> registeredKeys = new LinkedHashSet<>();
        for (EnrollmentStatus status : keyData) {
            for (AccountStore2 account : status.getSource().getAccounts()) {
                if (accounts.contains(account) && account.getAccount().username().equals(username)) {
                    registeredKeys.add(status.getPolicy().getCompositeKey());
                }
            }
        }
        Set<CompositeKey> allKeys = collectAccountIds(keyData);
        Set<Authenticator> authenticators = authenticatorRegistry.toAuthenticators(keyData);
        Account accountInfo = AccountBase.getAccountInstance().setAlias(username)
                .setServer(ServerEndpoint.fromUri(uri)).build();
        Mapper<String, Optional<Boolean>> compliance = AccountSelection.buildLookup(registeredKeys, allKeys);
        if (challenge == null) {
            return AccountSelection.createWithoutBytes(accountInfo, authenticators, compliance);
        }
        return AccountSelection.create(accountInfo, authenticators, challenge, compliance);
    }

    /**
     * Hands the error and session to the configuration's transport settings, the final point at
     * which a failure reaches the app.
     */
    private static void finishWithError(SdkConfig3 settings, FidoException error, SessionProvider session) {
        settings.transportSettings().onSession(error, session);
    }

    /**
     * Finds the key whose key string equals the id and returns the active flag of its first
     * account with this username. When no such key or account exists, the result is false. A
     * matching key without that username does not stop the search; later keys are still checked.
     */
    static boolean isAuthenticatorAllowed(String username, String authenticatorId, Set<EnrollmentStatus> capabilities) {
        for (EnrollmentStatus aKeyToCheck : capabilities) {
            if (aKeyToCheck.getPolicy().getCompositeKey().toKeyString().equals(authenticatorId)) {
                for (AccountStore2 account : aKeyToCheck.getSource().getAccounts()) {
                    if (account.getAccount().username().equals(username)) {
                        return account.isActive();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Insertion order is kept and equal keys collapse, so the size can be smaller than the input
     * set.
     */
    private static Set<CompositeKey> collectAccountIds(Set<EnrollmentStatus> sync) {
        Set<CompositeKey> result = new LinkedHashSet<>(sync.size());
        for (EnrollmentStatus s : sync) {
            result.add(s.getPolicy().getCompositeKey());
        }
        return result;
    }

    /**
     * Distinct usernames only; extractUsername compares this size against one.
     */
    private static Set<String> usernamesOf(Set<AccountStore2> devices) {
        Set<String> result = new LinkedHashSet<>();
        for (AccountStore2 account : devices) {
            result.add(account.getAccount().username());
        }
        return result;
    }

    /**
     * Public entry to the match below with raw sets; the elements are cast to AccountStore2 and
     * EnrollmentStatus, so other element types throw ClassCastException.
     */
    public static Boolean matchesSelection(Set accounts, Set authenticatorData, KeyValue policyId) {
        return matchAuthenticators(accounts, authenticatorData, policyId);
    }

    /**
     * The pair's value is taken as the username and its second part as the key, which is compared
     * case-insensitively. True when an account with that username belongs to a status whose key
     * matches.
     */
    private static Boolean matchAuthenticators(Set accounts, Set authenticatorData, KeyValue policyId) {
        for (Object a : accounts) {
            if (((AccountStore2) a).getAccount().username().equals(policyId.getValue())) {
                for (Object s : authenticatorData) {
                    if (((EnrollmentStatus) s).getSource().getAccounts().contains(a) &&
                            ((EnrollmentStatus) s).getPolicy().getCompositeKey().toString().equalsIgnoreCase(policyId.getSecond())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Accepts a server response only when the text is non-empty, parses, is non-null and carries
     * an OK status. Parse failures log the raw response text along with the IOException, but the
     * thrown PROTOCOL_ERROR does not carry that cause.
     */
    private ServerResponse parseRegistration(final String responseData) throws FidoException {
        if (StringUtils.isNullOrEmpty(responseData)) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
        ServerResponse response;
        try {
            response = jsonParser.readOne(responseData, ServerResponse.class);
        } catch (IOException ex) {
            short key = (short) (ConstantsA.getConstant() ^ 0x7177);
            int[] codes = new int[59];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.decode(codePoint);
                codes[count] = codec.encode((XorKeys.TABLE[count % XorKeys.TABLE.length] ^ key + key + count) + value);
                count++;
            }
            Logger.info(logTag, new StringBuilder().append(new String(codes, 0, count)).append(responseData)
                    .toString(), ex);
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
        if (response == null) {
            Logger.info(logTag, LookupStrings.decodeWithOffsets("",
                    (short) (RandomSource.nextInt2() ^ 0x51e9), (short) (RandomSource.nextInt2() ^ 0x1e4a)), new Object[0]);
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }

        if (!UafStatusCode.OK.equals(response.getStatusCode())) {
            throw new UafStatusException(response.getStatusCode());
        }
        return response;
    }

    /**
     * Turns a failed session validation into a FidoFailureException after logging it; callers
     * invoke it before and after each user step and before each post.
     */
    private void checkInterrupted() throws FidoFailureException {
        try {
            operationSession.validateSession();
        } catch (InitializationFailure e) {
            short key = (short) (SeedGenerator3.getSeed() ^ 0x290a);
            int[] codes = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.encode(key + key + key + count + codec.decode(codePoint));
                count++;
            }
            Logger.error(logTag, e, new String(codes, 0, count));
            throw new FidoFailureException(e);
        }
    }

    /**
     * Wraps the single response in an array, formats that array into the AuthResponse2 envelope,
     * and posts the envelope's JSON to the URI extended by the configured response path, applying
     * the operation's headers.
     */
    private void sendAuthenticationResponse(ConfigAdapter response, URI uri, RequestHeaders headers,
                                            DownloadCallback callback, HttpSession session) {
        ConfigAdapter[] responses = {response};
        AuthResponse2 envelope = AuthResponse2.createDefault()
                .resolve(jsonParser.format(responses)).getRoot();
        RequestBody body = RequestBody.create(jsonParser.format(envelope), MediaTypes.UAF_RESPONSE);
        session.sendRequest(RequestHeadersFactory.applyTo(new Request.Builder()
                .url(UriTools.append(uri, configuration.authenticationResponsePath()).toString())
                .post(body).build(), headers), callback);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original exception is thrown
        // unchanged; at the call sites T is inferred as an unchecked type.
        throw (T) thrown;
    }

    /**
     * The static methods from here on expose private state and steps; the callbacks and tasks
     * above are built with this instance, which is the first argument most of these methods
     * require.
     */
    static String getLogTag() {
        return logTag;
    }

    static DependencyResolver getRepository(FidoAuthenticationOperation authenticationOperation) {
        return authenticationOperation.authenticatorRepository;
    }

    static AuthenticatorProvider getEventBus(FidoAuthenticationOperation authenticationOperation) {
        return authenticationOperation.authenticatorRegistry;
    }

    /**
     * Runs parseRegistration; any FidoException is rethrown unchanged through sneakyThrow.
     */
    static ServerResponse getRegistrationInfo(FidoAuthenticationOperation authenticationOperation, String responseData) throws FidoException {
        try {
            return authenticationOperation.parseRegistration(responseData);
        } catch (FidoException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Runs parseAuthentication; failures are rethrown unchanged.
     */
    static UafMessage fetchResult(FidoAuthenticationOperation authenticationOperation, String response) throws FidoException {
        try {
            return authenticationOperation.parseAuthentication(response);
        } catch (FidoException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Parses the transaction list and continues into handleTransaction with its first entry.
     */
    static void processRequest(FidoAuthenticationOperation authenticationOperation, final String data, URI uri, SdkConfig3 config) throws FidoException {
        try {
            authenticationOperation.processTransactions(data, uri, config);
        } catch (FidoException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Continues with a response already parsed by getRegistrationInfo; this step throws no
     * FidoException of its own.
     */
    static void processRegistration(FidoAuthenticationOperation authenticationOperation, ServerResponse serverResponse, URI uri, SdkConfig3 operationConfig) {
        authenticationOperation.handleFidoResponse(serverResponse, uri, operationConfig);
    }

    static DownloadCallback createUafCallback(FidoAuthenticationOperation authenticationOperation, URI uri, SdkConfig3 config, FidoException externalCause) {
        return authenticationOperation.createCallback(uri, config, externalCause);
    }

    static FidoErrorListener getSessionContext(FidoAuthenticationOperation authenticationOperation) {
        return authenticationOperation.sessionContext;
    }

    /**
     * This bridge declares no FidoException, yet the exceptions thrown during selection and
     * signing still leave it through sneakyThrow, so callers must catch them without compiler
     * help.
     */
    static void checkAuthorization(FidoAuthenticationOperation authenticationOperation, URI uri, SdkConfig3 operationConfig, Set<EnrollmentStatus> sync) {
        try {
            authenticationOperation.validateAuthenticators(uri, operationConfig, sync);
        } catch (FidoException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets the callbacks and tasks report failures through the same posted delivery path as the
     * instance's own steps.
     */
    static void finishSession(FidoAuthenticationOperation authenticationOperation, SdkConfig3 config, FidoException error, SessionProvider session) {
        authenticationOperation.failSession(config, error, session);
    }

    static void deliverProvider(FidoAuthenticationOperation authenticationOperation, Consumer consumer, AuthorizationProvider provider) {
        authenticationOperation.deliverAuthorizationProvider(consumer, provider);
    }

    /**
     * Calls the consumer directly on the current thread, unlike deliverProvider, which posts a
     * task.
     */
    public static void deliverAuthorization(Consumer receiver, AuthorizationProvider result) {
        acceptProvider(receiver, result);
    }

    /**
     * Runs the app's account selector with the handler that selectUsername waits on.
     */
    public static void runAccountSelection(AccountSelector selector, AccountSelectionContext context, AccountSelectionHandlerImpl handler) {
        performAccountSelection(selector, context, handler);
    }

    /**
     * Leads into handleRequest by way of notifyRequest, performing the session check and the first
     * post.
     */
    public static void startRequest(FidoAuthenticationOperation authenticationOperation, String data, SdkConfig3 config) {
        authenticationOperation.notifyRequest(data, config);
    }

    /**
     * Runs the app's authenticator selector with the selector object verifyAccount waits on.
     */
    public static void runAuthenticatorSelection(SdkConfig3 config, AuthenticatorSelectionContext context, AuthenticatorSelector3 selector) {
        requestAuthenticatorSelection(config, context, selector);
    }

    /**
     * Delivers the error and session straight to the transport settings on the current thread.
     */
    public static void reportError(SdkConfig3 config, FidoException error, SessionProvider session) {
        finishWithError(config, error, session);
    }

    /**
     * Routes a failure through handleError, which makes a further request when the context is UAF
     * and ends the session otherwise.
     */
    static void handleFailure(FidoAuthenticationOperation authenticationOperation, FidoException error, URI defaultUri, SdkConfig3 config) {
        authenticationOperation.handleError(error, defaultUri, config);
    }

}
