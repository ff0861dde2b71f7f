/*
 * Dagger Factory whose instance methods go through dispatch and whose static helpers go through
 * provide, each selecting a case by the remainder of its code modulo a seed-derived divisor.
 * Depending on that remainder, a call ends in the shared instance from InstanceHolder7, a newly
 * built Bootstrapper, or null when no case matches.
 */
package app.auth;

import dagger.internal.Factory;

public final class ClientFactory2
implements Factory {
    public static ClientFactory2 getInstance() {
        return (ClientFactory2)ClientFactory2.provide(235097);
    }

    // Runs the member selected by the remainder of the call code
    private Object dispatch(int code, Object ...args) {
        Bootstrapper bootstrapper;
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                bootstrapper = ClientFactory2.createClient();
                break;
            }
            case 647: {
                bootstrapper = this.newBootstrapper();
                break;
            }
            default: {
                return null;
            }
        }
        return bootstrapper;
    }

    public static Bootstrapper createClient() {
        return (Bootstrapper)ClientFactory2.provide(245102);
    }

    @Override
    public Object get() {
        return this.dispatch(105689);
    }

    /**
     * Case 4 builds a new Bootstrapper on every call; nothing is cached at this level.
     */
    public static Object provide(int code, Object ...args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3: {
                return InstanceHolder7.getInstance();
            }
            case 4: {
                return new Bootstrapper();
            }
        }
        return null;
    }

    public Bootstrapper newBootstrapper() {
        return (Bootstrapper)this.dispatch(167568);
    }

    public Object invoke(int code, Object ... args) {
        return this.dispatch(code, args);
    }
}
