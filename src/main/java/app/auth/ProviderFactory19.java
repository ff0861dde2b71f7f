/*
 * Dagger factory for ReflectiveRunner9. The static create and provideInstance go through
 * instantiate, while get and newTarget go through dispatch30, whose case 1 calls provideInstance.
 */
package app.auth;

import dagger.internal.Factory;

final public class ProviderFactory19 implements Factory {
    public static ProviderFactory19 create() {
        return (ProviderFactory19) instantiate(112548);
    }

    public static ReflectiveRunner9 provideInstance() {
        return (ReflectiveRunner9) instantiate(10008);
    }

    private Object dispatch30(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideInstance();
            case 647:
                return newTarget();
            default:
                return null;
        }
    }

    public Object get() {
        return dispatch30(163212);
    }

    /**
     * Case 3 returns the shared object from InstanceHolder23.getInstance(). Case 4 builds a new
     * ReflectiveRunner9 on each call, and any other code yields null.
     */
    static public Object instantiate(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return InstanceHolder23.getInstance();
            case 4:
                return new ReflectiveRunner9();
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... args) {
        return dispatch30(op, args);
    }

    public ReflectiveRunner9 newTarget() {
        return (ReflectiveRunner9) dispatch30(50021);
    }
}
