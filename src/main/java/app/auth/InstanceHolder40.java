/*
 * Holds a single eagerly created ProviderFactory14 shared across the package; the private
 * constructor prevents instances.
 */
package app.auth;

/* package */ final class InstanceHolder40 {
    private static final ProviderFactory14 instance = new ProviderFactory14();
    /* package */ static ProviderFactory14 getInstance() {
        return instance;
    }
    private InstanceHolder40() {
    }
}
