/*
 * Dagger Factory that builds a new ReflectiveRunner on every get, provide or newInstance call;
 * getInstance returns the factory held by InstanceHolder21.
 */
package app.auth;

import dagger.internal.Factory;

public final class ObjectFactory3 implements Factory {
    public static ReflectiveRunner newInstance() {
        return new ReflectiveRunner();
    }

    public static ObjectFactory3 getInstance() {
        return InstanceHolder21.getInstance();
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public ReflectiveRunner provide() {
        return newInstance();
    }
}
