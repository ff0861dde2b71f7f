/*
 * Declares a chainable builder contract: each setter returns the builder, build yields an
 * AccountStore2, and dispatch accepts an int code with variable arguments.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

public abstract class AuthenticatorInfoBuilder {

    public abstract AuthenticatorInfoBuilder setDisplayName(String displayName);

    public abstract AuthenticatorInfoBuilder setUsername(String username);

    public abstract AuthenticatorInfoBuilder setAccount(Account account);

    public abstract AuthenticatorInfoBuilder setEnabled(boolean enabled);

    public abstract AccountStore2 build();

    public abstract Object dispatch(int key, Object... args);
}
