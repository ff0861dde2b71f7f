/*
 * Dagger factory that yields SignatureHasher instances from an injected DigestProvider provider.
 * get() and getController() pass ordinals to dispatchInternal, where case 647 defers to
 * getController. Case 1 pulls a DigestProvider and hands it to createController, which constructs
 * a new SignatureHasher through dispatchStatic case 4. newInstance builds the factory itself
 * through case 3.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory28 implements Factory {

    /**
     * The provider is queried anew each time case 1 runs, so each hasher gets whatever
     * DigestProvider it returns at that moment.
     */
    private final Provider<DigestProvider> digestProviderProvider;

    public ProviderFactory28(Provider<DigestProvider> digestProviderProvider) {
        this.digestProviderProvider = digestProviderProvider;
    }

    public static SignatureHasher createController(DigestProvider repository) {
        return (SignatureHasher) dispatchStatic(7507, repository);
    }

    public static ProviderFactory28 newInstance(Provider<DigestProvider> digestProviderProvider) {
        return (ProviderFactory28) dispatchStatic(212588, digestProviderProvider);
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 3:
                // The generic cast is unchecked, so a provider of the wrong element type fails
                // only later, when its value is used.
                return new ProviderFactory28((Provider<DigestProvider>) args[0]);
            case 4:
                return new SignatureHasher((DigestProvider) args[0]);
        }
        return null;
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 647:
                return getController();
            case 1:
                return createController(digestProviderProvider.get());
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchInternal(40663);
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    public SignatureHasher getController() {
        return (SignatureHasher) dispatchInternal(127552);
    }
}
