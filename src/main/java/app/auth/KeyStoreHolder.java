/*
 * Supplies KeyStore instances by type. For DEFAULT it creates a store of that type once, loads it
 * with null parameters and caches it under the instance lock. Any other type is requested from the
 * injected KeyStoreManager. A creation or load failure is logged and rethrown as
 * KeyProviderException with KEY_STORE_ERROR.
 */
package app.auth;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.inject.Inject;

public class KeyStoreHolder {

    /**
     * Log tag used for key store failures, set once when the class loads.
     */
    private static String logTag = "";

    /**
     * Cached DEFAULT store; null until the first request, and read or written only while holding
     * this object's lock.
     */
    private KeyStore keyStore;

    private final KeyStoreManager keyStoreProvider;

    static {
        logTag = EnvironmentChecker.decodeText("", (short) (LabelKeyProvider.getSeed() ^ 0x3c87));
    }

    @Inject
    public KeyStoreHolder(final KeyStoreManager keyStoreProvider) {
        this.keyStoreProvider = keyStoreProvider;
    }

    public KeyStore getKeyStoreFor(final KeyStoreType keyStoreProviderName) throws KeyProviderException {
        return (KeyStore) this.dispatch(120049, keyStoreProviderName);
    }

    private synchronized KeyStore getKeyStore() throws KeyProviderException {
        return (KeyStore) this.dispatch(80036);
    }

    // Routes an invocation code to its implementation.
    private Object dispatch(final int invocation, final Object... args) {
        try {
            switch (invocation % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    KeyStoreType keyStoreType = (KeyStoreType) args[0];
                    // Only DEFAULT uses the cache; any other value, including null, goes to
                    // keyStoreProvider.
                    return keyStoreType == KeyStoreType.DEFAULT ? this.getKeyStore() : this.keyStoreProvider.getKeyStore();
                }

                case 4:
                    // The lock keeps concurrent first calls from creating two stores; it is
                    // reentrant, so calls from the synchronized getKeyStore do not block.
                    synchronized (this) {
                        if (this.keyStore == null) {
                            try {
                                this.keyStore = KeyStore.getInstance(KeyStoreType.DEFAULT.getType());
                                // KeyStore operations throw until load has been called, so the
                                // store is loaded with no stream and no password before it is
                                // cached.
                                this.keyStore.load(null, null);
                            } catch (final GeneralSecurityException | IOException exception) {
                                Logger.logThrowable(logTag, exception);
                                throw new KeyProviderException(ErrorCode.KEY_STORE_ERROR, exception);
                            }
                        }

                        return this.keyStore;
                    }

                default:
                    return null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Exposes the same dispatch table; codes with no branch return null.
     */
    public Object invoke(int invocation, Object... args) {
        return dispatch(invocation, args);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws the original throwable undeclared; it never returns.
        throw (T) thrown;
    }

}
