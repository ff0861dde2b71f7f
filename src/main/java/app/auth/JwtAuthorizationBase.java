/*
 * Offers a static factory that wraps a Jwt in a JwtAuthorization, routed through a selector
 * dispatcher. The dispatcher acts only when the selector's remainder against a seed-derived
 * divisor is 3, and returns null for any other remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Jwt;

public abstract class JwtAuthorizationBase implements AuthorizationProvider.JwtAuthorizationProvider {

    protected JwtAuthorizationBase() {
    }

    public static AuthorizationProvider.JwtAuthorizationProvider forJwt(Jwt jwt) {
        return (AuthorizationProvider.JwtAuthorizationProvider) dispatchStatic(107546, jwt);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (branch == 3) {
            // requireNonNull rejects a null Jwt with NullPointerException before any
            // JwtAuthorization is created.
            Jwt jwt = (Jwt) java.util.Objects.requireNonNull(args[0]);
            return new JwtAuthorization(jwt);
        }

        return null;
    }

}
