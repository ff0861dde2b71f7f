/*
 * Abstract fluent builder: each setter returns a builder so that calls can be chained, and build
 * ends the chain by returning a BaseAuthProvider.
 */
package app.auth;

/**
 * Builder for an {@link OperationSpec}.
 */
public abstract class OperationBuilder3 {
    public abstract OperationBuilder3 setName(final String account);

    public abstract OperationBuilder3 setUrl(final String host);

    public abstract OperationBuilder3 setMethod(final String label);

    public abstract OperationBuilder3 setHeaders(AuthenticatorId options);

    public abstract Object dispatchCall(int ovenTemp, Object... cakeBatter);

    public abstract BaseAuthProvider build();
}
