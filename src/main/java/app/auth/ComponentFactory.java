/*
 * Supplies StartupInitializer5 objects and a shared instance of this factory through two
 * switch-based dispatchers, one per instance and one static. Every public method routes through
 * one of them with a fixed opcode. The opcode is reduced modulo a value derived from
 * SeedGenerator3's seed, and only the remainder picks the branch.
 */
package app.auth;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {

    @Override
    public Object get() {
        return dispatch(40663);
    }

    public StartupInitializer5 createInstance() {
        return (StartupInitializer5) dispatch(42518);
    }

    public static StartupInitializer5 createProvider() {
        return (StartupInitializer5) dispatchStatic(202585);
    }

    private Object dispatch(int opcode, Object... params) {
        // A remainder with no case falls through to null, so the callers' casts then also yield
        // null.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647:
                return createInstance();
            case 1:
                return createProvider();
        }
        return null;
    }

    public static Object dispatchStatic(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return DefaultInstanceHolder.get();
            case 4:
                return new StartupInitializer5();
        }
        return null;
    }

    public static ComponentFactory getInstance() {
        return (ComponentFactory) dispatchStatic(97542);
    }

    public Object invoke(int opcode, Object... params) {
        return dispatch(opcode, params);
    }
}
