/*
 * Injection factory whose get() builds a new ReflectiveInitializer3 through provideConfig on every
 * call, caching nothing; getInstance returns the object InstanceHolder supplies.
 */
package app.auth;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory {
    public static ConfigFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return createConfig();
    }

    public static ReflectiveInitializer3 provideConfig() {
        return new ReflectiveInitializer3();
    }

    public ReflectiveInitializer3 createConfig() {
        return provideConfig();
    }
}
