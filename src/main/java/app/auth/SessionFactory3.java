/*
 * Dagger-style factory whose get() yields a new ReflectiveInvoker17 on every call. create()
 * returns a shared instance from DefaultConfigHolder rather than constructing one.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory3 implements Factory {
    public static ReflectiveInvoker17 provideSession() {
        return new ReflectiveInvoker17();
    }

    public ReflectiveInvoker17 createSession() {
        return provideSession();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return createSession();
    }

    public static SessionFactory3 create() {
        // The cast expects DefaultConfigHolder.getInstance() to hold a SessionFactory3, and any
        // other object throws ClassCastException.
        return (SessionFactory3) DefaultConfigHolder.getInstance();
    }
}
