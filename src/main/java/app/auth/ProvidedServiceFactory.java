/*
 * Dagger Factory that yields a KeyStoreHolder wrapping a KeyStoreManager taken from an injected
 * Provider. The instance methods get and provide go through dispatch, whose case 1 asks the
 * provider for a manager and wraps it via create. The static create and createFrom go through
 * dispatchStatic, which constructs either a KeyStoreHolder or a new factory.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServiceFactory implements Factory {
    /**
     * Queried lazily, at creation time rather than at construction.
     */
    private final Provider<KeyStoreManager> keyStoreManagerProvider;

    public ProvidedServiceFactory(final Provider<KeyStoreManager> keyStoreManagerProvider) {
        this.keyStoreManagerProvider = keyStoreManagerProvider;
    }

    @Override
    public Object get() {
        return dispatch(158210);
    }

    public Object invoke(int unusedId, final Object... unusedArgs) {
        return dispatch(unusedId, unusedArgs);
    }

    public static KeyStoreHolder create(final KeyStoreManager provider) {
        return (KeyStoreHolder) dispatchStatic(62529, provider);
    }

    public static ProvidedServiceFactory createFrom(final Provider<KeyStoreManager> keyStoreManagerProvider) {
        return (ProvidedServiceFactory) dispatchStatic(175073, keyStoreManagerProvider);
    }

    public KeyStoreHolder provide() {
        return (KeyStoreHolder) dispatch(17508);
    }

    private Object dispatch(int unusedId, final Object... unusedArgs) {
        KeyStoreHolder user;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                // The provider is asked on every hit, and each result is a new KeyStoreHolder
                // around whatever manager the provider returns at that moment.
                user = create(keyStoreManagerProvider.get());
                break;
            case 647:
                // Case 647 goes back through provide(), which dispatches again with its own id.
                user = provide();
                break;
            default:
                return null;
        }
        return user;
    }

    public static Object dispatchStatic(int unusedId, final Object... unusedArgs) {
        Object store;
        switch (unusedId % (SeedGenerator3.getSeed() ^ 0XED2504F1)) {
            case 3:
                // Raw Provider cast, so the element type is not checked at runtime.
                final Provider provider = (Provider) unusedArgs[0];
                store = new ProvidedServiceFactory(provider);
                break;
            case 4:
                final KeyStoreManager provider2 = (KeyStoreManager) unusedArgs[0];
                // A new holder is built around the given manager each time, without a null check
                // here.
                store = new KeyStoreHolder(provider2);
                break;
            default:
                return null;
        }
        return store;
    }
}
