/*
 * Dagger factory whose get() and getComponent() route fixed ordinals through dispatchInternal.
 * There, case 647 defers to getComponent and case 1 to createComponent, which builds a new
 * ReflectiveTask through dispatchStatic. newInstance returns the instance held by
 * SingletonHolder24 instead of constructing a new factory.
 */
package app.auth;

import dagger.internal.Factory;

public final class ComponentFactory2 implements Factory {

    public static ComponentFactory2 newInstance() {
        return (ComponentFactory2) dispatchStatic(45021);
    }

    public static ReflectiveTask createComponent() {
        return (ReflectiveTask) dispatchStatic(175074);
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            // Case 3 hands back a shared instance, while case 4 allocates a fresh ReflectiveTask
            // on every call.
            case 3:
                return SingletonHolder24.getInstance();
            case 4:
                return new ReflectiveTask();
        }
        return null;
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 647:
                return getComponent();
            case 1:
                return createComponent();
        }
        return null;
    }

    @Override
    public Object get() {
        return dispatchInternal(35661);
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    public ReflectiveTask getComponent() {
        return (ReflectiveTask) dispatchInternal(127552);
    }
}
