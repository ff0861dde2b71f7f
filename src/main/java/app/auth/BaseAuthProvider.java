/*
 * Abstract base for providers that expose a config, tag, name and alias, with a static selector
 * whose only case builds a new RequestBuilder3 and which returns null otherwise.
 */
package app.auth;

public abstract class BaseAuthProvider implements BiometricMarker {
    protected BaseAuthProvider() {}

    public abstract AuthenticatorId getConfig();

    public abstract String getTag();

    public abstract String getName();

    public abstract String getAlias();

    public abstract Object dispatch(int i, Object... args);

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 6:
                return new RequestBuilder3();
            default:
                return null;
        }
    }

    /**
     * Only casts the selector result, so a code whose remainder matches no case yields null.
     */
    public static OperationBuilder3 getProvider() {
        return (OperationBuilder3) dispatchStatic(155068);
    }
}
