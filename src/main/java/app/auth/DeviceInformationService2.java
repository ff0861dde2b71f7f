/*
 * Keeps the per-account device entries of the local session record and answers device-information
 * requests from the server. `sessionStore` holds the shared `RedeemRequest` that every method
 * reads and rewrites, `signer` supplies the JWK keys and JWS signatures, and `requestFactory`
 * formats the response payload. A prepare call ends in one of two replies: a fresh registration
 * carrying public keys, or a signed device id token, chosen after a blocking PATCH round trip.
 * Change operations send PATCH or DELETE requests per device URL and report completion or failure
 * through `eventDispatcher`. Package-level static bridges give the separate callback classes
 * access to private members and state.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.JWK;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

@MobileAuthenticationClientScoped
public class DeviceInformationService2 implements DeviceInformationService {

    /**
     * Log tag for every Logger call in this class; also handed to helper classes through
     * getSessionTag.
     */
    private static String logTag = ChecksumUtils.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x14aa),
            (short) (SeedGenerator3.getSeed() ^ 0x30dc));

    private final Configuration configuration;
    private final SessionAuthorizer localStore;
    private final ConfigReader requestFactory;
    private final AuthSessionStore sessionStore;
    private final JweJwsCodec signer;
    private final TaskRunner scopeRegistry;
    private final CryptoValidator registrationClient;
    private final TaskExecutor2 executor;
    private final ExecutorHook eventDispatcher;

    /**
     * Injected once per client scope; each collaborator is kept unchanged for the life of the
     * instance.
     */
    @Inject
    public DeviceInformationService2(
            Configuration configuration,
            SessionAuthorizer localStore,
            ConfigReader requestFactory,
            AuthSessionStore sessionStore,
            JweJwsCodec signer,
            TaskRunner scopeRegistry,
            CryptoValidator registrationClient,
            TaskExecutor2 executor,
            ExecutorHook eventDispatcher) {
        this.configuration = configuration;
        this.localStore = localStore;
        this.requestFactory = requestFactory;
        this.sessionStore = sessionStore;
        this.signer = signer;
        this.scopeRegistry = scopeRegistry;
        this.registrationClient = registrationClient;
        this.executor = executor;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public String fetchDeviceId() throws WrappedException3 {
        try {
            return sessionStore.getDeviceId();
        } catch (KeyProviderException e) {
            // A KeyProviderException is rethrown as WrappedException3, with its text appended to a
            // built message and the original kept as the cause.
            StringBuilder sb = new StringBuilder();
            short seed = (short) (ExtendedConstants2.value() ^ 0x72de);
            int[] chars = new int[63];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(seed + seed + seed + length + codec.encodeChar(code));
                length++;
            }
            String message = sb.append(new String(chars, 0, length)).append(e).toString();
            throw new WrappedException3(message, e);
        }
    }

    @Override
    public void sendDeviceInformation(String oid, String profileId, URI host, DeviceInformation details) throws WrappedException3 {
        Optional<RedeemRequest> existing = sessionStore.getSession();

        // The account pairs the profile alias with the server endpoint parsed from host; it is
        // attached to the new entry.
        Account account = AccountBase.getAccountInstance()
                .setAlias(profileId)
                .setServer(ServerEndpoint.fromUri(host))
                .build();

        Set<AbstractUsernamePair> devices;
        if (existing.isPresent()) {
            // A LinkedHashSet keeps the stored order of the kept entries and puts the new entry
            // last, dropping any equal duplicate.
            devices = new LinkedHashSet<>();
            for (AbstractUsernamePair currentDevice : existing.get().getItems()) {
                if (!currentDevice.username().equals(profileId)) {
                    devices.add(currentDevice);
                }
            }
            devices.add(AbstractUsernamePair.defaultFactory()
                    .withAlias(oid)
                    .withAccount(account)
                    .getTransport());
        } else {
            // With no stored session the set holds only the new entry, as an immutable singleton.
            devices = Collections.singleton(AbstractUsernamePair.defaultFactory()
                    .withAlias(oid)
                    .withAccount(account)
                    .getTransport());
        }

        // The label comes from details.name() and the source from the FCM token, or null when the
        // device has none.
        RedeemRequest redeemRequest = RedeemRequest.getFactory()
                .withScopes(devices)
                .withPath(details.name())
                .withSource(details.fcmRegistrationToken().orElse(null))
                .build();
        try {
            // A storage failure goes through toRegistrationError, which logs it before it is
            // thrown.
            sessionStore.saveSession(redeemRequest);
        } catch (KeyProviderException e) {
            throw toRegistrationError(e);
        }
    }

    @Override
    public AuthResponse2 prepareDeviceInformation(AuthResponse2 callback, DeviceInformation defaultDevice, String credentials,
                                                 RequestHeaders requestHeaders, HttpSession httpSession) throws WrappedException3 {
        ensureLoaded();
        // Four task classes are submitted to scopeRegistry before any session data is read.
        scopeRegistry.submit(WorkerStarter.class);
        scopeRegistry.submit(PrimaryInitializer.class);
        scopeRegistry.submit(ReflectiveInvoker9.class);
        scopeRegistry.submit(StartupInitializer.class);

        final Optional<RedeemRequest> existingRedeemRequest = sessionStore.getSession();

        final AbstractUsernamePair device = findDeviceByUsername(credentials, existingRedeemRequest.orElse(null)).orElse(null);

        // A missing device is only logged here; the branch below then treats it as needing
        // registration.
        if (device == null) {
            String tag = logTag;
            StringBuilder sb = new StringBuilder()
                    .append(DecodingHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xfed)))
                    .append(credentials);
            short seed = (short) (MersenneRandom.nextInt() ^ 0xffffa710);
            int[] chars = new int[35];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(seed + length + codec.encodeChar(code));
                length++;
            }
            Logger.debug(tag, sb.append(new String(chars, 0, length)).toString());
        }

        // Short-circuit order matters: a non-null device can only come from a present session, so
        // get() has a value. isDeviceUnchanged performs a blocking network round trip and may
        // throw.
        if (device == null || !isDeviceUnchanged(device, existingRedeemRequest.get(), requestHeaders, httpSession)) {
            // When a session exists, its stored label and FCM token replace the caller's
            // defaultDevice, so the registration reflects what was saved.
            if (existingRedeemRequest.isPresent()) {
                final RedeemRequest redeemRequest = existingRedeemRequest.get();
                defaultDevice = DeviceInfo.newBuilder()
                        .withName(redeemRequest.getLabel())
                        .withFcmToken((String) redeemRequest.getOptionalTarget().orElse(null))
                        .build();
            }
            Logger.debug(logTag, StringDecryptor.decodeText("", (short) (SeedGenerator3.getSeed() ^ 0x2f7)));
            return updateDeviceInfo(callback, defaultDevice);
        } else {
            Logger.debug(logTag, ChecksumUtils.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffe09d), (short) (MersenneRandom.nextInt() ^ 0xffffba54)), device);
            return buildDeviceRecord(callback, device);
        }
    }

    /**
     * Builds a registration reply: public signing and encryption keys are read from signer,
     * wrapped with the device details, and placed as the cause of an OK, NO_ERROR response. The
     * device id is the summary. The formatted string is then resolved into the callback's details.
     */
    private AuthResponse2 updateDeviceInfo(AuthResponse2 callback, DeviceInformation defaultDevice) throws WrappedException3 {
        final JWK signingKey;
        final JWK encryptionKey;
        try {
            signingKey = signer.toJwk(KeyPurpose.SIGNING);
            encryptionKey = signer.toJwk(KeyPurpose.ENCRYPTION);
        } catch (KeyProviderException e) {
            throw new WrappedException3(StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa6ae)) + e, e);
        }

        final DeviceRegistration deviceRegistration = DeviceRegistration.create(defaultDevice,
                signingKey.toJSONObject(),
                encryptionKey.toJSONObject());

        final OperationError2 builder = DispatchResponse.builder()
                .withStatusCode(AsmStatusCode.UAF_ASM_STATUS_OK)
                .withFidoError(FidoErrorCode.NO_ERROR)
                .withCause(deviceRegistration)
                .withSummary(fetchDeviceId());

        final DispatchResponse appAdapterResponse = builder.getState();

        final String payload = requestFactory.format(appAdapterResponse);

        return callback.getDetails()
                .resolve(payload)
                .getRoot();
    }

    /**
     * Builds an id-token reply: a token holding only device.id() is signed and serialized in
     * compact form. The result becomes the message of an OK, NO_ERROR response whose summary is
     * the device id.
     */
    private AuthResponse2 buildDeviceRecord(AuthResponse2 callback, DeviceInformation.IdUsernamePair device) throws WrappedException3 {
        final DeviceIdToken deviceIdToken = DeviceIdToken.builder()
                .withId(device.id())
                .build();
        final String jwt;
        try {
            jwt = signer.sign(deviceIdToken).serialize();
        } catch (KeyProviderException | JOSEException e) {
            throw new WrappedException3(StringDecryptor.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x495)) + e, e);
        }
        final OperationError2 builder = DispatchResponse.builder()
                .withStatusCode(AsmStatusCode.UAF_ASM_STATUS_OK)
                .withFidoError(FidoErrorCode.NO_ERROR)
                .withMessage(jwt)
                .withSummary(fetchDeviceId());
        final DispatchResponse appAdapterResponse = builder.getState();
        final String payload = requestFactory.format(appAdapterResponse);
        return callback.getDetails()
                .resolve(payload)
                .getRoot();
    }

    @Override
    public void scheduleChange(final String username,
                               final RequestHeaders requestHeaders,
                               final Runnable completionTask,
                               final Consumer<DeviceInformationChangeError> failureCallback,
                               final HttpSession httpSession) {

        executor.execute(new ScheduledChangeTask(this, username, requestHeaders, completionTask, failureCallback, httpSession));
    }

    /**
     * Removes all devices registered for the given username, one request after the other.
     */
    private void performChange(final String username,
                               final RequestHeaders requestHeaders,
                               final Runnable completionTask,
                               final Consumer<DeviceInformationChangeError> failureCallback,
                               final HttpSession httpSession) {
        try {
            // A failed load goes to failureCallback and stops the change before the session is
            // read.
            ensureLoaded();
        } catch (WrappedException3 e) {
            reportError(failureCallback, e);
            return;
        }

        final RedeemRequest redeemRequest = sessionStore.getSession().orElse(null);
        // Without a stored session nothing can be removed; this is logged and reported as an
        // SdkException.
        if (redeemRequest == null) {
            String tag = logTag;
            short seed = (short) (EntropySource.randomInt() ^ 0x1ab0);
            short factor = (short) (EntropySource.randomInt() ^ 0x746d);
            int[] chars = new int[35];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(codec.encodeChar(code)
                        - (KeyTable.entries[length % KeyTable.entries.length] ^ length * factor + seed));
                length++;
            }
            Logger.info(tag, new String(chars, 0, length));
            String message = KeyGenerator.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x2bb7),
                    (short) (SeedGenerator2.getIntValue() ^ 0x319f));
            reportError(failureCallback, new SdkException(message, null));
            return;
        }

        final List<AbstractUsernamePair> devices = findDevicesByUsername(username, redeemRequest);
        // No devices for the username is not an error: it is logged and completionTask is run.
        if (devices.isEmpty()) {
            String tag = logTag;
            StringBuilder sb = new StringBuilder();
            short seed = (short) (StateMixer.getSeedHash() ^ 0x46d2);
            short factor = (short) (StateMixer.getSeedHash() ^ 0x15f0);
            int[] chars = new int[32];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar((length * factor ^ seed) + codec.encodeChar(code));
                length++;
            }
            Logger.debug(tag, sb.append(new String(chars, 0, length)).append(username).toString());
            runOnCompletion(completionTask);
            return;
        }

        // The session as it will look without the removed devices is computed before any request
        // is sent and handed to the removal callback.
        final RedeemRequest remaining = withoutDevices(redeemRequest, devices);
        final Iterator<AbstractUsernamePair> iterator = devices.iterator();
        final DownloadCallback removalCallback = createRemovalCallback(iterator, requestHeaders, completionTask,
                failureCallback, httpSession, remaining);
        // The first next() is safe because the list is non-empty. The callback shares this
        // iterator, so it continues from the second device after each response.
        deleteDeviceRequest(iterator.next(), requestHeaders, removalCallback, httpSession);
    }

    @Override
    public void requestChange(final String username,
                              final String path,
                              final RequestHeaders requestHeaders,
                              final RetryPolicy retryPolicy,
                              final Runnable completionTask,
                              final Consumer<DeviceInformationChangeError> failureCallback) {

        final RedeemRequest redeemRequest = sessionStore.getSession().orElse(null);

        // Both a missing session and one with no device entries are reported as failures without
        // any request.
        if (redeemRequest == null || redeemRequest.getItems().isEmpty()) {
            Logger.info(logTag, StringTools.decodeWithShift("", (short) (ExtendedConstants2.value() ^ 0x143f)));
            short seed = (short) (EntropySource.randomInt() ^ 0x3fb2);
            short offset = (short) (EntropySource.randomInt() ^ 0x6b62);
            int[] chars = new int[25];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(codec.encodeChar(code) - (seed + length) + offset);
                length++;
            }
            reportError(failureCallback, new SdkException(new String(chars, 0, length), null));
            return;
        }

        // The username goes in as the first argument, which is set as the leaf, and path as the
        // second, set as the child; the result is empty only when both are null.
        final Optional<NamedEntry> redeemNodeOptional = createDeviceRecord(username, path);
        // Nothing to send counts as success, so completionTask runs without contacting the server.
        if (!redeemNodeOptional.isPresent()) {
            String tag = logTag;
            short seed = (short) (SeedGenerator3.getSeed() ^ 0x8f0);
            int[] chars = new int[17];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(codec.encodeChar(code) - (seed + seed + seed + length));
                length++;
            }
            Logger.debug(tag, new String(chars, 0, length));
            runOnCompletion(completionTask);
        } else {
            scopeRegistry.submit(ReflectiveTask.class);
            final NamedEntry redeemNode = redeemNodeOptional.get();
            final RetryingRequest currentDownloadCallback = new RetryingRequest(this, redeemNode, requestHeaders, completionTask, failureCallback, redeemRequest);
            // Each attempt of the RetryOperation calls RetryingRequest.callStart with the same
            // handler, so state carried in the handler survives across retries.
            final Consumer<RetryOperation> resultErrorConsumer = retryOperation -> RetryingRequest.callStart(currentDownloadCallback, retryOperation);
            new RetryOperation(retryPolicy, executor, resultErrorConsumer).start();
        }
    }

    @Override
    public void flush() throws IOException {
        sessionStore.clearCache();
        try {
            signer.refresh();
        } catch (KeyProviderException e) {
            throw new IOException(e);
        }
    }

    /**
     * Validates the session through registrationClient; InitializationFailure is rethrown as
     * WrappedException2 with a built message and the original as cause.
     */
    private void ensureLoaded() throws WrappedException2 {
        try {
            registrationClient.validateSession();
        } catch (InitializationFailure e) {
            short seed = (short) (ExtendedConstants.value() ^ 0x4f6d);
            int[] chars = new int[30];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                int encoded = codec.encodeChar(code);
                chars[length] = codec.decodeChar((KeyTable.entries[length % KeyTable.entries.length]
                        ^ seed + seed + length) + encoded);
                length++;
            }
            throw new WrappedException2(new String(chars, 0, length), e);
        }
    }

    /**
     * Prepends a fixed prefix to host without any separator handling.
     */
    private static String prefixPath(String host) {
        return TextDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc42b)) + host;
    }

    /**
     * Builds a record only when at least one argument is non-null. Each record gets a random UUID
     * name and the current time in milliseconds as its timeout. Example: ("alice", null) yields a
     * record with leaf "alice" and no child. The Optional is also empty if the factory returns
     * null.
     */
    private static Optional<NamedEntry> createDeviceRecord(final String path, final String jwe) {

        if (path != null || jwe != null) {
            final ValueNode builder = NamedEntry.defaultFactory()
                    .withName(UUID.randomUUID().toString())
                    .withTimeout(System.currentTimeMillis());
            if (path != null) {
                builder.resolveLeaf(path);
            }
            if (jwe != null) {
                builder.resolveChild(jwe);
            }
            return Optional.ofNullable(builder.newFactory());
        }
        return Optional.empty();
    }

    /**
     * Collects every entry whose username equals the given one, in stored order; an empty list
     * means no match.
     */
    private static List<AbstractUsernamePair> findDevicesByUsername(String username, RedeemRequest redeemRequest) {
        final List<AbstractUsernamePair> list = new ArrayList<>();
        for (AbstractUsernamePair device : redeemRequest.getItems()) {
            if (device.username().equals(username)) {
                list.add(device);
            }
        }
        return list;
    }

    /**
     * Starts from a builder over the request's current options. A non-null FCM token always
     * overwrites the source. The label is set only when it is non-null and differs from the stored
     * one. Example: stored label "Phone" with deviceLabel "Phone" leaves the path untouched.
     */
    private static RedeemRequest applyUserUpdate(RedeemRequest redeemRequest, String fcmToken, String deviceLabel) {
        final RequestBuilder14 optionsBuilder = redeemRequest.getOptions();
        if (fcmToken != null) {
            optionsBuilder.withSource(fcmToken);
        }
        if (deviceLabel != null && !redeemRequest.getLabel().equals(deviceLabel)) {
            optionsBuilder.withPath(deviceLabel);
        }
        return optionsBuilder.build();
    }

    /**
     * Delivers the failure through eventDispatcher wrapped in ConsumerRunnable2, not on the
     * calling thread.
     */
    private void reportError(Consumer<DeviceInformationChangeError> errorCallback, WrappedException3 exception) {
        eventDispatcher.execute(new ConsumerRunnable2(errorCallback, exception));
    }

    /**
     * Logs the exception with a built message that includes its text, then reports it as an
     * SdkException keeping the exception as cause.
     */
    private void reportIoError(Consumer<DeviceInformationChangeError> errorCallback, Exception exception) {
        final StringBuilder stringBuilder = new StringBuilder();
        short seed = (short) (StateMixer.getSeedHash() ^ 0x57cc);
        short factor = (short) (StateMixer.getSeedHash() ^ 0x3c3d);
        int[] chars = new int[31];
        CodePointIterator codePoints = new CodePointIterator("");
        int length = 0;
        while (codePoints.hasNext()) {
            int code = codePoints.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            chars[length] = codec.decodeChar(codec.encodeChar(code) - (length * factor ^ seed));
            length++;
        }
        final String message = stringBuilder.append(new String(chars, 0, length)).append(exception).toString();
        Logger.logThrowable(logTag, exception, message);
        reportError(errorCallback, new SdkException(message, exception));
    }

    /**
     * Completion goes through the same dispatcher as errors, so both outcomes reach the caller the
     * same way.
     */
    private void runOnCompletion(Runnable completionTask) {
        eventDispatcher.execute(completionTask);
    }

    /**
     * Returns the first entry matching username; a null request or no match gives empty.
     */
    private static Optional<AbstractUsernamePair> findDeviceByUsername(String username, RedeemRequest redeemRequest) {
        if (redeemRequest != null) {
            for (AbstractUsernamePair device : redeemRequest.getItems()) {
                if (device.username().equals(username)) {
                    return Optional.of(device);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Keeps the entries not in devicesToRemove, matched with equals, in stored order, and rebuilds
     * the request from its current options with that set.
     */
    private static RedeemRequest withoutDevices(RedeemRequest redeemRequest, List<AbstractUsernamePair> devicesToRemove) {
        final Set<AbstractUsernamePair> devices = new LinkedHashSet<>();
        for (AbstractUsernamePair device : redeemRequest.getItems()) {
            if (!devicesToRemove.contains(device)) {
                devices.add(device);
            }
        }
        return redeemRequest.getOptions()
                .withScopes(devices)
                .build();
    }

    /**
     * Sends the stored label and target for the given device and waits for the server's answer.
     *
     * @return the outcome reported by the response handler
     */
    private boolean isDeviceUnchanged(AbstractUsernamePair requestedDevice,
                                      RedeemRequest redeemRequest,
                                      RequestHeaders requestHeaders,
                                      HttpSession httpSession) throws WrappedException3 {
        // The latch counts one response; the handler is expected to record the outcome in the flag
        // and any failure in the reference before counting down.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final AtomicReference<WrappedException3> exceptionAtomicReference = new AtomicReference<>();
        ResponseCallback3 responseHandler = new ResponseCallback3(this, atomicBoolean, countDownLatch, exceptionAtomicReference);
        // The body is a freshly signed record holding the stored label and FCM token. A signing
        // failure throws before any request is sent.
        updateDeviceRequest(requestedDevice, serializeDevice(NamedEntry.defaultFactory()
                .withName(UUID.randomUUID().toString())
                .withTimeout(System.currentTimeMillis())
                .resolveChild(redeemRequest.getLabel())
                .resolveLeaf((String) redeemRequest.getOptionalTarget().orElse(null))
                .newFactory()), requestHeaders, responseHandler, httpSession);
        try {
            // Waits with no timeout, so this method holds the calling thread until the handler
            // counts down.
            countDownLatch.await();
        } catch (InterruptedException e) {
            StringBuilder sb = new StringBuilder();
            short seed = (short) (StateMixer.getSeedHash() ^ 0x78e2);
            short factor = (short) (StateMixer.getSeedHash() ^ 0x581b);
            int[] chars = new int[60];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                int encoded = codec.encodeChar(code);
                chars[length] = codec.decodeChar((KeyTable.entries[length % KeyTable.entries.length]
                        ^ seed + seed + length * factor) + encoded);
                length++;
            }
            String message = sb.append(new String(chars, 0, length)).append(e).toString();
            Logger.traceWithCause(logTag, e, message);
            // Restores the interrupt flag before the ClientException is thrown, so callers further
            // up still see the interruption.
            Thread.currentThread().interrupt();
            throw new ClientException(message, e);
        }
        // A recorded failure wins over the flag: it is logged and rethrown. Otherwise the flag,
        // false unless the handler set it, is the result.
        final WrappedException3 exception = exceptionAtomicReference.get();
        if (exception == null) {
            return atomicBoolean.get();
        } else {
            String tag = logTag;
            short seed = (short) (ExtendedConstants2.value() ^ 0x205c);
            short offset = (short) (ExtendedConstants2.value() ^ 0xcac);
            int[] chars = new int[56];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(seed + length + codec.encodeChar(code) - offset);
                length++;
            }
            Logger.debug(tag, new String(chars, 0, length), exception);
            throw exception;
        }
    }

    /**
     * Signs the tree with signer and returns its compact serialization; failures are logged and
     * rethrown as ChannelException with the cause's text appended.
     */
    private String serializeDevice(NamedEntry tree) throws WrappedException3 {
        try {
            return signer.sign(tree).serialize();
        } catch (JOSEException | KeyProviderException e) {
            String tag = logTag;
            short seed = (short) (EntropySource.randomInt() ^ 0x50b8);
            int[] chars = new int[25];
            CodePointIterator codePoints = new CodePointIterator("");
            int length = 0;
            while (codePoints.hasNext()) {
                int code = codePoints.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(codec.encodeChar(code) - (seed + seed + length));
                length++;
            }
            Logger.logThrowable(tag, e, new String(chars, 0, length));
            throw new ChannelException(StringTools.decodeWithOffsets("", (short) (EntropySource.randomInt() ^ 0x5b0d),
                    (short) (EntropySource.randomInt() ^ 0x5ccb)) + e, e);
        }
    }

    /**
     * Logs the failure and returns, rather than throws, an SdkException, so call sites write throw
     * toRegistrationError(e).
     */
    private static WrappedException3 toRegistrationError(KeyProviderException error) {
        StringBuilder sb = new StringBuilder();
        short seed = (short) (SeedGenerator2.getIntValue() ^ 0x56cf);
        int[] chars = new int[34];
        CodePointIterator codePoints = new CodePointIterator("");
        int length = 0;
        while (codePoints.hasNext()) {
            int code = codePoints.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            chars[length] = codec.decodeChar(codec.encodeChar(code) - (seed ^ length));
            length++;
        }
        String message = sb.append(new String(chars, 0, length)).append(error).toString();
        Logger.logThrowable(logTag, error, message);
        return new SdkException(message, error);
    }

    /**
     * Exposes logTag so helper classes log under the same tag.
     */
    static String getSessionTag() {
        return logTag;
    }

    /**
     * Sends a PATCH request with the given body for the given device.
     */
    private void updateDeviceRequest(AbstractUsernamePair deviceInfo,
                                     String body,
                                     RequestHeaders requestHeaders,
                                     DownloadCallback callback,
                                     HttpSession httpSession) {
        // The body is sent form-encoded; the same media type string is also set as the value of
        // the added header.
        final RequestBody requestBody = RequestBody.Companion.create(body, MediaTypes.FORM);
        final Request.Builder builder = new Request.Builder()
                .url(buildDeviceUrl(deviceInfo));
        final String contentType = String.valueOf(MediaTypes.FORM);
        final Request request = builder
                .addHeader(ClassNameDecoder.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffea66)), contentType)
                .patch(requestBody)
                .build();

        // The caller's headers are applied to the built request before it is sent; the response is
        // delivered asynchronously to callback.
        httpSession.sendRequest(RequestHeadersFactory.applyTo(request, requestHeaders), callback);
    }

    /**
     * Sends a DELETE request for the given device.
     */
    private void deleteDeviceRequest(AbstractUsernamePair deviceInfo,
                                     RequestHeaders requestHeaders,
                                     DownloadCallback callback,
                                     HttpSession httpSession) {
        // No body is sent; the device is addressed only by its URL.
        final Request request = new Request.Builder()
                .url(buildDeviceUrl(deviceInfo))
                .delete()
                .build();
        httpSession.sendRequest(RequestHeadersFactory.applyTo(request, requestHeaders), callback);
    }

    /**
     * Appends the configured dispatch target resource path and then the device id to the base URL
     * of the device account's server.
     */
    private String buildDeviceUrl(final AbstractUsernamePair device) {
        return BaseAuthCloudConfiguration.appendPath(BaseAuthCloudConfiguration.appendPath(device.getAccount().server().baseUrl(), configuration.dispatchTargetResourcePath()), device.id()).toString();
    }

    /**
     * The handler shares the iterator and the precomputed remaining session, so it can send the
     * next DELETE after each response.
     */
    private DownloadCallback createRemovalCallback(Iterator<AbstractUsernamePair> iterator,
                                                   RequestHeaders requestHeaders,
                                                   Runnable completionTask,
                                                   Consumer<DeviceInformationChangeError> failureCallback,
                                                   HttpSession httpSession,
                                                   RedeemRequest remaining) {
        return new ResponseHandler2(this, iterator, requestHeaders, httpSession, failureCallback, remaining, completionTask);
    }

    /**
     * Public entry that starts one attempt of a retry handler.
     */
    public static void startRetry(final RetryingRequest retryHandler,
                                  final RetryOperation retryOperation) {
        RetryingRequest.callStart(retryHandler, retryOperation);
    }

    /**
     * Bridge giving helper classes access to the private localStore field.
     */
    static SessionAuthorizer getLocalStore(DeviceInformationService2 instance) {
        return instance.localStore;
    }

    /**
     * Bridge giving helper classes the session store they rewrite after server responses.
     */
    static AuthSessionStore getSessionStore(DeviceInformationService2 instance) {
        return instance.sessionStore;
    }

    /**
     * Bridge letting retry handlers send PATCH requests through the private method.
     */
    static void sendDeviceUpdate(DeviceInformationService2 instance, AbstractUsernamePair deviceInfo, String body, RequestHeaders requestHeaders, DownloadCallback callback, HttpSession httpSession) {
        instance.updateDeviceRequest(deviceInfo, body, requestHeaders, callback, httpSession);
    }

    /**
     * Unlike reportError, this maps the exception through DeviceChangeErrorMapper and calls the
     * callback directly on the current thread.
     */
    public static void signalError(Consumer<DeviceInformationChangeError> errorCallback, WrappedException3 exception) {
        errorCallback.accept(DeviceChangeErrorMapper.fromException(exception));
    }

    /**
     * Bridge to reportIoError, which logs before reporting.
     */
    static void signalIoError(DeviceInformationService2 instance, Consumer<DeviceInformationChangeError> errorCallback, Exception exception) {
        instance.reportIoError(errorCallback, exception);
    }

    /**
     * Bridge to reportError; delivery goes through eventDispatcher.
     */
    static void signalErrorTo(DeviceInformationService2 instance, Consumer<DeviceInformationChangeError> errorCallback, WrappedException3 exception) {
        instance.reportError(errorCallback, exception);
    }

    /**
     * Bridge running a task through the event dispatcher.
     */
    static void runDeferred(DeviceInformationService2 instance, Runnable task) {
        instance.runOnCompletion(task);
    }

    /**
     * Bridge to applyUserUpdate for helper classes.
     */
    static RedeemRequest applyUserUpdateFor(final RedeemRequest redeemRequest, final String fcmToken, final String deviceLabel) {
        return DeviceInformationService2.applyUserUpdate(redeemRequest, fcmToken, deviceLabel);
    }

    /**
     * Rethrows a signing failure through rethrow, so it reaches callers unchanged.
     */
    static String serializeDeviceFor(DeviceInformationService2 instance, NamedEntry tree) throws WrappedException3 {
        try {
            return instance.serializeDevice(tree);
        } catch (WrappedException3 e) {
            throw rethrow(e);
        }
    }

    static void deleteDeviceWith(DeviceInformationService2 instance, AbstractUsernamePair deviceInfo, RequestHeaders requestHeaders, DownloadCallback callback, HttpSession httpSession) {
        instance.deleteDeviceRequest(deviceInfo, requestHeaders, callback, httpSession);
    }

    /**
     * Only runs ensureLoaded; a load failure propagates unchanged through rethrow.
     */
    static void pruneDevices(DeviceInformationService2 instance) {
        try {
            instance.ensureLoaded();
        } catch (WrappedException2 e) {
            throw rethrow(e);
        }
    }

    /**
     * Bridge to prefixPath for helper classes.
     */
    static String prefixPathFor(String host) {
        return prefixPath(host);
    }

    /**
     * Public entry that runs performChange synchronously on the caller's thread; scheduleChange
     * uses it through its task.
     */
    public static void runChange(DeviceInformationService2 instance,
                                 String username,
                                 RequestHeaders requestHeaders,
                                 Runnable completionTask,
                                 Consumer<DeviceInformationChangeError> failureCallback,
                                 HttpSession httpSession) {
        instance.performChange(username, requestHeaders, completionTask, failureCallback, httpSession);
    }

    // Lets a checked exception pass through callers that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
