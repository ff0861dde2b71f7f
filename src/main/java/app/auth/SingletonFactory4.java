/*
 * Dagger Factory whose get returns an object chosen by a code-selected switch. The static instance
 * and provideService methods go through create, which reduces the code modulo a value built from
 * SeedGenerator3's seed. create returns either a new ReflectiveInvoker11 or InstanceHolder43's
 * instance. The instance methods go through dispatch, whose cases call provideDelegate or
 * provideService. Any remainder with no case returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory4 implements Factory {

    public static SingletonFactory4 instance() { return (SingletonFactory4) create(142560); }

    public static ReflectiveInvoker11 provideService() { return (ReflectiveInvoker11) create(25014); }

    public ReflectiveInvoker11 provideDelegate() { return (ReflectiveInvoker11) dispatch(237596); }

    public static Object create(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 4: {
                // Constructs a new object on each call; nothing is cached here.
                return new ReflectiveInvoker11();
            }
            case 3: {
                // Returns whatever InstanceHolder43 holds, without constructing anything, unlike
                // the case above.
                return InstanceHolder43.getInstance();
            }
            default:
        }
        return null;
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {


            case 647: {
                return provideDelegate();
            }


            case 1: {
                return provideService();
            }


            default:
        }
        return null;
    }

    @Override
    public Object get() { return dispatch(105689); }

    public Object invoke(int code, Object... args) { return dispatch(code, args); }
}
