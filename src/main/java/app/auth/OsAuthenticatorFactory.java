/*
 * A Dagger Factory that produces OsAuthenticator instances from five providers. get reads one
 * value from each provider and passes them to the static provide, which routes to a branch
 * constructing a new OsAuthenticator. The static create builds the factory itself through the same
 * routeStatic switch. Arguments always travel in the order signature cache, biometric prompt,
 * executor, SDK checker, keyguard checker. The fields are declared in a different order.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OsAuthenticatorFactory
implements Factory {
    private final Provider<SdkVersionChecker> sdkProvider;
    private final Provider<BiometricPromptProvider> biometricProvider;
    private final Provider<KeyguardChecker> keyguardProvider;
    private final Provider<SignatureCache> signatureCacheProvider;
    private final Provider<ExecutorHook> executorProvider;

    /**
     * Parameters are assigned by name rather than by position, so the declaration order of the
     * fields does not matter.
     */
    public OsAuthenticatorFactory(Provider<SignatureCache> signatureCacheProvider, Provider<BiometricPromptProvider> biometricPromptProviderProvider, Provider<ExecutorHook> executorHookProvider, Provider<SdkVersionChecker> sdkVersionCheckerProvider, Provider<KeyguardChecker> keyguardCheckerProvider) {
        this.signatureCacheProvider = signatureCacheProvider;
        this.biometricProvider = biometricPromptProviderProvider;
        this.executorProvider = executorHookProvider;
        this.sdkProvider = sdkVersionCheckerProvider;
        this.keyguardProvider = keyguardCheckerProvider;
    }

    private Object route(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                // Each call asks every provider again, so whether instances are shared depends on
                // how those providers are scoped.
                return OsAuthenticatorFactory.provide(this.signatureCacheProvider.get(), this.biometricProvider.get(), this.executorProvider.get(), this.sdkProvider.get(), this.keyguardProvider.get());
            }
            case 647: {
                return this.createAuthenticator();
            }
        }
        return null;
    }

    public static OsAuthenticator provide(SignatureCache signatureHolder, BiometricPromptProvider biometricPromptProvider, ExecutorHook executorHook, SdkVersionChecker sdkVersionChecker, KeyguardChecker keyguardChecker) {
        return (OsAuthenticator)OsAuthenticatorFactory.routeStatic(25014, signatureHolder, biometricPromptProvider, executorHook, sdkVersionChecker, keyguardChecker);
    }

    public static OsAuthenticatorFactory create(Provider<SignatureCache> signatureCacheProvider, Provider<BiometricPromptProvider> biometricPromptProviderProvider, Provider<ExecutorHook> executorHookProvider, Provider<SdkVersionChecker> sdkVersionCheckerProvider, Provider<KeyguardChecker> keyguardCheckerProvider) {
        return (OsAuthenticatorFactory)OsAuthenticatorFactory.routeStatic(135057, signatureCacheProvider, biometricPromptProviderProvider, executorHookProvider, sdkVersionCheckerProvider, keyguardCheckerProvider);
    }

    @Override
    public Object get() {
        return this.route(195725, new Object[0]);
    }

    /**
     * Arguments are cast by position. The array must hold five elements in the documented order,
     * or the cast or indexing throws. Unmatched remainders return null.
     */
    public static Object routeStatic(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 4: {
                return new OsAuthenticator((SignatureCache)objectArray2[0], (BiometricPromptProvider)objectArray2[1], (ExecutorHook)objectArray2[2], (SdkVersionChecker)objectArray2[3], (KeyguardChecker)objectArray2[4]);
            }
            case 3: {
                // Raw Provider casts are unchecked, so a provider of the wrong type is not caught
                // here.
                return new OsAuthenticatorFactory((Provider)objectArray2[0], (Provider)objectArray2[1], (Provider)objectArray2[2], (Provider)objectArray2[3], (Provider)objectArray2[4]);
            }
        }
        return null;
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    public OsAuthenticator createAuthenticator() {
        return (OsAuthenticator)this.route(82534, new Object[0]);
    }
}
