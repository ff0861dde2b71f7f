/*
 * Runnable that, when run, records a RecoverableError on an OperationOutcome through the static
 * OperationOutcome.setError. Both fields are final and set in the constructor, so the task can be
 * created now and run later with the same pair.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

public final class RecoverableErrorRunnable
implements Runnable {
    public final OperationOutcome source;
    public final RecoverableError error;

    public RecoverableErrorRunnable(OperationOutcome operationOutcome, RecoverableError recoverableError) {
        this.source = operationOutcome;
        this.error = recoverableError;
    }

    private Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 1968: 
        }
        // The outcome is passed explicitly to a static method; null is returned because run has no
        // result.
        OperationOutcome.setError(this.source, this.error);
        return null;
    }

    @Override
    public final void run() {
        this.runSwitch(127018);
    }

    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }
}
