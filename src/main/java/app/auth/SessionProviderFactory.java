/*
 * Dagger factory that turns a Base64Codec provider into Session instances. create and
 * provideSession go through dispatchStatic, and get and getSession go through dispatchInstance.
 * Each passes a fixed code that, reduced modulo a seed-derived value, selects the branch.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory {
    private final Provider<Base64Codec> base64CodecProvider;

    public SessionProviderFactory(Provider<Base64Codec> base64CodecProvider) {
        this.base64CodecProvider = base64CodecProvider;
    }

    /**
     * Remainder 3 wraps the given provider in a new factory, and remainder 4 constructs a Session
     * around the codec. Other remainders yield null.
     */
    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider provider = (Provider) args[0];
                return new SessionProviderFactory(provider);
            case 4:
                Base64Codec crypto = (Base64Codec) args[0];
                return new Session(crypto);
            default:
                return null;
        }
    }

    public static SessionProviderFactory create(Provider<Base64Codec> base64CodecProvider) {
        return (SessionProviderFactory) dispatchStatic(240099, base64CodecProvider);
    }

    /**
     * Remainder 1 takes a codec from the provider on every call and passes it to provideSession.
     * Remainder 647 delegates to getSession, which dispatches again with its own code. Any other
     * remainder returns null.
     */
    private Object dispatchInstance(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideSession(this.base64CodecProvider.get());
            case 647:
                return getSession();
            default:
                return null;
        }
    }

    public static Session provideSession(Base64Codec crypto) {
        return (Session) dispatchStatic(165070, crypto);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The result is returned untyped, as Provider.get requires, so callers cast it to Session.
        return dispatchInstance(35661, new Object[0]);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }

    public Session getSession() {
        return (Session) dispatchInstance(142558, new Object[0]);
    }
}
