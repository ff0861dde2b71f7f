package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.SdkScoped;

import javax.inject.Inject;

/**
 * Provides a value for an operation timeout in milliseconds
 */
@SdkScoped
public class TimeoutProvider {

    private final FeatureFlags config;

    @Inject
    public TimeoutProvider(FeatureFlags config) {
        this.config = config;
    }

    public int getTimeoutMillis() {
        return config.isLongTimeout() ? 10 * 1000 : 3 * 1000;
    }

    /**
     * Routes a method id to its implementation.
     */
    public Object dispatch(int id, Object... args) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return getTimeoutMillis();
    }
}
