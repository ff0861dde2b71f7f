/*
 * Offers OS-level user verification: it reports OS and hardware support, derives the OS enrollment
 * state from whether the keyguard reports the device secure, and starts a biometric listening
 * session. Every public method funnels through dispatch with a fixed opcode, and dispatch's catch
 * passes any thrown error on unchanged. Starting a session checks SdkVersionChecker first, then
 * builds a BiometricAuthenticator from the injected cache, prompt provider, executor and checker.
 * It returns a VerificationListener tying this instance, that authenticator, the config and the
 * callbacks together.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class OsAuthenticator implements ProviderLike {

    /**
     * Set once by the static initializer below and used as the tag for debug logging when a
     * session starts.
     */
    private static String tag = "";
    private final SignatureCache prefs;
    private final BiometricPromptProvider handler;
    private final Executor executor;
    private final SdkVersionChecker capabilityChecker;
    private final KeyguardChecker keyguard;

    // Decodes the log tag
    static {
        short c = (short) (SeedGenerator2.getIntValue() ^ 0x79F4);
        short c2 = (short) (SeedGenerator2.getIntValue() ^ 0x943);
        int[] temp = new int[37];
        int i = 0;
        CharCursor charCursor = new CharCursor("");
        while (charCursor.hasNext()) {
            int orig = charCursor.nextChar();
            CharCodec codec = CharCodec.forCode(orig);
            temp[i] = codec.decodeChar((((i * c2) ^ c) + codec.encodeChar(orig)));
            i++;
        }
        tag = new String(temp, 0, i);
    }

    @Inject
    public OsAuthenticator(SignatureCache signatureCache, BiometricPromptProvider promptProvider, ExecutorHook executorHook, SdkVersionChecker sdkVersionChecker, KeyguardChecker keyguard) {
        this.prefs = signatureCache;
        this.handler = promptProvider;
        Objects.requireNonNull(executorHook);
        // Wraps the hook in a TaskExecutor; the null check makes a missing hook fail here with
        // NullPointerException instead of later.
        this.executor = new TaskExecutor(executorHook);
        this.capabilityChecker = sdkVersionChecker;
        this.keyguard = keyguard;
    }

    /**
     * Selects a case from the opcode's remainder against a seed-derived divisor. Unmatched
     * remainders return null, which the Boolean-unboxing callers turn into a NullPointerException.
     */
    private Object dispatch(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 1: {
                    DevicePasscodeConfig passcodeConfig = (DevicePasscodeConfig) args[0];
                    AuthCallbacks callbacks = (AuthCallbacks) args[1];
                    // The lock keeps the support check and listener start atomic per instance.
                    // startOsAuthentication also locks this; Java monitors are reentrant, so the
                    // nesting does not deadlock.
                    synchronized (this) {
                        // Refuses to start when authenticator types are unsupported, throwing
                        // IllegalStateException with a built message before any listener is
                        // created.
                        if (!this.capabilityChecker.isAuthenticatorTypesSupported()) {
                            short c = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF9D24);
                            short c2 = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFD6B0);
                            int[] temp = new int[63];
                            int i = 0;
                            CharCursor charCursor = new CharCursor("");
                            while (charCursor.hasNext()) {
                                int orig = charCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(orig);
                                temp[i] = codec.decodeChar(codec.encodeChar(orig) - (i * c2 ^ c));
                                i++;
                            }
                            throw new IllegalStateException(new String(temp, 0, i));
                        }
                        Logger.debug(tag, MessageDecoder.decode("", (short) (ConstantsB.constant() ^ 0x603C)));
                        // A new BiometricAuthenticator is created on each call, while the cache,
                        // prompt provider, executor and checker passed to it are shared by this
                        // instance.
                        BiometricAuthenticator listener = new BiometricAuthenticator(this.prefs, this.handler, this.executor, this.capabilityChecker);
                        listener.startListening(passcodeConfig.getPasscodePromptOptions(), passcodeConfig.getPasscodeResult(), callbacks);
                        return new VerificationListener<>(this, listener, passcodeConfig, callbacks);
                    }
                }
                // Reports support unconditionally, while the next case defers to
                // SdkVersionChecker.
                case 1347:
                    return true;
                case 1348:
                    return Boolean.valueOf(this.capabilityChecker.isAuthenticatorTypesSupported());
                case 2247:
                    // Active and enabled both mirror the keyguard's secure flag, so an unsecured
                    // device yields an inactive, disabled enrollment.
                    boolean deviceSecure = this.keyguard.isDeviceSecure();
                    return OsEnrollmentProvider.defaultInstance().withActive(deviceSecure).withEnabled(deviceSecure).getState();
                case 2428:
                    // Delegates to the public synchronized method, which re-enters dispatch with
                    // its own opcode.
                    return startOsAuthentication((DevicePasscodeConfig) args[0], (AuthCallbacks) args[1]);
                default:
                    return null;
            }
        } catch (Throwable throwable) {
            // rethrow passes the original throwable up unwrapped, so checked exceptions reach
            // callers without being wrapped in a RuntimeException.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean isSupportedByOs() {
        return ((Boolean) dispatch(231440)).booleanValue();
    }

    @Override
    public boolean isSupportedByHardware() {
        return ((Boolean) dispatch(98886)).booleanValue();
    }

    @Override
    public UserEnrollment.OsUserEnrollment userEnrollment() {
        return (UserEnrollment.OsUserEnrollment) dispatch(204828);
    }

    public Object execute(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    public synchronized OsAuthenticationListenHandler startOsAuthentication(DevicePasscodeConfig passcodeConfig, final AuthCallbacks callbacks) throws OperationException3 {
        return (OsAuthenticationListenHandler) dispatch(102542, passcodeConfig, callbacks);
    }

    @Override
    public OsAuthenticationListenHandler authenticate(Object config, AuthCallbacks callbacks) throws OperationException3, AuthenticatorException {
        // config is untyped here; a case that casts it to DevicePasscodeConfig throws
        // ClassCastException for any other type, and the catch passes that on.
        return (OsAuthenticationListenHandler) dispatch(92464, config, callbacks);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
