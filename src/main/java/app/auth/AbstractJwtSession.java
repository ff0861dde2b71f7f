package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Jwt;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

import java.util.Objects;

/**
 * Base for session providers that hold a {@link Jwt} token.
 */
public abstract class AbstractJwtSession implements SessionProvider.JwtSessionProvider {

    protected AbstractJwtSession() {
    }

    /**
     * Wraps the given {@link Jwt} token in a {@link SessionProvider.JwtSessionProvider}.
     *
     * @param jwt a non-null JWT that carries the session information
     */
    public static SessionProvider.JwtSessionProvider forJwt(Jwt jwt) {

        return (SessionProvider.JwtSessionProvider) dispatchStatic(142560, jwt);

    }

    public static Object dispatchStatic(int method, Object... args) {
        switch (method % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                Jwt jwt = (Jwt) args[0];
                Objects.requireNonNull(jwt);
                return new JwtSessionImpl(jwt);
        }


        return null;
    }
}
