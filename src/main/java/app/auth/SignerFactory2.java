/*
 * A dependency-injection factory that holds providers for a Configuration and a SignatureHasher
 * and produces a StringProvider. The instance calls get and createInstance enter a private
 * dispatcher, which either queries both providers and passes their results to the static provide
 * path, or re-enters itself through createInstance. The static dispatcher either wraps two
 * providers in a new SignerFactory2, or calls AuthModule2.provideConfig and checks its result
 * against null. Each branch is chosen by a code modulo the seed XOR a constant.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignerFactory2 implements Factory {
    /**
     * The providers are not queried at construction. get() is called on both only when the
     * residue-1 branch runs, so each such call can receive fresh values.
     */
    private final Provider<Configuration> configurationProvider;
    private final Provider<SignatureHasher> signatureHasherProvider;

    public SignerFactory2(Provider<Configuration> provider, Provider<SignatureHasher> signatureHasherProvider) {
        configurationProvider = provider;
        this.signatureHasherProvider = signatureHasherProvider;
    }

    private Object dispatchGet(int code, Object... args) {
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        StringProvider instance;
        if (op != 1) {
            if (op != 647) {
                return null;
            }
            instance = createInstance();
        } else {
            // The Configuration is fetched before the SignatureHasher, and both go through the
            // static provide method.
            instance = provide(configurationProvider.get(), signatureHasherProvider.get());
        }
        return instance;
    }

    public static StringProvider provide(Configuration configuration, SignatureHasher signatureHasher) {
        return (StringProvider) dispatchStatic(155066, configuration, signatureHasher);
    }

    public static SignerFactory2 create(Provider<Configuration> configurationProvider, Provider<SignatureHasher> signatureHasherProvider) {
        return (SignerFactory2) dispatchStatic(235097, configurationProvider, signatureHasherProvider);
    }

    public static Object dispatchStatic(int code, Object... args) {
        int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if (op != 3) {
            if (op != 4) {
                return null;
            }
            // Preconditions.checkNotNullFromProvides throws if provideConfig returns null, so this
            // branch never hands back a null StringProvider.
            result = (StringProvider) Preconditions.checkNotNullFromProvides(AuthModule2.provideConfig((Configuration) args[0], (SignatureHasher) args[1]));
        } else {
            // Residue 3 wraps the two provider arguments in a new factory, as create requires.
            Provider provider = (Provider) args[0];
            Provider provider1 = (Provider) args[1];
            result = new SignerFactory2(provider, provider1);
        }
        return result;
    }

    @Override
    public Object get() {
        return dispatchGet(100687);
    }

    public Object dispatch(int code, Object... args) {
        return dispatchGet(code, args);
    }

    public StringProvider createInstance() {
        return (StringProvider) dispatchGet(140057);
    }
}
