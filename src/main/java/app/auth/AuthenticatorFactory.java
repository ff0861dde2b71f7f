/*
 * Dagger factory that turns a Provider of OperationPreparer into DependencyResolver instances.
 * Each public entry point passes a fixed selector to one of two dispatchers, which reduce it
 * modulo a value from KeyProvider2 and branch on the remainder.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorFactory implements Factory {
    private final Provider<OperationPreparer> operationPreparerProvider;

    public AuthenticatorFactory(Provider<OperationPreparer> provider) {
        this.operationPreparerProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return dispatchGet(170715, new Object[0]);
    }

    public static AuthenticatorFactory create(Provider<OperationPreparer> provider) {
        return (AuthenticatorFactory) dispatchStatic(100043, provider);
    }

    public static DependencyResolver createAuthenticator(OperationPreparer operationPreparer) {
        return (DependencyResolver) dispatchStatic(32517, operationPreparer);
    }

    /**
     * Remainder 1 fetches a fresh OperationPreparer from the provider on each call and wraps it;
     * 647 goes through provideAuthenticator; any other remainder yields null.
     */
    private Object dispatchGet(int i, Object... args) {
        int index = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (index == 1) {
            return createAuthenticator(this.operationPreparerProvider.get());
        }
        if (index != 647) {
            return null;
        }
        return provideAuthenticator();
    }

    /**
     * Remainder 3 builds a factory from args[0] as a raw Provider, and 4 builds a
     * DependencyResolver from args[0]; other remainders give null.
     */
    public static Object dispatchStatic(int i, Object... args) {
        int index = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (index == 3) {
            return new AuthenticatorFactory((Provider) args[0]);
        }
        if (index != 4) {
            return null;
        }
        return new DependencyResolver((OperationPreparer) args[0]);
    }

    public DependencyResolver provideAuthenticator() {
        return (DependencyResolver) dispatchGet(42518, new Object[0]);
    }

    public Object dispatch(int i, Object... args) {
        return dispatchGet(i, args);
    }
}
