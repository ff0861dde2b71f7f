/*
 * Provides a TaskExecutor2 as a Dagger Factory. Instance and static calls pass fixed ids through
 * dispatchers that reduce them modulo a seed-derived value: static remainder 3 returns the shared
 * SingletonHolder14 instance, 4 returns SdkModule2.provideTaskRunner(), and instance remainders 1
 * and 647 call provideService and newService.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory17 implements Factory {
    @Override
    public Object get() {
        return dispatchImpl(248246);
    }

    public static ServiceFactory17 create() {
        return (ServiceFactory17) dispatchStatic(65029);
    }

    public TaskExecutor2 newService() {
        return (TaskExecutor2) dispatchImpl(247600);
    }

    public static TaskExecutor2 provideService() {
        return (TaskExecutor2) dispatchStatic(170072);
    }

    private Object dispatchImpl(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return provideService();
            case 647:
                return newService();
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return SingletonHolder14.getInstance();
            case 4:
                // checkNotNullFromProvides throws if the provider returns null, so this branch
                // never hands out null.
                return (TaskExecutor2) Preconditions.checkNotNullFromProvides(SdkModule2.provideTaskRunner());
            default:
                return null;
        }
    }

    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }
}
