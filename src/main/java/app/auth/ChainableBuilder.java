/*
 * Declares a chainable builder whose with-methods return a builder, getResult yields an
 * AuthConfig, and dispatch takes an integer code plus arguments.
 */
package app.auth;

public abstract class ChainableBuilder {

    public abstract ChainableBuilder withLabel(String label);

    public abstract ChainableBuilder withName(String name);

    public abstract ChainableBuilder withValue(String value);

    public abstract ChainableBuilder withOptions(final ChannelBindingData options);

    public abstract AuthConfig getResult();

    public abstract Object dispatch(int code, Object... args);
}
