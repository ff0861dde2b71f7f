/*
 * Declares a fluent builder for an Account: the setters return the builder for chaining, and build
 * produces the Account.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class LocalDataBuilder2 {

    public abstract LocalDataBuilder2 setServer(final Server server);

    public abstract LocalDataBuilder2 setAlias(final String alias);

    public abstract Object invoke(int selector, Object... args);

    public abstract Account build();
}
