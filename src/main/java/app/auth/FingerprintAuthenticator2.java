/*
 * Fingerprint-based OS authenticator. Hardware support and enrollment are read from the
 * FingerprintHelper's fingerprint manager. Authentication signs the session context through
 * SignatureCache, starts a listening FingerprintAuthCallback with a fresh cancellation signal and
 * the configured delay, and returns a CancelableAuthOperation that wraps this authenticator and
 * the callback. The injected constructor fixes the delay at 200 ms, while the package constructor
 * lets other values be supplied. An index dispatcher exposes the same operations and rethrows any
 * failure unchecked.
 */
package app.auth;

import android.os.CancellationSignal;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class FingerprintAuthenticator2 implements ProviderLike {

    /**
     * Computed once when the class loads and used as the tag for the debug log in
     * startAuthentication.
     */
    private static String logTag = CipherHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff441), (short) (SeedGenerator.getSeedInt() ^ 0xffffa051));
    private final SignatureCache fingerprintContext;
    private final FingerprintHelper environment;
    /**
     * Passed to every FingerprintAuthCallback that startAuthentication creates.
     */
    private final Delay timeout;

    @Inject
    public FingerprintAuthenticator2(SignatureCache signatureCache, FingerprintHelper environment2) {
        this(signatureCache, environment2, Delay.ofMillis(200L));
    }

    FingerprintAuthenticator2(SignatureCache signatureCache, FingerprintHelper environment2, Delay timeout2) {
        this.fingerprintContext = signatureCache;
        this.environment = environment2;
        this.timeout = timeout2;
    }

    @Override
    public boolean isSupportedByOs() {
        // Reported as supported unconditionally; hardware and enrollment are checked separately.
        return true;
    }

    @Override
    public boolean isSupportedByHardware() {
        return this.environment.fingerprintManager() != null;
    }

    @Override
    public UserEnrollment.OsUserEnrollment userEnrollment() {
        boolean enrolled = false;
        // Without a fingerprint manager the enrollment flag stays false, and hasFingerprints is
        // never called with null.
        if (this.environment.fingerprintManager() != null) {
            enrolled = FingerprintUtil.hasFingerprints(this.environment.fingerprintManager());
        }
        // Active and enabled are both set from the same flag, so they never differ.
        return OsEnrollmentProvider.defaultInstance().withActive(enrolled).withEnabled(enrolled).getState();
    }

    @Override
    public OsAuthenticationListenHandler authenticate(Object signatureProvider, AuthCallbacks authCallbacks) throws OperationException3, AuthenticatorException {
        // A signatureProvider that is not a SessionContext raises ClassCastException before any
        // work starts.
        return this.startAuthentication((SessionContext) signatureProvider, authCallbacks);
    }

    /**
     * Synchronized, so concurrent calls on this instance set up their listeners one at a time.
     */
    public synchronized OsAuthenticationListenHandler startAuthentication(SessionContext signatureProvider, AuthCallbacks authCallbacks) throws OperationException3, AuthenticatorException {
        Logger.debug(logTag, HookLauncher.decodeString("", (short) (EntropySource.randomInt() ^ 0x7b6b)));

        // A new signal is created for each call, so separate operations share no cancellation
        // state.
        CancellationSignal cancellationSignal = this.environment.newCancellationSignal();
        // The context is signed before listening begins; if sign throws, no listener is started.
        FingerprintAuthCallback authCallback = FingerprintAuthCallback.createAndStartListening(this.environment, this.fingerprintContext.sign(signatureProvider), cancellationSignal, authCallbacks, this.timeout);
        return new CancelableAuthOperation(this, authCallback, signatureProvider, authCallbacks);
    }

    public Object invoke(int n, Object... array) {
        return this.dispatch(n, array);
    }

    private Object dispatch(int n, Object... array) {
        try {
            // Cases 2428 and 1 both start authentication from array[0] and array[1]. Case 1348
            // mirrors isSupportedByOs, 1347 mirrors isSupportedByHardware, and 2247 returns the
            // enrollment.
            switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 2428:
                    return this.startAuthentication((SessionContext) array[0], (AuthCallbacks) array[1]);
                case 2247:
                    return this.userEnrollment();
                case 1:
                    return this.startAuthentication((SessionContext) array[0], (AuthCallbacks) array[1]);
                case 1348:
                    return true;
                case 1347:
                    return this.environment.fingerprintManager() != null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as OperationException3 pass through here without being
            // declared.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
