/*
 * Dependency-injection factory for Starter objects. The instance switch, reached by get,
 * getStarter and invoke, has one case that creates a Starter through newInstance and one that
 * defers to getStarter. The static switch serves both the shared factory from InstanceHolder22 and
 * new Starter objects. Every entry point passes a fixed opcode that the seed-derived divisor
 * reduces to a case.
 */
package app.auth;

import dagger.internal.Factory;

public final class NewInstanceFactory2 implements Factory {

    public static NewInstanceFactory2 create() {
        return (NewInstanceFactory2) dispatch2(87538);
    }

    public static Starter newInstance() {
        return (Starter) dispatch2(70032);
    }

    public static Object dispatch2(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                /**
                 * Return the shared factory instance from its holder.
                 */
                return InstanceHolder22.getInstance();
            }
            case 4: {
                // A new Starter is built on each call, and nothing is cached here.
                return new Starter();
            }
        }
        return null;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                /**
                 * Instantiate a new starter instance.
                 */
                return newInstance();
            }
            case 647: {
                /**
                 * Return the starter.
                 */
                return getStarter();
            }
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatch(173216);
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }

    public Starter getStarter() {
        return (Starter) dispatch(60025);
    }
}
