/*
 * Dagger factory that builds a UserInteractionTimeout from a Configuration obtained through a
 * Provider. get, create, createConfigured and createInstance all forward numeric ids to dispatch
 * or dispatchStatic. The instance branch reads the provider and then calls the static path, which
 * constructs the timeout.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationFactory implements Factory {
    /**
     * Queried on each resolution through dispatch; this factory caches nothing.
     */
    private final Provider<Configuration> configurationProvider;

    public ConfigurationFactory(Provider<Configuration> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public static ConfigurationFactory create(Provider<Configuration> configurationProvider) {
        return (ConfigurationFactory) dispatchStatic(75033, new Object[]{ configurationProvider });
    }

    public static UserInteractionTimeout createConfigured(Configuration configuration) {
        return (UserInteractionTimeout) dispatchStatic(212589, new Object[]{ configuration });
    }

    @Override
    public Object get() {
        return dispatch(230739);
    }
    public Object dispatch(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Provider.get() runs on every call, so each resolution constructs a new
                // UserInteractionTimeout.
                Configuration config = configurationProvider.get();
                return ConfigurationFactory.createConfigured(config);
            case 647:
                return createInstance();
            default:
                return null;
        }
    }

    public UserInteractionTimeout createInstance() {
        return (UserInteractionTimeout)dispatch(242598);
    }
    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                Provider<Configuration> provider = (Provider<Configuration>) ((Object[]) args)[0];
                return new ConfigurationFactory(provider);
            case 4:
                // The Configuration in args[0] is passed to the constructor without a null check
                // here.
                return new UserInteractionTimeout((Configuration) ((Object[]) args)[0]);
            default:
                return null;
        }
    }
}
