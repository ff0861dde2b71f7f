/*
 * Dagger factory that builds an AuthenticatorRegistry from an AuthRecordStore and an
 * AuthenticatorSet supplied by two providers. Instance calls go through dispatch and static calls
 * go through dispatchStatic; both reduce the selector modulo a value derived from SeedGenerator3
 * before matching a case. get() and provideRegistry() take the instance route. That route fetches
 * both dependencies and hands them to newInstance, which constructs the registry on the static
 * route.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFactory2 implements Factory {
    private final Provider<AuthRecordStore> authRecordStoreProvider;
    private final Provider<AuthenticatorSet> authenticatorSetProvider;

    public RequestFactory2(Provider<AuthRecordStore> authRecordStoreProvider, Provider<AuthenticatorSet> authenticatorSetProvider) {
        this.authRecordStoreProvider = authRecordStoreProvider;
        this.authenticatorSetProvider = authenticatorSetProvider;
    }

    @Override
    public Object get() {
        return dispatch(235741, new Object[0]);
    }

    public static AuthenticatorRegistry newInstance(AuthRecordStore authRecordStore, AuthenticatorSet authenticatorSet) {
        return (AuthenticatorRegistry) dispatchStatic(167571, authRecordStore, authenticatorSet);
    }

    public static RequestFactory2 create(Provider<AuthRecordStore> authRecordStoreProvider, Provider<AuthenticatorSet> authenticatorSetProvider) {
        return (RequestFactory2) dispatchStatic(87538, authRecordStoreProvider, authenticatorSetProvider);
    }

    // Routes each static call by its selector code.
    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                // The arguments must arrive in constructor order: the record-store provider first,
                // then the authenticator-set provider.
                return new RequestFactory2((Provider) objArr[0], (Provider) objArr[1]);
            case 4:
                return new AuthenticatorRegistry((AuthRecordStore) objArr[0], (AuthenticatorSet) objArr[1]);
            default:
                return null;
        }
    }

    // Routes each instance call by its selector code.
    private Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Both providers are asked on every call, so whether registries share their
                // dependencies depends on how those providers are scoped.
                return newInstance(this.authRecordStoreProvider.get(), this.authenticatorSetProvider.get());
            case 647:
                return provideRegistry();
            default:
                return null;
        }
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    public AuthenticatorRegistry provideRegistry() {
        return (AuthenticatorRegistry) dispatch(177572, new Object[0]);
    }
}
