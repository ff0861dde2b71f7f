/*
 * Abstract builder contract whose subclasses set a name and a server, route calls through a
 * numeric dispatch and create a handler.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class AuthorizationBuilder2 {

    AuthorizationBuilder2() {
    }

    abstract AuthorizationBuilder2 withName(String name);

    abstract AuthorizationBuilder2 withServer(Server server);

    public abstract Object dispatch(int code, Object... options);

    abstract MobileComponentBase createHandler();
}
