/*
 * Dagger factory that builds LocalDataImpl instances from an authenticator provider, a session
 * store and an account revoker. Instance calls (get, createPayload) go through dispatchGet, which
 * draws one object from each held provider and hands them to the static newInstance. Static
 * creation goes through dispatch, which constructs either the factory or a LocalDataImpl from its
 * three arguments in order. Each branch is chosen by the remainder of an operation code modulo a
 * seed-derived divisor.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadFactory implements Factory {
    private final Provider<AuthenticatorProvider> authenticatorProviderProvider;
    private final Provider<AuthSessionStore> authSessionStoreProvider;
    private final Provider<AccountRevoker> accountRevokerProvider;

    public PayloadFactory(Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<AuthSessionStore> authSessionStoreProvider, Provider<AccountRevoker> accountRevokerProvider) {
        this.authenticatorProviderProvider = authenticatorProviderProvider;
        this.authSessionStoreProvider = authSessionStoreProvider;
        this.accountRevokerProvider = accountRevokerProvider;
    }

    /**
     * Argument order matters, because dispatch casts objArr[0], objArr[1] and objArr[2] to these
     * three types in turn.
     */
    public static LocalDataImpl newInstance(AuthenticatorProvider configProvider, AuthSessionStore keyProvider, AccountRevoker sessionProvider) {
        return (LocalDataImpl) dispatch(40020, configProvider, keyProvider, sessionProvider);
    }

    public static PayloadFactory create(Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<AuthSessionStore> authSessionStoreProvider, Provider<AccountRevoker> accountRevokerProvider) {
        return (PayloadFactory) dispatch(90039, authenticatorProviderProvider, authSessionStoreProvider, accountRevokerProvider);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatchGet(i, objArr);
    }

    public static Object dispatch(int i, Object... objArr) {
        Object result = null;
        // An unmatched remainder leaves result null, so the callers' casts return null; fewer than
        // three arguments or wrongly typed ones throw ArrayIndexOutOfBoundsException or
        // ClassCastException.
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider<AuthenticatorProvider> provider = (Provider) objArr[0];
                Provider<AuthSessionStore> provider2 = (Provider) objArr[1];
                Provider<AccountRevoker> provider3 = (Provider) objArr[2];
                result = new PayloadFactory(provider, provider2, provider3);
                break;
            case 4:
                AuthenticatorProvider authenticatorProvider = (AuthenticatorProvider) objArr[0];
                AuthSessionStore authSessionStore = (AuthSessionStore) objArr[1];
                AccountRevoker accountRevoker = (AccountRevoker) objArr[2];
                result = new LocalDataImpl(authenticatorProvider, authSessionStore, accountRevoker);
                break;
        }
        return result;
    }

    private Object dispatchGet(int i, Object... objArr) {
        LocalDataImpl localData = null;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Calls get() on each provider once per invocation, so each provider's own scoping
                // decides whether instances are reused.
                localData = newInstance(this.authenticatorProviderProvider.get(), this.authSessionStoreProvider.get(), this.accountRevokerProvider.get());
                break;
            case 647:
                localData = createPayload();
                break;
        }
        return localData;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Provider entry point used by Dagger; it returns whatever dispatchGet yields for this
        // code, which may be null.
        return dispatchGet(73176, new Object[0]);
    }

    public LocalDataImpl createPayload() {
        return (LocalDataImpl) dispatchGet(177572, new Object[0]);
    }
}
