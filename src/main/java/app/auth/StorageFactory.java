/*
 * Dependency-free factory. create returns the shared instance from SingletonHolder8, and every get
 * constructs a fresh MessageFormatter.
 */
package app.auth;

import dagger.internal.Factory;

public final class StorageFactory implements Factory {
    @Override
    public Object get() {
        return provideInstance();
    }

    public static StorageFactory create() {
        return SingletonHolder8.getInstance();
    }

    public static MessageFormatter newInstance() {
        return new MessageFormatter();
    }

    public MessageFormatter provideInstance() {
        return newInstance();
    }
}
