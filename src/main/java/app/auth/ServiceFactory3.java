/*
 * Dependency-free factory. create returns the shared instance from InstanceHolder37, and every get
 * builds a new ReflectiveInvoker19.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory3 implements Factory {
    @Override
    public Object get() {
        return provideInstance();
    }

    public static ServiceFactory3 create() {
        return InstanceHolder37.getInstance();
    }

    public static ReflectiveInvoker19 createInstance() {
        return new ReflectiveInvoker19();
    }

    public ReflectiveInvoker19 provideInstance() {
        return createInstance();
    }
}
