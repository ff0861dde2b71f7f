/*
 * Builder contract: set connect and read timeouts through chainable calls, then build a
 * Fingerprint.
 */
package app.auth;

public abstract class TimeoutConfig {
    public abstract Fingerprint build();

    public abstract Object dispatch(int id, Object... args);

    public abstract TimeoutConfig withConnectTimeout(long timeout);

    public abstract TimeoutConfig withReadTimeout(long timeout);
}
