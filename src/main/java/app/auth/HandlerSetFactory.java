/*
 * A Dagger-style factory that turns an injected Set of BiometricDevice into an AuthenticatorSet3.
 * The instance methods and the static helpers each route through a code-checked dispatcher, and
 * the remainder picks the branch. Each successful get() builds a fresh AuthenticatorSet3 from the
 * provider's current set, because no result is cached.
 */
package app.auth;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class HandlerSetFactory
implements Factory {
    /**
     * Queried again on every provision, so changes to the provided set show up in later results.
     */
    private final Provider<Set<BiometricDevice>> provider;

    public HandlerSetFactory(Provider<Set<BiometricDevice>> handlers) {
        this.provider = handlers;
    }

    public Object dispatchCall(int code, Object ... args) {
        return this.provideInstance(code, args);
    }

    /**
     * The result is null whenever the code's remainder matches neither branch.
     */
    public AuthenticatorSet3 provideHandlers() {
        return (AuthenticatorSet3)this.provideInstance(170069, new Object[0]);
    }

    @Override
    public Object get() {
        // A remainder of 647 chains to provideHandlers, which dispatches again with its own code.
        return this.provideInstance(115693, new Object[0]);
    }

    // Selects the operation from the call code; unmatched codes yield null.
    private Object provideInstance(int code, Object ... args) {
        int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
        if (selector == 1) {
            // Remainder 1 is the branch that actually builds the set from provider.get().
            return HandlerSetFactory.createHandlerSet(this.provider.get());
        }
        if (selector == 647) {
            return this.provideHandlers();
        }
        return null;
    }

    public static Object createFactory(int code, Object ... args) {
        int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
        // Remainder 3 builds a factory from a Provider and remainder 4 wraps a Set; the arguments
        // must be of those types.
        if (selector == 3) {
            Provider delegate = (Provider)args[0];
            return new HandlerSetFactory(delegate);
        }
        if (selector == 4) {
            Set handlers = (Set)args[0];
            return new AuthenticatorSet3(handlers);
        }
        return null;
    }

    /**
     * A null return from the dispatcher passes through the cast as null.
     */
    public static AuthenticatorSet3 createHandlerSet(Set<BiometricDevice> handlers) {
        return (AuthenticatorSet3)HandlerSetFactory.createFactory(15010, handlers);
    }

    public static HandlerSetFactory fromProvider(Provider<Set<BiometricDevice>> delegate) {
        return (HandlerSetFactory)HandlerSetFactory.createFactory(105045, delegate);
    }
}
