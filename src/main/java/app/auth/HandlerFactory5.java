/*
 * Builds ClientConfig objects from a ConfigReader for Dagger through the Factory interface. Every
 * public entry point hands a fixed operation code to one of two switch methods. Each switch picks
 * its case from the code modulo a value derived from SeedGenerator3's seed. The static switch
 * constructs either a HandlerFactory5 or a ClientConfig. The instance switch either passes the
 * provider's reader to provideInstance or calls newHandler.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory5 implements Factory {
    private final Provider<ConfigReader> provider;

    public HandlerFactory5(Provider<ConfigReader> provider) {
        this.provider = provider;
    }

    public static ClientConfig provideInstance(ConfigReader configReader) {
        return (ClientConfig) dispatchStatic(117551, configReader);
    }

    public static HandlerFactory5 create(Provider<ConfigReader> provider) {
        return (HandlerFactory5) dispatchStatic(145061, provider);
    }

    @SuppressWarnings("unchecked")
    public static Object dispatchStatic(int op, Object... args) {
        // The divisor is recomputed from the seed on every call. A remainder that matches no case
        // returns null, so the casting callers in provideInstance and create then return null.
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new HandlerFactory5((Provider<ConfigReader>) args[0]);
            case 4:
                return new ClientConfig((ConfigReader) args[0]);
            default:
                return null;
        }
    }

    private Object dispatchInstance(int op, Object... args) {
        // Case 1 reads a fresh ConfigReader from the provider on every call. Which case get and
        // newHandler reach depends on the seed-derived divisor.
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideInstance(this.provider.get());
            case 647:
                return this.newHandler();
            default:
                return null;
        }
    }

    @Override
    public Object get() {
        return this.dispatchInstance(163212);
    }

    public Object invoke(int op, Object... args) {
        return this.dispatchInstance(op, args);
    }

    public ClientConfig newHandler() {
        return (ClientConfig) this.dispatchInstance(52522);
    }
}
