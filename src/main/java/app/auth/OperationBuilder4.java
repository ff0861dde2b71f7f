/*
 * Abstract builder that takes a config and a callback and resolves to an operation factory; its
 * package-private constructor limits subclasses to this package.
 */
package app.auth;

public abstract class OperationBuilder4 {
    OperationBuilder4() {}

    abstract AbstractOperationFactory resolveState();

    abstract OperationBuilder4 withConfig(Authenticator2 config);

    public abstract Object invoke(int op, Object... args);

    abstract OperationBuilder4 withCallback(AuthConfig2 callback);
}
