/*
 * Verifies the user by fingerprint inside an authenticator operation. createOperation takes the
 * verifier from the factory and builds a verification context around an Authenticator record.
 * verifyWithSession then schedules the verifier on operationRunner and waits up to the configured
 * interaction timeout. A timeout, an unfinished wait or an interruption maps to a UAF status code.
 * A completed wait moves to verifyFallback, which starts authentication through sessionProvider
 * and blocks for its outcome. A recoverable error loops back with that error in the context;
 * otherwise the success result is returned. invoke and dispatchStatic expose the same steps by
 * integer key.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import dagger.Lazy;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Authenticator operation that verifies the user with a {@link FingerprintUserVerifier}.
 * The verifier is taken from the user verifier factory and must answer within the
 * configured user interaction timeout.
 */
public class FingerprintAuthOperation extends AbstractAuthenticator {

    /**
     * Assigned once in the static initializer and used as the tag for every log call in this
     * class.
     */
    private static String logTag = "";

    private final ProviderLike<SessionContext> sessionProvider;
    /**
     * Dagger Lazy, so the repository is created on the first get inside getRegistrationInfo rather
     * than at construction.
     */
    private final Lazy<AuthenticatorProvider> lazyRepository;
    private final TaskRunner taskRunner;
    private final ExecutorHook operationRunner;

    /**
     * Read on each verifyWithSession call, in nanoseconds, so a changed timeout takes effect on
     * the next attempt.
     */
    private final UserInteractionTimeout timeoutConfig;

