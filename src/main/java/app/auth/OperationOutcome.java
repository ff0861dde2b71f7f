package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

/**
 * Holds the outcome of an asynchronous SDK operation: either a success
 * result or a recoverable error.
 */
public class OperationOutcome extends LatchedTask {

    private static String logTag;

    static {
        final short key = (short) (MersenneRandom.nextInt() ^ 0xFFFFAF01);
        final int[] codes = new int[29];
        final CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            final int codePoint = iterator.next();
            final CharTransform transform = CharTransform.of(codePoint);
            codes[index] = transform.fromValue((key ^ index) + transform.toValue(codePoint));
            index++;
        }
        logTag = new String(codes, 0, index);
    }

    private volatile AuthenticatorResult2 successResult;
    private volatile RecoverableError recoverableError;

    public synchronized void setSuccessResult(final AuthenticatorResult2 result) {
        succeed(result);
    }

    public synchronized void setRecoverableError(final RecoverableError error) {
        fail(error);
    }

    public Optional<AuthenticatorResult2> getSuccessResult() {
        return Optional.ofNullable(successResult);
    }

    public Optional<RecoverableError> getRecoverableError() {
        return Optional.ofNullable(recoverableError);
    }

    /**
     * Schedules delivery of a success result if no outcome has been recorded yet.
     *
     * @param authResult the authentication result
     */
    private void succeed(final AuthenticatorResult2 authResult) {
        synchronized (this) {
            Objects.requireNonNull(authResult);
            if (successResult == null && recoverableError == null) {
                Logger.warn(logTag, ClassNameDecoder.decodeString("", (short) (ConstantsA.value() ^ 0x3EFD)), authResult);
                runWhenDone(new CallbackRunner2(this, authResult));
            } else {
                Logger.warn(logTag, ReflectionChecks.decodeString("", (short) (ConstantsB.value() ^ 0x67D7)), authResult);
            }
        }
    }

    private void fail(final RecoverableError error) {
        synchronized (this) {
            Objects.requireNonNull(error);
            if (successResult == null && recoverableError == null) {
                Logger.warn(logTag, MessageDecoder.decodeString("",
                        (short) (ConstantsB.value() ^ 0x63CD), (short) (ConstantsB.value() ^ 0x2EC0)), error);
                runWhenDone(new RecoverableErrorRunnable(this, error));
            } else {
                final short key = (short) (StateMixer.getSeedHash() ^ 0x7D68);
                final int[] codes = new int[88];
                final CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.next();
                    final CharTransform transform = CharTransform.of(codePoint);
                    codes[index] = transform.fromValue(transform.toValue(codePoint) - (key ^ index));
                    index++;
                }
                Logger.warn(logTag, new String(codes, 0, index), error);
            }
        }
    }

    private void storeRecoverableError(final RecoverableError error) {
        this.recoverableError = error;
    }

    private void storeSuccessResult(final AuthenticatorResult2 result) {
        this.successResult = result;
    }

    public static void setSuccess(final OperationOutcome outcome, final AuthenticatorResult2 result) {
        outcome.storeSuccessResult(result);
    }

    public static void setError(final OperationOutcome outcome, final RecoverableError error) {
        outcome.storeRecoverableError(error);
    }
}
