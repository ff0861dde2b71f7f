/*
 * Dagger factory that turns a Base64Codec provider into AsmAuthenticator instances. create and
 * provideHandler go through dispatchStatic, and get and getHandler go through dispatchInstance.
 * Each passes a fixed code that, reduced modulo a seed-derived value, selects the branch.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory8 implements Factory {
    private final Provider<Base64Codec> provider;

    public HandlerFactory8(Provider<Base64Codec> provider) {
        this.provider = provider;
    }

    /**
     * Remainder 3 wraps a provider in a new factory, and remainder 4 constructs an
     * AsmAuthenticator around the codec. Other remainders yield null.
     */
    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider provider = (Provider) args[0];
                return new HandlerFactory8(provider);
            case 4:
                Base64Codec crypto = (Base64Codec) args[0];
                return new AsmAuthenticator(crypto);
            default:
                return null;
        }
    }

    public static HandlerFactory8 create(Provider<Base64Codec> provider) {
        return (HandlerFactory8) dispatchStatic(67530, provider);
    }

    public static AsmAuthenticator provideHandler(Base64Codec crypto) {
        return (AsmAuthenticator) dispatchStatic(187579, crypto);
    }

    /**
     * Remainder 1 asks the provider for a codec on every call and passes it to provideHandler.
     * Remainder 647 delegates to getHandler, which dispatches again with its own code.
     */
    private Object dispatchInstance(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideHandler(this.provider.get());
            case 647:
                return getHandler();
            default:
                return null;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        return dispatchInstance(218234, new Object[0]);
    }

    public AsmAuthenticator getHandler() {
        return (AsmAuthenticator) dispatchInstance(242598, new Object[0]);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }
}
