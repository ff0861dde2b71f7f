package app.auth;

import java.util.Set;

/**
 * Prepares the data needed for an operation.
 */
@FunctionalInterface
public interface OperationPreparer {
    Filter<AuthenticatorMetadata> prepare(final ClientStateBase account,
                                          final Set<String> supportedExceptions);
}
