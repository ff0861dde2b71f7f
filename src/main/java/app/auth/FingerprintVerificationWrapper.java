/*
 * Exposes an OS listen handler as a fingerprint verification handler and records cancellation and
 * completion in flags that the static cancelFor and completeFor set. listenForOsCredentials and
 * cancel each pass a runnable bound to this wrapper to the inherited runWhenDone. The listen call
 * then returns the stored handler at once.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;

import java.util.Objects;

public class FingerprintVerificationWrapper extends LatchedTask implements FingerprintUserVerificationHandler {

    /**
     * Volatile, so a flag set on one thread is seen by isCancelled or isCompleted on another.
     * Neither flag is ever reset.
     */
    private volatile boolean cancelled;
    private volatile boolean completed;
    private final OsAuthenticationListenHandler osListenHandler;

    public FingerprintVerificationWrapper(final OsAuthenticationListenHandler osListenHandler) {
        this.osListenHandler = Objects.requireNonNull(osListenHandler);
    }

    public static void cancelFor(final FingerprintVerificationWrapper wrapper) {
        wrapper.onCancel();
    }

    public static void completeFor(final FingerprintVerificationWrapper wrapper) {
        wrapper.onComplete();
    }

    private void onCancel() {
        this.cancelled = true;
    }

    private void onComplete() {
        this.completed = true;
    }

    @Override
    public OsAuthenticationListenHandler listenForOsCredentials() {
        this.runWhenDone(new SyncRunner(this));
        return this.osListenHandler;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void cancel() {
        this.runWhenDone(new OwnerActionRunnable(this));
    }

    public boolean isCompleted() {
        return this.completed;
    }
}
