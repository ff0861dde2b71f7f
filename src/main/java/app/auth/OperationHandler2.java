/*
 * Declares an abstract handler that dispatches calls by integer code, returns an OperationHandler2
 * from each call that supplies pending out-of-band operations or errors, and exposes an
 * EmptyPendingOperations.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;

import java.util.Set;

public abstract class OperationHandler2 {

    public abstract Object invoke(final int code, final Object... args);

    public abstract OperationHandler2 withErrors(Set<PendingOutOfBandOperationsError> errors);

    public abstract OperationHandler2 withOperations(Set<PendingOutOfBandOperation> operations);

    public abstract EmptyPendingOperations getStatus();

}
