package app.auth;

public abstract class ConfigBuilder9 {
    public abstract ConfigBuilder9 withFlagA(final boolean value);
    public abstract ConfigBuilder9 withFlagB(final boolean value);
    public abstract ConfigBuilder9 withFlagC(final boolean value);
    public abstract ConfigBuilder9 withFlagD(final boolean value);
    public abstract ConfigBuilder9 withFlagE(final boolean value);
    public abstract ConfigBuilder9 withName(final String value);
    public abstract ConfigBuilder9 withConfig(final AuthConfig2 value);
    public abstract ConfigBuilder9 withAuthenticator(final Authenticator2 value);
    public abstract PolicyCodec build();

    public abstract Object dispatch(final int object, final Object... array);
}
