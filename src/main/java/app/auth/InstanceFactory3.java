/*
 * Dagger factory for SessionInitializer3: create delegates to InstanceHolder15, while get and
 * instance build a new object on every call.
 */
package app.auth;

import dagger.internal.Factory;

public final class InstanceFactory3 implements Factory<SessionInitializer3> {

    public static InstanceFactory3 create() {
        return InstanceHolder15.getInstance();
    }

    public static SessionInitializer3 provideInstance() {
        return new SessionInitializer3();
    }

    @Override
    public SessionInitializer3 get() {
        return instance();
    }

    public SessionInitializer3 instance() {
        return provideInstance();
    }
}
