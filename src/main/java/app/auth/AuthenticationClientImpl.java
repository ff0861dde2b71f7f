/*
 * Implements the mobile authentication client around ten injected collaborators and exposes two of
 * them, the local data store and the operations object. initialize runs a fixed start-up sequence:
 * it registers a DeferredUnit listener, swaps in the Bouncy Castle security provider, and checks
 * the session and cryptography services. It then resets state through the credential manager,
 * codec and dispatcher, and finally prepares a request with default headers and session. Failures
 * while resetting state become AuthException, but a failure while preparing the request is only
 * logged. closeStorage closes the session closer and logs any IOException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClient;
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientInitializer;
import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.io.IOException;
import java.security.Security;
import java.util.Objects;

import javax.inject.Inject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AuthenticationClientImpl implements MobileAuthenticationClient {

    /**
     * Starts empty and is replaced once by the static initializer below; every log call in this
     * class passes this tag.
     */
    private static String logTag = "";

    // Decodes the tag used for all log output of this class.
    static {
        // The key comes from ClassSeed when the class loads, so the tag depends on that seed; each
        // output code point is shifted down by twice the key plus its index.
        short key = (short) (ClassSeed.get() ^ 0x26ac);
        // The buffer holds 33 code points, so the source must not yield more than that or the
        // store throws ArrayIndexOutOfBoundsException.
        int[] codePoints = new int[33];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharTransform transform = CharTransform.of(codePoint);
            // CharTransform.of picks the transform for each code point, and the arithmetic runs
            // between decode and encode; for index 2 and key k the shift is 2k + 2.
            codePoints[count] = transform.encode(transform.decode(codePoint) - (key + key + count));
            count++;
        }
        // Only the first count slots are used, so unused buffer capacity never reaches the tag.
        logTag = new String(codePoints, 0, count);
    }

    private final CredentialManager sessionStore;
    private final CryptoValidator validator;
    private final TaskRunner listenerRegistry;
    private final Operations operations;
    private final LocalData localDataStore;
    private final JweJwsCodec authenticator;
    private final AuthEventDispatcher pipeline;
    private final SessionCloser storage;
    private final SdkOperations transport;
    private final SessionAuthorizer config;

    /**
     * All ten collaborators are required, and each null argument fails at once with
     * NullPointerException.
     */
    @Inject
    public AuthenticationClientImpl(final CredentialManager sessionStore,
                                    final CryptoValidator validator,
                                    final TaskRunner listenerRegistry,
                                    final Operations operations,
                                    final LocalData localDataStore,
                                    final JweJwsCodec authenticator,
                                    final AuthEventDispatcher pipeline,
                                    final SessionCloser storage,
                                    final SdkOperations transport,
                                    final SessionAuthorizer config) {
        this.sessionStore = Objects.requireNonNull(sessionStore);
        this.validator = Objects.requireNonNull(validator);
        this.listenerRegistry = Objects.requireNonNull(listenerRegistry);
        this.operations = Objects.requireNonNull(operations);
        this.localDataStore = Objects.requireNonNull(localDataStore);
        this.authenticator = Objects.requireNonNull(authenticator);
        this.pipeline = Objects.requireNonNull(pipeline);
        this.storage = Objects.requireNonNull(storage);
        this.transport = Objects.requireNonNull(transport);
        this.config = Objects.requireNonNull(config);
    }

    /**
     * Each call returns a new ClientInitializer rather than a shared one.
     */
    public static MobileAuthenticationClientInitializer initializer() {

        return new ClientInitializer();

    }

    /**
     * Static bridge that lets other code reach the private closeStorage for a given client; a null
     * client raises NullPointerException.
     */
    public static void closeStorage(AuthenticationClientImpl client) {

        client.closeStorage();

    }

    /**
     * Steps run strictly in order; an exception from addListener, the provider swap or either
     * validate call propagates before any state is reset.
     */
    void initialize() throws AuthException {

        // The listener is added first and never removed here, so it stays registered even if a
        // later step throws.
        listenerRegistry.addListener(new DeferredUnit(this));

        registerCryptoProvider();

        this.validator.validateSession();

        this.validator.validateCryptographyServices();

        // Credential cancellation, secret clearing and state sync run in this order; if one
        // throws, the ones after it are skipped.
        try {

            sessionStore.cancel();

            authenticator.clearSecrets();

            pipeline.syncState();

        } catch (AsmException2
                | OperationException3 e) {

            // These two exception types are wrapped without logging; the message is a decoded
            // prefix followed by the exception text, and the original is kept as the cause.
            throw new AuthException(ServiceProbe.decodeString("", (short) (IntegritySeed.get() ^ 0x2e17), (short) (IntegritySeed.get() ^ 0x79f8)) + e, e);

        } catch (ConfigurationException e) {

            // ConfigurationException is handled differently: it is first logged with its own
            // message, then rethrown as AuthException with a second message.
            short first = (short) (DexSeed.get() ^ 0x2ec2);
            short second = (short) (DexSeed.get() ^ 0x4e38);
            int[] codePoints = new int[17];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                int decoded = transform.decode(codePoint);
                // Operator precedence makes + bind before ^, so at index 3 the key-table entry is
                // XORed with 2*first + 3*second before the decoded point is added.
                codePoints[count] = transform.encode((XorKeys.VALUES[count % XorKeys.VALUES.length] ^ first + first + count * second) + decoded);
                count++;
            }
            Logger.logThrowable(logTag, e, new String(codePoints, 0, count) + e);

            short third = (short) (ResourceSeed.get() ^ 0x14b2);
            short fourth = (short) (ResourceSeed.get() ^ 0x3862);
            int[] messageCodePoints = new int[56];
            CodePointIterator messageIterator = new CodePointIterator("");
            int messageCount = 0;
            while (messageIterator.hasNext()) {
                int codePoint = messageIterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                // This message reduces each code point by the key-table entry XORed with
                // index*fourth + third.
                messageCodePoints[messageCount] = transform.encode(transform.decode(codePoint) - (XorKeys.VALUES[messageCount % XorKeys.VALUES.length] ^ messageCount * fourth + third));
                messageCount++;
            }
            throw new AuthException(new String(messageCodePoints, 0, messageCount) + e, e);

        }

        // Request preparation is not fatal: any Exception, runtime ones included, is logged and
        // initialize returns normally.
        try {

            transport.prepareRequest(RequestHeaders.create(),config.createDefaultSession());

        } catch (Exception e) {

            short first = (short) (ChecksumSeed.get() ^ 0xffffdb34);
            short second = (short) (ChecksumSeed.get() ^ 0xffffc608);
            int[] codePoints = new int[24];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                // The offset is first - second plus the index, so index 4 adds first - second + 4.
                codePoints[count] = transform.encode(first + count + transform.decode(codePoint) - second);
                count++;
            }
            Logger.errorWithCause(logTag, e, new String(codePoints, 0, count) + e);

        }

    }

    /**
     * Removes the provider named by the decoded string, then appends a new BouncyCastleProvider at
     * the lowest preference position, as Security.addProvider does.
     */
    private static void registerCryptoProvider() {

        Security.removeProvider(StringDecoder.decode("", (short) (IntegritySeed.get() ^ 0xd6b)));
        Security.addProvider(new BouncyCastleProvider());

    }

    /**
     * Only IOException from close is caught and logged; any other exception propagates to the
     * caller.
     */
    private void closeStorage() {

        try {

            this.storage.close();

        } catch (final IOException e) {

            short first = (short) (LoaderSeed.get() ^ 0xffff9022);
            short second = (short) (LoaderSeed.get() ^ 0xfffffe24);
            int[] codePoints = new int[21];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                // Each point is lowered by first plus its index, then raised by second.
                codePoints[count] = transform.encode(transform.decode(codePoint) - (first + count) + second);
                count++;
            }
            Logger.logThrowable(logTag, e, new String(codePoints, 0, count) + e);

        }

    }

    /**
     * Returns the injected instance itself, so callers share the same object on every call.
     */
    @Override
    public LocalData localData() {
        return this.localDataStore;
    }

    @Override
    public Operations operations() {
        return this.operations;
    }
}
