/*
 * Runnable that captures a FidoException, an SdkConfig3 and a SessionProvider at construction.
 * Running it passes all three to FidoAuthenticationOperation.reportError through a private
 * selector. Other remainders do nothing, and the selector always returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

public final class SessionInitializer2 implements Runnable {
    public final FidoException fidoException;
    public final SdkConfig3 sdkConfig;
    public final SessionProvider sessionProvider;

    public SessionInitializer2(FidoException fidoException, SdkConfig3 sdkConfig3, SessionProvider sessionProvider) {
        this.fidoException = fidoException;
        this.sdkConfig = sdkConfig3;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final void run() {
        execute(44485);
    }

    private Object execute(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                // The arguments go in the order config, exception, provider, which differs from
                // the constructor's order.
                FidoAuthenticationOperation.reportError(this.sdkConfig, this.fidoException, this.sessionProvider);
                break;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return execute(i, args);
    }
}
