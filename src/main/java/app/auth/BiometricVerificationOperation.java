/*
 * Runs biometric user verification as an authentication operation. createOperation schedules a
 * task that starts verification on the executor hook, then blocks until the handler reports or the
 * user interaction timeout passes. If prompt options arrive, it builds biometric options with the
 * session and calls authenticate with the same cancel token the handler holds; otherwise it
 * returns a cancelled status. A timeout maps to a not-responsive status, and an interrupt maps to
 * the base class's interrupted result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

public class BiometricVerificationOperation extends AbstractAuthenticationOperation<BiometricOptionsProvider> {

    private final UserInteractionTimeout timeouts;
    private final ExecutorHook executor2;

    private static String tag;

    /**
     * The executor hook goes to the superclass and is also kept here, because createOperation
     * schedules the verification task on it.
     */
    public BiometricVerificationOperation(ClientStateBase clientState, ProviderLike<BiometricOptionsProvider> osAuthenticator, UserInteractionTimeout timeouts, Lazy<AuthenticatorProvider> authenticatorProvider, TaskRunner taskRunner, ExecutorHook executorHook) {
        super(clientState, osAuthenticator, authenticatorProvider, taskRunner, executorHook);
        this.timeouts = timeouts;
        executor2 = executorHook;
    }

    /**
     * The verifier reports its outcome to the handler, which createOperation waits on.
     */
    private static void runVerification(BiometricUserVerifier verifier, Authenticator authenticator, BiometricVerificationHandler handler) {
        verifier.verifyBiometric(AuthenticatorVerificationContext.forAuthenticator(authenticator), handler);
    }

    // Starts the biometric verification, reporting to the given handler.
    public static void verifyBiometric(BiometricUserVerifier verifier, Authenticator authenticator, BiometricVerificationHandler handler) {
        runVerification(verifier, authenticator, handler);
    }

    @Override
    protected AuthenticatorResult2 createOperation(final UserVerifierFactory input, final SessionContext session) throws OperationException3, AuthenticatorException {
        final BiometricUserVerifier verifier = input.getBiometricVerifier();

        // The handler and authenticate share this one token, which links the prompt stage to the
        // authentication stage.
        final PausableAuthListener cancelToken = new PausableAuthListener();
        
        final BiometricVerificationHandler handler = new BiometricVerificationHandler(cancelToken);
        Authenticator authenticator = getAuthenticator();
        // Verification runs on the executor while this thread blocks in awaitTimeout below.
        executor2.scheduleTask(new VerificationTask2(verifier, authenticator, handler));
        try {
            // Both the timeout and its unit are in nanoseconds. A false return means the handler
            // gave no result in time.
            if (!handler.awaitTimeout(timeouts.getUserInteractionTimeout(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)) {
                // Decode the log message for the timeout case
                short key = (short) (TimeoutMessageKey.get() ^ 0x4b32);
                short offset = (short) (TimeoutMessageKey.get() ^ 0x7155);
                int[] codePoints = new int[46];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    GlyphTable glyphs = GlyphTable.of(c);
                    // Each character's index in its glyph table is shifted back by key plus its
                    // position and forward by offset, so the same input character maps differently
                    // at each position.
                    codePoints[i] = glyphs.codePointAt(glyphs.indexOf(c) - (key + i) + offset);
                    i++;
                }
                String message = new String(codePoints, 0, i);
                Logger.debug(tag, message);
                return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_RESPONSIVE);
            }
        } catch (InterruptedException e) {
            // If the wait is interrupted, the base class helper builds the result instead.
            return AbstractAuthenticationOperation.interruptedResult(e);
        }

        // Absent options mean verification ended without prompt options, and that case is reported
        // as a user cancel.
        final Optional<BiometricPromptOptions> optional = handler.getPromptOptions();
        if (optional.isPresent()) {
            // The received prompt options are combined with the current session before
            // authentication starts.
            final BiometricOptionsProvider options = BiometricOptionsProvider.defaultInstance().setOptions(optional.get()).setVerification(session).getResult();
            return authenticate(options, new CredentialCallback(verifier), cancelToken);
        }
        Logger.debug(tag, StringDecoder.decode("", (short) (CancelMessageKey.get() ^ 0x31c1)));
        return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED);
    }

    @Override
    public int getMaxVersion() {
        // The maximum version is taken from the id of the shared CredentialType instance.
        return CredentialType.INSTANCE.id;
    }

    // Decodes the log tag
    static {
        tag = "";
        short key = (short) (TagKey.get() ^ 0xfffff52a);
        int[] codePoints = new int[22];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphTable glyphs = GlyphTable.of(c);
            // The shift here uses the key twice plus the character's position, with no separate
            // offset.
            codePoints[i] = glyphs.codePointAt(glyphs.indexOf(c) - (key + key + i));
            i++;
        }
        tag = new String(codePoints, 0, i);
    }
}
