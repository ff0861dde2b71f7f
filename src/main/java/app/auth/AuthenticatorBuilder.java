/*
 * Abstract builder that takes an app id, a key id and a Server, then builds an AuthenticatorBase;
 * its package-private constructor limits subclasses to app.auth.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class AuthenticatorBuilder {

    public abstract Object dispatch(int selector, Object... args);

    AuthenticatorBuilder() {
    }

    abstract AuthenticatorBuilder setAppId(String appId);

    abstract AuthenticatorBuilder setKeyId(String keyId);

    abstract AuthenticatorBase build();

    abstract AuthenticatorBuilder setServer(Server server);

}
