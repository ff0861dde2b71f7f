package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

/**
 * Abstract builder that takes an account and an alias, exposes a transport, and offers a
 * selector-based dispatch entry.
 */
public abstract class SessionBuilder {
    public abstract Object dispatch(int n, Object ... args);

    public abstract AbstractUsernamePair getTransport();
    public abstract SessionBuilder withAccount(Account account);
    public abstract SessionBuilder withAlias(String alias);
}
