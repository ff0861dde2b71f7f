/*
 * Dagger factory that hands out ProvidedService objects. The static create returns the shared
 * SharedHolder3 instance rather than a new factory, and newBuilder constructs a new
 * ProvidedService on each call. In route, case 1 calls newBuilder and case 647 re-enters
 * createBuilder.
 */
package app.auth;

import dagger.internal.Factory;

public final class PromptOptionsFactory implements Factory {

    @Override
    public Object get() { return route(15653); }

    public Object dispatch(int selector, Object... args) {
        return route(selector, args);
    }

    public static PromptOptionsFactory create() {
        return (PromptOptionsFactory) PromptOptionsFactory.dispatchStatic(235097);
    }

    public static ProvidedService newBuilder() {
        return (ProvidedService) PromptOptionsFactory.dispatchStatic(207587);
    }

    /**
     * Case 3 returns SharedHolder3.getInstance() and case 4 returns a new ProvidedService. Other
     * remainders give null, which the callers' casts pass on.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                return SharedHolder3.getInstance();
            }
            case 4: {
                return new ProvidedService();
            }
        }
        return null;
    }

    public PromptOptionsFactory() {
    }

    public ProvidedService createBuilder() {
        return (ProvidedService)this.route(190077);
    }

    private Object route(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // Builds through the static dispatch on each hit, so nothing is cached in this
                // factory.
                return PromptOptionsFactory.newBuilder();
            }
            case 647: {
                return this.createBuilder();
            }
        }
        return null;
    }
}
