package app.auth;

import dagger.internal.Factory;

import okhttp3.ConnectionPool;

public final class ConfigStore implements Factory<ConnectionPool> {

    @Override
    public ConnectionPool get() {
        return provideConnectionPool();
    }

    public static ConfigStore getInstance() {
        return ConfigHolder3.getInstance();
    }

    public static ConnectionPool provideConnectionPool() {
        return SdkModule2.provideConnectionPool();
    }
}