    static {
        logTag = StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xFFFFB090));
    }

    public FingerprintAuthOperation(
        ClientStateBase upafStateMachine,
            ProviderLike<SessionContext> sessionProvider,
            UserInteractionTimeout timeoutConfig,
            Lazy<AuthenticatorProvider> lazyRepository,
            TaskRunner taskRunner,
            ExecutorHook operationRunner) {
        super(upafStateMachine, sessionProvider);
        this.sessionProvider = sessionProvider;
        this.timeoutConfig = timeoutConfig;
        this.lazyRepository = lazyRepository;
        this.taskRunner = taskRunner;
        this.operationRunner = operationRunner;
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * Passes the wrapper as the result callback, so the verifier's outcome reaches the listener
     * that verifyWithSession waits on.
     */
    public static void runVerification(FingerprintUserVerifier verifier, FingerprintVerificationContext context,
            FingerprintVerificationWrapper wrapper) {
        startVerification(verifier, context, wrapper);
    }

    private static void startVerification(FingerprintUserVerifier verifier, FingerprintVerificationContext context,
            FingerprintVerificationWrapper wrapper) {
        verifier.verifyFingerprint(context, wrapper);
    }

    /**
     * Sets the interrupt flag again after catching so callers further up still see the
     * interruption, and reports it as a user cancellation.
     */
    private static AuthenticatorResult2 interruptedResult(InterruptedException e) {
        Logger.error(logTag, e);
        Thread.currentThread().interrupt();
        return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
    }

    /**
     * Keys 1 and 7 both start verifyFingerprint, key 2 returns the log tag, key 6 turns an
     * InterruptedException into a cancelled result, and any other key returns null.
     */
    public static Object dispatchStatic(int i, Object... os) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                startVerification((FingerprintUserVerifier) os[0], (FingerprintVerificationContext) os[1],
                        (FingerprintVerificationWrapper) os[2]);
                return null;
            case 2:
                return logTag;
            case 6:
                return interruptedResult((InterruptedException) os[0]);
            case 7:
                ((FingerprintUserVerifier) os[0]).verifyFingerprint((FingerprintVerificationContext) os[1],
                        (FingerprintVerificationWrapper) os[2]);
                return null;
            default:
                return null;
        }
    }

    @Override
    protected AuthenticatorResult2 createOperation(UserVerifierFactory userVerifierFactory, SessionContext session) throws OperationException3, AuthenticatorException {
        UserVerifierFactory userVerifierFactory2 = userVerifierFactory;
        SessionContext signatureProvider = session;
        // getAuthenticator runs before verification starts, so a repository failure or a missing
        // registration aborts with an exception instead of a status code.
        return verifyWithSession(userVerifierFactory2.getFingerprintVerifier(), signatureProvider, FingerprintVerificationContext.create().withAuthenticator(getAuthenticator()).getState());
    }

    @Override
    public int getMaxVersion() {
        // This code also selects the registration entry in getRegistrationInfo.
        return AuthenticatorKind.FINGERPRINT.code;
    }

    private Authenticator getAuthenticator() throws AuthenticatorException {
        // Builder chain: the username comes from the key store endpoint's string form. The two
        // flags come from hardware and OS support, followed by user enrollment and the
        // registration info.
        return (Authenticator) AbstractAuthenticator2.getApi().withUsername(getKeyStore().getEndpoint().toString()).setDeviceBound(isSupportedByHardware()).setForceReauth(isSupportedByOs()).withUserEnrollment(userEnrollment()).withRegistrationInfo(getRegistrationInfo()).build();
    }

    private RegistrationInfo getRegistrationInfo() throws AuthenticatorException {
        try {
            // Returns the source of the first entry whose code equals the fingerprint kind code.
            Iterator<EnrollmentStatus> it = lazyRepository.get().listAuthenticatorKeys().iterator();
            while (it.hasNext()) {
                EnrollmentStatus next = it.next();
                if (next.getCode() == getMaxVersion()) {
                    return next.getSource();
                }
            }
        } catch (FidoException e) {
            // A repository FidoException becomes an AuthenticatorException with
            // UAF_CMD_STATUS_ERR_UNKNOWN, keeping the cause.
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, KeyedDecoder.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0x3250)), e);
        }
        // Reached only when no entry matches the fingerprint code, including an empty list.
        throw new IllegalStateException(TextDecoder.decodeText("", (short) (RandomSource.nextInt2() ^ 0x5832)));
    }

    private AuthenticatorResult2 verifyWithSession(FingerprintUserVerifier fingerprintUserVerifier, SessionContext requestPayload, FingerprintVerificationContext sdkConfig) throws OperationException3, AuthenticatorException {
        // The same listener is later given the OS listen handler in verifyFallback, linking the
        // two stages.
        PausableAuthListener verificationTask = new PausableAuthListener();
        FingerprintVerificationWrapper fingerprintVerificationWrapper = new FingerprintVerificationWrapper(verificationTask);

        // The task must be scheduled before waiting, since the wrapper is only signalled by the
        // running verifier.
        operationRunner.scheduleTask(new UserVerificationTask(fingerprintUserVerifier, sdkConfig, fingerprintVerificationWrapper));
        try {
            // a timeout means the user did not react within the interaction timeout
            if (!fingerprintVerificationWrapper.awaitTimeout(timeoutConfig.getUserInteractionTimeout(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)) {
                // Builds the debug message one character at a time, lowering each by twice s plus
                // its index, into a buffer of up to 46 characters.
                String logTag = FingerprintAuthOperation.logTag;
                short s = (short) (ConstantsA.getValue() ^ 0x7278);
                int[] iArr = new int[46];
                CharCursor charCursor = new CharCursor("");
                int i3 = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    iArr[i3] = forCode.decodeChar(forCode.encodeChar(nextChar) - (s + s + i3));
                    i3++;
                }
                Logger.debug(logTag, new String(iArr, 0, i3));
                // No answer in time is reported as USER_NOT_RESPONSIVE rather than as a
                // cancellation.
                return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE);
            } else if (fingerprintVerificationWrapper.isCompleted()) {
                return verifyFallback(sdkConfig, fingerprintUserVerifier, requestPayload, verificationTask);
            } else {
                // The wait ended without completion, which is reported as USER_CANCELLED.
                String logTag2 = FingerprintAuthOperation.logTag;
                short s2 = (short) (StateMixer.getSeedHash() ^ 0x7d8c);
                short s3 = (short) (StateMixer.getSeedHash() ^ 0x602e);
                int[] iArr2 = new int[37];
                CharCursor charCursor2 = new CharCursor("");
                int i7 = 0;
                while (charCursor2.hasNext()) {
                    int nextChar2 = charCursor2.nextChar();
                    CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    // Each character is shifted by s3 minus s2 minus its index, into a buffer of
                    // up to 37 characters.
                    iArr2[i7] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (s2 + i7) + s3);
                    i7++;
                }
                Logger.debug(logTag2, new String(iArr2, 0, i7));
                return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
            }
        } catch (InterruptedException e) {
            return interruptedResult(e);
        }
    }

    private AuthenticatorResult2 verifyFallback(FingerprintVerificationContext requestPayload, FingerprintUserVerifier fingerprintUserVerifier, SessionContext sdkConfig, PausableAuthListener fallbackListener) throws OperationException3, AuthenticatorException {
        // Shared with the listener, which stores either a recoverable error or a success result in
        // it.
        OperationOutcome fallbackResultHolder = new OperationOutcome();
        FingerprintVerificationOperation fingerprintVerificationListener = new FingerprintVerificationOperation(fallbackResultHolder, fingerprintUserVerifier, taskRunner, operationRunner);
        OsAuthenticationListenHandler listenHandler = sessionProvider.authenticate(sdkConfig, fingerprintVerificationListener);
        // Gives the waiting listener the handle of the started OS authentication.
        fallbackListener.setDelegate(listenHandler);
        String message = TextHelper.decodeText("", (short) (SeedGenerator3.getSeed() ^ 0x1c2c));
        try {
            Logger.debug(logTag, message);
            // Blocks until the listener records an outcome; an interruption returns a cancelled
            // result.
            fallbackResultHolder.await();
        } catch (InterruptedException e) {
            return interruptedResult(e);
        }
        // a recoverable error restarts the verification with that error in the context
        if (fallbackResultHolder.getRecoverableError().isPresent()) {
            Logger.debug(logTag, DualKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x5628), (short) (RandomSource.nextInt2() ^ 0x1a0f)));
            // Each recoverable error re-enters verifyWithSession and adds stack depth, and the new
            // context carries that error.
            return verifyWithSession(fingerprintUserVerifier, sdkConfig, requestPayload.getResult().withError((FingerprintUserVerificationError) fallbackResultHolder.getRecoverableError().get()).getState());
        }
        // The OS authentication is cancelled before the success result is returned.
        listenHandler.cancelAuthentication();
        return (AuthenticatorResult2) fallbackResultHolder.getSuccessResult().get();
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        try {
            // The reduced key, not the raw i, is passed to super.invoke for unmatched cases.
            int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (key) {
                case 3:
                    return verifyWithSession(((UserVerifierFactory) objArr[0]).getFingerprintVerifier(), (SessionContext) objArr[1], FingerprintVerificationContext.create().withAuthenticator(getAuthenticator()).getState());
                case 8:
                    return verifyFallback((FingerprintVerificationContext) objArr[0], (FingerprintUserVerifier) objArr[1], (SessionContext) objArr[2], (PausableAuthListener) objArr[3]);
                case 9:
                    return getRegistrationInfo();
                case 10:
                    return getAuthenticator();
                case 11:
                    return verifyWithSession((FingerprintUserVerifier) objArr[0], (SessionContext) objArr[1], (FingerprintVerificationContext) objArr[2]);
                case 2406:
                    return AuthenticatorKind.FINGERPRINT.code;
                default:
                    return super.invoke(key, objArr);
            }
        } catch (Throwable th) {
            // Checked exceptions such as AuthenticatorException leave invoke unchanged without
            // being declared.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable is thrown as is;
        // the return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

}
