/*
 * Produces a pending out-of-band operations result that holds nothing. empty passes a fixed opcode
 * to dispatchStatic, which takes the remainder modulo a seed-derived divisor and builds the holder
 * only for remainder 4. Other remainders give null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;

import java.util.Collections;

public abstract class EmptyPendingOperations implements PendingOutOfBandOperationsResult {

    protected EmptyPendingOperations() {}

    public static OperationHandler2 empty() {
        return (OperationHandler2) dispatchStatic(170072);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 4: {
                // Both sets are empty, so the result reports no pending operations and no errors.
                return new OutOfBandOperationsHolder()
                    .withOperations(Collections.emptySet())
                    .withErrors(Collections.emptySet());
            }
        }
        return null;
    }
}
