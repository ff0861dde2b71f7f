/*
 * Runnable that tells a password verifier that valid credentials were supplied. run passes a fixed
 * code to handle, which calls onValidCredentialsProvided only when the remainder modulo a
 * seed-derived value is 1968 and does nothing otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;

public final class PasswordCredentialsRunnable implements Runnable {
    /**
     * Stored as given by the constructor, without a null check.
     */
    public final PasswordUserVerifier verifier;

    public PasswordCredentialsRunnable(PasswordUserVerifier passwordUserVerifier) {
        this.verifier = passwordUserVerifier;
    }


    private Object handle(int i, Object... args) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        this.verifier.onValidCredentialsProvided();
        return null;
    }

    @Override
    public final void run() {
        handle(209551, new Object[0]);
    }



    public Object invoke(int i, Object... args) {
        return handle(i, args);
    }


}
