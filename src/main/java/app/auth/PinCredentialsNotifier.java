/*
 * Runnable that, when run, can tell the wrapped PinUserVerifier that valid credentials were
 * provided. run forwards an operation code to dispatch, whose branch is that code's remainder
 * against a value from SeedGenerator3; other remainders do nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

public final class PinCredentialsNotifier implements Runnable {
    public final PinUserVerifier verifier;

    public PinCredentialsNotifier(PinUserVerifier verifier) {
        this.verifier = verifier;
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968:
                this.verifier.onValidCredentialsProvided();
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        dispatch(39483);
    }

    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }
}
