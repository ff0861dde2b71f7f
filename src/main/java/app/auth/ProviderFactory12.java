/*
 * Dagger factory for SessionInitializer objects. create, getInstance, getProvider and get pass
 * fixed opcodes to a static or an instance dispatcher, and each dispatcher switches on the
 * remainder modulo a seed-derived divisor. Static remainders 3 and 4 return
 * SharedInstanceHolder3.getInstance() or a new SessionInitializer, and instance remainders 1 and
 * 647 call getInstance or getProvider. Anything else returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory12 implements Factory {

    public static ProviderFactory12 create() {
        return (ProviderFactory12) dispatchStatic(112548);
    }

    public SessionInitializer getProvider() {
        return (SessionInitializer) dispatchInstance(97540);
    }

    private Object dispatchInstance(int opcode, Object... args) {
        // The value of SeedGenerator3 decides which remainder each entry point produces.
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 1: {
                return getInstance();
            }
            case 647: {
                // Re-enters getProvider, which itself dispatches with its own fixed opcode.
                return getProvider();
            }
        }
        return null;
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 3: {
                return SharedInstanceHolder3.getInstance();
            }
            case 4: {
                // Builds a new SessionInitializer on each call that reaches this branch.
                return new SessionInitializer();
            }
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchInstance(93184);
    }

    public static SessionInitializer getInstance() {
        return (SessionInitializer) dispatchStatic(217591);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }
}
