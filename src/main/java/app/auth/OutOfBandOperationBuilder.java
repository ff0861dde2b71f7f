/*
 * Abstract builder that collects a name and a set of pending out-of-band operations through
 * chained calls and produces an AdapterHolder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import java.util.Set;

public abstract class OutOfBandOperationBuilder {

  public abstract OutOfBandOperationBuilder withName(String name);

  public abstract OutOfBandOperationBuilder withPendingOperations(Set<PendingOutOfBandOperation> pendingOperations);

  public abstract AdapterHolder build();

  public abstract Object invokeDispatch(int i, Object... args);
}
