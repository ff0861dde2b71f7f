/*
 * Bridges Android fingerprint authentication to the SDK's authenticator callbacks.
 * createAndStartListening wraps a Signature in a CryptoObject, creates the listener, starts
 * FingerprintAuthenticator.authenticate and returns the listener. Each system event (error,
 * failure, help, success) is logged first, then ignored once the listening flag is cleared,
 * otherwise mapped to one AuthCallbacks method. onComplete clears the flag and cancels the shared
 * CancellationSignal, while onError only clears the flag. Failures, help messages and restartable
 * cancels end the attempt only after the timeout, measured from creation, has passed.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED;
import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_INSUFFICIENT_RESOURCES;
import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_TIMEOUT;
import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED;
import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT;
import static ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED;

class FingerprintAuthCallback
        extends FingerprintManager.AuthenticationCallback
        implements ResultCallback {

    /**
     * Logging tag passed to every Logger call in this class.
     */
    private static final String tag = "";

    private final FingerprintHelper fingerprintProvider;
    private final CancellationSignal cancellationSignal;
    private final AuthCallbacks authCallback;
    /**
     * Kept so the success callback can check that the result carries this exact CryptoObject
     * instance.
     */
    private final FingerprintManager.CryptoObject cryptoObject;
    /**
     * Set true on construction and cleared by onComplete or onError; afterwards every system
     * callback only logs and returns. Every branch that reports to authCallback also clears it, so
     * at most one outcome reaches authCallback. Volatile so a write on one thread is seen by
     * whichever thread delivers the next callback.
     */
    private volatile boolean listening;
    /**
     * Wall-clock start of the attempt; isWithinTimeout measures elapsed time from here.
     */
    private final long startTimeMillis;
    private final Delay timeoutSettings;

    private FingerprintAuthCallback(FingerprintHelper fingerprintProvider,
                                    CancellationSignal cancellationSignal,
                                    AuthCallbacks authCallback,
                                    FingerprintManager.CryptoObject cryptoObject,
                                    long startTimeMillis,
                                    Delay timeoutSettings) {
        this.listening = true;
        this.fingerprintProvider = fingerprintProvider;
        this.cancellationSignal = cancellationSignal;
        this.authCallback = authCallback;
        this.cryptoObject = cryptoObject;
        this.startTimeMillis = startTimeMillis;
        this.timeoutSettings = timeoutSettings;
    }

    /**
     * True only while the shared signal is not cancelled and the helper still yields a
     * FingerprintManager. The CANCELED branch uses it to choose between waiting out the timeout
     * and giving up at once.
     */
    private boolean authenticationProcessCanBeRestarted() {
        FingerprintManager fingerprintManager = fingerprintProvider.fingerprintManager();
        return !cancellationSignal.isCanceled() && fingerprintManager != null;
    }

    /**
     * Without a FingerprintManager it logs and throws AuthenticatorException with
     * UAF_CMD_STATUS_INSUFFICIENT_RESOURCES. Otherwise the listener is built before authenticate
     * is called, so its start time is taken before scanning begins.
     */
    static FingerprintAuthCallback createAndStartListening(FingerprintHelper fingerprintProvider,
                                                           Signature signature,
                                                           CancellationSignal cancellationSignal,
                                                           AuthCallbacks authCallback,
                                                           Delay timeoutSettings)
            throws AuthenticatorException {
        FingerprintManager fingerprintManager = fingerprintProvider.fingerprintManager();
        if (fingerprintManager != null) {
            // The CryptoObject is created once here and stored in the listener, which later
            // compares the success result against it.
            FingerprintManager.CryptoObject cryptoObject =
                    fingerprintProvider.createCryptoObject(signature);
            FingerprintAuthCallback fingerprintAuthCallback =
                    new FingerprintAuthCallback(fingerprintProvider,
                            cancellationSignal,
                            authCallback,
                            cryptoObject,
                            System.currentTimeMillis(),
                            timeoutSettings
                    );
            // decodes the obfuscated log message in place
            short seed = (short) (StartKey.value() ^ 0xffffdd45);
            // Only the first index slots written by the loop become the logged text, and the
            // result has no effect on authentication.
            int[] codePoints = new int[38];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharCodec codec = CharCodec.of(encoded);
                codePoints[index] = codec.toChar(seed + seed + index + codec.toValue(encoded));
                index++;
            }
            Logger.debug(tag, new String(codePoints, 0, index));
            // The object handed to authenticate is the one returned, so the caller can later call
            // cancel on it.
            FingerprintAuthenticator.authenticate(fingerprintManager,
                    cryptoObject,
                    cancellationSignal,
                    0,
                    fingerprintAuthCallback,
                    null
            );
            return fingerprintAuthCallback;
        } else {
            // decodes the obfuscated log message in place
            short seed = (short) (ResourceKey.value() ^ 0x3a79);
            int[] codePoints = new int[94];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharCodec codec = CharCodec.of(encoded);
                codePoints[index] = codec.toChar(codec.toValue(encoded) - (seed + seed + seed + index));
                index++;
            }
            Logger.trace(tag, new String(codePoints, 0, index));
            throw new AuthenticatorException(UAF_CMD_STATUS_INSUFFICIENT_RESOURCES);
        }
    }

    /**
     * Maps a system code to a status through toStatusCode and keeps the system's text alongside it
     * in the result.
     */
    private static AuthenticatorResult2 errorFor(int errCode, String errString) {
        return OptionalStatusResult.ofError(toStatusCode(errCode), errString);
    }

    private static AuthenticatorResult2 accessDeniedError() {
        return OptionalStatusResult.ofStatus(UAF_CMD_STATUS_ACCESS_DENIED);
    }

    /**
     * For example, FINGERPRINT_ERROR_LOCKOUT_PERMANENT maps to UAF_CMD_STATUS_USER_LOCKOUT and
     * FINGERPRINT_ERROR_CANCELED to UAF_CMD_STATUS_USER_CANCELLED. UNABLE_TO_PROCESS and any
     * unlisted code fall through to ACCESS_DENIED.
     */
    private static AuthenticatorStatusCode toStatusCode(int errCode) {
        switch (errCode) {
            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                return UAF_CMD_STATUS_USER_CANCELLED;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                return UAF_CMD_STATUS_USER_LOCKOUT;
            case FingerprintManager.FINGERPRINT_ERROR_NO_FINGERPRINTS:
                return UAF_CMD_STATUS_USER_NOT_ENROLLED;
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                return UAF_CMD_STATUS_TIMEOUT;
            case FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS:
            default:
                return UAF_CMD_STATUS_ACCESS_DENIED;
        }
    }

    /**
     * Uses a strict comparison: if timeoutSettings.toMillis() is 30000, an event 29999 ms after
     * creation is within the timeout and one at 30000 ms is not. The result is also logged.
     */
    private boolean isWithinTimeout() {
        boolean withinTimeout =
                System.currentTimeMillis() - startTimeMillis < timeoutSettings.toMillis();
        Logger.trace(tag, TextDecoder.decodeSingleKey("", (short) (TimeoutKey.value() ^ 0x700e))
                + withinTimeout);
        return withinTimeout;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // The code and system text are logged before the listening check, so errors arriving after
        // the attempt ended still appear in the log.
        StringBuilder message = new StringBuilder()
                .append(TextDecoder.decodeDoubleKey("", (short) (ErrorKey.value() ^ 0x12e2),
                        (short) (ErrorKey.value() ^ 0x4953)))
                .append(errMsgId);
        // decodes the obfuscated separator in place
        short seed = (short) (DispatchKey.value() ^ 0x6bc0);
        int[] codePoints = new int[7];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int encoded = reader.next();
            CharCodec codec = CharCodec.of(encoded);
            int value = codec.toValue(encoded);
            codePoints[index] = codec.toChar(
                    (KeyTable.VALUES[index % KeyTable.VALUES.length] ^ seed + seed + index) + value);
            index++;
        }
        Logger.trace(tag, message.append(new String(codePoints, 0, index)).append((Object) errString).toString());
        super.onAuthenticationError(errMsgId, errString);
        // Once listening is cleared, late errors are only logged and never reach authCallback.
        if (!listening) {
            short offset = (short) (ErrorKey.value() ^ 0x2b31);
            short subtrahend = (short) (ErrorKey.value() ^ 0x1796);
            int[] ignoredCodePoints = new int[52];
            CodePointReader ignoredReader = new CodePointReader("");
            int ignoredIndex = 0;
            while (ignoredReader.hasNext()) {
                int encoded = ignoredReader.next();
                CharCodec codec = CharCodec.of(encoded);
                ignoredCodePoints[ignoredIndex] =
                        codec.toChar(offset + ignoredIndex + codec.toValue(encoded) - subtrahend);
                ignoredIndex++;
            }
            Logger.trace(tag, new String(ignoredCodePoints, 0, ignoredIndex));
            return;
        }
        // Lockout, permanent lockout, timeout and unlisted codes finish with onComplete, which
        // also cancels the signal. User cancel and both CANCELED outcomes that report use onError,
        // which only clears the flag.
        switch (errMsgId) {
            case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                authCallback.onSignStarted();
                onError();
                break;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                authCallback.onSignCancelled();
                onComplete();
                break;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT:
                authCallback.onEnrollStarted();
                onComplete();
                break;
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                authCallback.onEnrollCancelled();
                onComplete();
                break;
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                // A CANCELED error while the signal is still live and a manager exists counts as
                // restartable. Within the timeout nothing is reported and listening stays set, so
                // later callbacks are still handled.
                if (authenticationProcessCanBeRestarted()) {
                    // within the timeout the cancellation is ignored
                    if (!isWithinTimeout()) {
                        // Once the timeout has passed, the restartable cancel is reported as
                        // access denied.
                        authCallback.onSignFailed(accessDeniedError());
                        onError();
                    }
                } else {
                    // The signal was already cancelled or no manager is left, so this takes the
                    // same path as a user cancel.
                    authCallback.onSignStarted();
                    onError();
                }
                break;
            default:
                // Any other code goes through toStatusCode and is reported with the system's
                // message text.
                authCallback.onEnrollFailed(errorFor(errMsgId, errString.toString()));
                onComplete();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        Logger.trace(tag, MessageDecoder.decode("", (short) (FailureKey.value() ^ 0x47a9),
                (short) (FailureKey.value() ^ 0x48d1)), new Object[0]);
        super.onAuthenticationFailed();
        // After the attempt ended, a rejected finger is only logged.
        if (!listening) {
            short offset = (short) (ErrorKey.value() ^ 0x59cd);
            short factor = (short) (ErrorKey.value() ^ 0x4b3f);
            int[] codePoints = new int[53];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharCodec codec = CharCodec.of(encoded);
                codePoints[index] = codec.toChar(codec.toValue(encoded)
                        - (KeyTable.VALUES[index % KeyTable.VALUES.length] ^ index * factor + offset));
                index++;
            }
            Logger.trace(tag, new String(codePoints, 0, index));
            return;
        }
        // Within the timeout a rejected finger reports nothing and keeps listening, so the user
        // can try again. Afterwards access denied is reported and onComplete cancels the signal.
        if (!isWithinTimeout()) {
            authCallback.onSignFailed(accessDeniedError());
            onComplete();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        Logger.trace(tag, LabelDecoder.decode("", (short) (StartKey.value() ^ 0xffffc24e),
                (short) (StartKey.value() ^ 0xffffff6e))
                + helpMsgId + SuffixDecoder.decode("", (short) (HelpKey.value() ^ 0xffff8732),
                (short) (HelpKey.value() ^ 0xffff8d2f)) + helpString);
        // Help messages that arrive after the attempt ended are only logged.
        if (!listening) {
            short seed = (short) (ResourceKey.value() ^ 0x122d);
            int[] codePoints = new int[51];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharCodec codec = CharCodec.of(encoded);
                codePoints[index] = codec.toChar((seed ^ index) + codec.toValue(encoded));
                index++;
            }
            Logger.trace(tag, new String(codePoints, 0, index));
            return;
        }
        // A help event ends the attempt only after the timeout. Its help code goes through the
        // same toStatusCode mapping as error codes, together with the help text.
        if (!isWithinTimeout()) {
            authCallback.onSignFailed(errorFor(helpMsgId, helpString.toString()));
            onComplete();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // A late success is logged and dropped, so no signature is reported after the attempt
        // ended.
        if (!listening) {
            Logger.trace(tag, NoticeDecoder.decode("", (short) (ResourceKey.value() ^ 0x4d8d),
                    (short) (ResourceKey.value() ^ 0x644a)), new Object[0]);
            return;
        }
        FingerprintManager.CryptoObject resultCryptoObject =
                FingerprintCryptoAccessor.cryptoObjectOf(result);
        // A different CryptoObject throws IllegalStateException before anything is reported, and
        // listening stays set.
        if (resultCryptoObject != cryptoObject) {
            throw new IllegalStateException();
        }
        // The Signature taken from the result's CryptoObject is handed to onSignSucceeded, then
        // onComplete stops listening and cancels the signal.
        authCallback.onSignSucceeded(FingerprintCrypto.signatureOf(resultCryptoObject));
        onComplete();
    }

    @Override
    public void onComplete() {
        // The flag is cleared before cancelling, so any callback the cancel causes is ignored by
        // the listening checks.
        listening = false;
        cancel();
    }

    /**
     * Cancels the shared signal but leaves listening set. If a CANCELED error then arrives,
     * authenticationProcessCanBeRestarted is false because the signal is cancelled, so
     * onSignStarted and onError follow.
     */
    public void cancel() {
        cancellationSignal.cancel();
    }

    /**
     * Stops handling callbacks but leaves the signal uncancelled.
     */
    @Override
    public void onError() {
        listening = false;
    }
}
