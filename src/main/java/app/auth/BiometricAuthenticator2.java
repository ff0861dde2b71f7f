/*
 * Reports whether biometric prompt authentication is available and starts listening sessions for
 * it. SdkVersionChecker decides whether the prompt API and the authenticator-type API may be used.
 * The BiometricManager from BiometricPromptProvider supplies the status codes behind the hardware,
 * enrollment and device-security answers. authenticate hands off to the synchronized listenLocked,
 * which builds a fresh BiometricAuthenticator from the shared collaborators and wraps it in a
 * VerificationListener.
 */
package app.auth;

import android.hardware.biometrics.BiometricManager;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class BiometricAuthenticator2 implements ProviderLike {

    /**
     * Log tag for every SdkLogger call in this class, filled once by the static block when the
     * class loads.
     */
    private static String tag = "";

    static {
        tag = SdkBootstrap.buildText("", (short) (MersenneRandom.nextInt() ^ 0x636d), (short) (MersenneRandom.nextInt() ^ 0x33ef));
    }

    private final Executor executor;
    private final BiometricPromptProvider hardwareSource;
    private final SignatureCache userStore;
    private final SdkVersionChecker policy;

    @Inject
    public BiometricAuthenticator2(SignatureCache userStore, BiometricPromptProvider hardwareSource,
                                   ExecutorHook executor, SdkVersionChecker policy) {
        this.userStore = userStore;
        this.hardwareSource = hardwareSource;
        // The injected executor is wrapped in an ExecutorAdapter. requireNonNull makes a null
        // executor fail here with a NullPointerException rather than at first use.
        this.executor = new ExecutorAdapter(Objects.requireNonNull(executor));
        this.policy = policy;
    }

    @Override
    public boolean isSupportedByHardware() {
        // Short-circuits: when the prompt is unsupported, the BiometricManager is never queried.
        return policy.isBiometricPromptSupported() && hasBiometricHardware();
    }

    @Override
    public boolean isSupportedByOs() {
        return policy.isBiometricPromptSupported();
    }

    @Override
    public UserEnrollment.OsUserEnrollment userEnrollment() {
        boolean enrolled = false;
        boolean deviceSecure = false;
        // When the prompt is unsupported, both flags stay false.
        if (policy.isBiometricPromptSupported()) {
            enrolled = isEnrolled();
            // deviceSecure is true when the user is enrolled, or when authenticator types are
            // supported and the weak-biometric check succeeds.
            deviceSecure = enrolled || (policy.isAuthenticatorTypesSupported() && isDeviceSecure());
        }
        return OsEnrollmentProvider.defaultInstance().withActive(enrolled)
                .withEnabled(deviceSecure).getState();
    }

    @Override
    public OsAuthenticationListenHandler authenticate(Object authenticationOptions, AuthCallbacks listener)
            throws OperationException3, AuthenticatorException {
        // The options are cast to BiometricOptionsProvider, so any other type throws
        // ClassCastException.
        return listenLocked((BiometricOptionsProvider) authenticationOptions, listener);
    }

    /**
     * Synchronized on this instance, so concurrent calls start their sessions one at a time.
     */
    public synchronized OsAuthenticationListenHandler listenLocked(BiometricOptionsProvider authenticationOptions,
                                                                   AuthCallbacks callback) throws OperationException3 {
        // Without prompt support this throws IllegalStateException before any session is created.
        if (!policy.isBiometricPromptSupported()) {
            short key = (short) (TextMask.value() ^ 0x4703);
            int[] codePoints = new int[63];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            throw new IllegalStateException(new String(codePoints, 0, index));
        }
        short key = (short) (SeedGenerator3.getSeed() ^ 0x2b11);
        short step = (short) (SeedGenerator3.getSeed() ^ 0x38e8);
        int[] codePoints = new int[38];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[index] = codec.fromValue((index * step ^ key) + codec.toValue(codePoint));
            index++;
        }
        SdkLogger.info(tag, new String(codePoints, 0, index));
        // A new session is created for each call. The returned VerificationListener keeps it
        // together with the options and the callback.
        BiometricAuthenticator session = new BiometricAuthenticator(userStore, hardwareSource, executor, policy);
        session.startListening(authenticationOptions.getPromptOptions(),
                authenticationOptions.getFallback(), callback);
        return new VerificationListener<>(this, session, authenticationOptions, callback);
    }

    /**
     * With authenticator-type support, fallback selects BIOMETRIC_WEAK and no fallback selects
     * BIOMETRIC_STRONG. Otherwise the legacy no-argument canAuthenticate is used and the flag is
     * ignored.
     */
    private int canAuthenticate(boolean credentialFallback) {
        BiometricManager biometricManager = hardwareSource.getBiometricManager();
        return policy.isAuthenticatorTypesSupported()
                ? credentialFallback ? biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                : biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                : biometricManager.canAuthenticate();
    }

    private boolean isEnrolled() {
        return checkCanAuthenticate(false);
    }

    /**
     * Only the two hardware codes count as absent here. A result of 11 (no biometrics enrolled)
     * therefore returns true here, while checkCanAuthenticate returns false for the same code.
     */
    private boolean hasBiometricHardware() {
        int result = canAuthenticate(true);
        StringBuilder builder = new StringBuilder();
        short key = (short) (LogMask.value() ^ 0xffffe702);
        short step = (short) (LogMask.value() ^ 0xffffe290);
        int[] codePoints = new int[34];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            codePoints[index] = codec.fromValue((KeyTable.values[index % KeyTable.values.length]
                    ^ key + key + index * step) + value);
            index++;
        }
        SdkLogger.debug(tag, builder.append(new String(codePoints, 0, index)).append(result).toString());
        // 1 and 12 report unavailable or missing biometric hardware
        return result != 1 && result != 12;
    }

    /**
     * Only a result of 0, BIOMETRIC_SUCCESS, returns true; every other code returns false after
     * being logged.
     */
    private boolean checkCanAuthenticate(boolean allowCredentialFallback) {
        int result = canAuthenticate(allowCredentialFallback);
        SdkLogger.debug(tag, LabelDecoder.decode("", (short) (LogMask.value() ^ 0xffff85e9),
                (short) (LogMask.value() ^ 0xffff92eb)) + result);
        if (result != 0) {
            // status codes other than the expected ones are logged separately
            if (result != 1 && result != 11 && result != 12 && result != 15) {
                SdkLogger.debug(tag, MessageDecoder.decode("", (short) (MessageMask.value() ^ 0xffffee40),
                        (short) (MessageMask.value() ^ 0xffffb8d7)) + result);
            }
            return false;
        }
        return true;
    }

    /**
     * Runs the weak-biometric check, while isEnrolled runs the strong one.
     */
    private boolean isDeviceSecure() {
        return checkCanAuthenticate(true);
    }

}
