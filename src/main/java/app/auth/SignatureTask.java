/*
 * Runnable that, when run, hands its stored verifier and Signature to AbstractAuthTask.onSignature
 * through dispatch. invoke exposes the same dispatcher to any selector. Both fields are set once
 * in the constructor and read on each run.
 */
package app.auth;

import java.security.Signature;

public final class SignatureTask implements Runnable {
    public final AbstractAuthTask verifier;

    public final Signature signature;

    public SignatureTask(AbstractAuthTask verifier, Signature signature) {
        this.verifier = verifier;
        this.signature = signature;
    }

    private Object dispatch(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                // The task has no logic of its own; whatever onSignature does with the pair
                // happens on the thread that runs this task.
                AbstractAuthTask.onSignature(this.verifier, this.signature);
                return null;
            default:
                return null;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        dispatch(189543, new Object[0]);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
