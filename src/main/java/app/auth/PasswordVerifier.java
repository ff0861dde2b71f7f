/*
 * Password user-verification handler whose verifyPassword and cancel pass CharWriteTask and
 * ClosingRunnable to LatchedTask.runWhenDone instead of changing state directly. The static
 * writePassword and markCancelled set the stored password and the cancelled flag, and getPassword
 * and isCancelled read them under the instance lock.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Objects;

public class PasswordVerifier extends LatchedTask
        implements PasswordUserVerificationHandler {

    private char[] password;
    private boolean cancelled;

    public static void writePassword(PasswordVerifier verifier, char[] password) {
        verifier.storePassword(password);
    }

    public static void markCancelled(PasswordVerifier verifier) {
        verifier.cancelInternal();
    }

    private void storePassword(char[] password) {
        // A null password throws NullPointerException and keeps the previously stored value.
        this.password = Objects.requireNonNull(password);
    }

    @Override
    public synchronized void verifyPassword(char[] password) {
        runWhenDone(new CharWriteTask(this, password));
    }

    private void cancelInternal() {
        this.cancelled = true;
    }

    @Override
    public synchronized void cancel() {
        runWhenDone(new ClosingRunnable(this));
    }

    public synchronized Optional<char[]> getPassword() {
        // Empty until a password has been stored.
        return Optional.ofNullable(password);
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
