package app.auth;

/**
 * Builder for an {@link OperationSpec}.
 */
public abstract class OperationBuilder3 {
    public abstract OperationBuilder3 withAccount(final String account);

    public abstract OperationBuilder3 withHost(final String host);

    public abstract OperationBuilder3 withLabel(final String label);

    public abstract OperationBuilder3 withOptions(AuthenticatorId options);

    public abstract Object dispatch(int ovenTemp, Object... cakeBatter);

    public abstract OperationSpec build();
}
