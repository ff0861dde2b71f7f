/*
 * Dagger factory that hands out ReflectiveInitializer4 objects. Its public entry points pass fixed
 * opcodes to a static or an instance dispatcher, and each dispatcher switches on the remainder
 * modulo a seed-derived divisor. Static remainders 3 and 4 return SingletonHolder3.get() or a new
 * ReflectiveInitializer4, and instance remainders 1 and 647 call provide or getOperation.
 * Unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class OperationFactory2 implements Factory {
    public static OperationFactory2 getInstance() {
        return (OperationFactory2) dispatchStatic(30015);
    }

    public static ReflectiveInitializer4 provide() {
        return (ReflectiveInitializer4) dispatchStatic(245102);
    }

    private Object dispatchInstance(int opcode, Object... args) {
        // Which public method reaches which case depends on SeedGenerator3's value.
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 1: {
                return provide();
            }
            case 647: {
                return getOperation();
            }
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }

    @Override
    public Object get() {
        return dispatchInstance(63172);
    }

    public ReflectiveInitializer4 getOperation() {
        return (ReflectiveInitializer4) dispatchInstance(215087);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 3: {
                return SingletonHolder3.get();
            }
            case 4: {
                // Creates a new object on each call, so callers that reach this branch never share
                // one.
                return new ReflectiveInitializer4();
            }
        }
        return null;
    }
}
