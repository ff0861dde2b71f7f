/*
 * Supplies ReflectiveMethodInvoker2 objects as a dagger Factory. get and newModule go through the
 * instance dispatch, while create and provideInstance go through dispatchStatic. The static
 * branches either return InstanceHolder24.getInstance() or construct a new
 * ReflectiveMethodInvoker2, and ids that match no case return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class UafModuleFactory implements Factory {

    @Override
    public Object get() {
        return this.dispatch(33160, new Object[0]);
    }

    public static UafModuleFactory create() {
        return (UafModuleFactory) UafModuleFactory.dispatchStatic(25013, new Object[0]);
    }

    public Object dispatch(int n, Object ... objectArray) {
        ReflectiveMethodInvoker2 uafAuthModule = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 647: {
                // This branch calls newModule, which re-enters dispatch with another id; the other
                // branch delegates to provideInstance.
                return this.newModule();
            }
            case 1: {
                uafAuthModule = UafModuleFactory.provideInstance();
                return uafAuthModule;
            }
        }
        return null;
    }

    public static ReflectiveMethodInvoker2 provideInstance() {
        return (ReflectiveMethodInvoker2) UafModuleFactory.dispatchStatic(142561, new Object[0]);
    }

    public ReflectiveMethodInvoker2 newModule() {
        return (ReflectiveMethodInvoker2) this.dispatch(95039, new Object[0]);
    }

    public static Object dispatchStatic(int n, Object ... objectArray) {
        Object object = null;
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                object = InstanceHolder24.getInstance();
                return object;
            }
            case 4: {
                object = new ReflectiveMethodInvoker2();
                return object;
            }
        }
        return null;
    }
}
