/*
 * Declares a chainable builder: each setter returns a ConfigBuilder9 so calls can be strung
 * together, and build() yields a PolicyCodec.
 */
package app.auth;

public abstract class ConfigBuilder9 {
    public abstract ConfigBuilder9 setSecure(final boolean value);
    public abstract ConfigBuilder9 setCached(final boolean value);
    public abstract ConfigBuilder9 setEnabled(final boolean value);
    public abstract ConfigBuilder9 setPersistent(final boolean value);
    public abstract ConfigBuilder9 setVerified(final boolean value);
    public abstract ConfigBuilder9 setToken(final String value);
    public abstract ConfigBuilder9 setConfig(final AuthConfig2 value);
    public abstract ConfigBuilder9 setAuthenticator(final Authenticator2 value);
    public abstract PolicyCodec build();

    /**
     * Subclasses map an integer operation code and its arguments to one of their members.
     */
    public abstract Object dispatch(final int object, final Object... array);
}
