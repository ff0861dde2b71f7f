/*
 * Dagger factory whose get, createHandler and createInstance each build a new StartupInitializer,
 * while the static create returns whatever DefaultHolder.instance supplies.
 */
package app.auth;

import dagger.internal.Factory;

public final class AuthHandlerFactory implements Factory {

    public static AuthHandlerFactory create() {
        return DefaultHolder.instance();
    }

    public static StartupInitializer createInstance() {
        return new StartupInitializer();
    }

    @Override
    public Object get() {
        return createHandler();
    }

    public StartupInitializer createHandler() {
        return createInstance();
    }
}
