/*
 * Searches a server response for the first entry whose source is the JWT auth type, and wraps that
 * entry's name as a bearer JWT authorization provider. The resolve method forwards to a
 * selector-driven dispatch. The invoke method exposes the same dispatch to callers that pass their
 * own selectors.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Jwt;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class BearerAuthorizationResolver {

    @Inject
    public BearerAuthorizationResolver() {

    }

    private Object dispatch(int arg0, Object... args) {
        switch (arg0 % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                ServerResponse response = (ServerResponse) args[0];
                // A null response fails here with NullPointerException before the loop starts.
                Objects.requireNonNull(response);
                // Only the first JWT entry is used and later ones are ignored; an empty list or a
                // list with no JWT entry gives an empty Optional.
                for (final Element el : response.getEntries()) {
                    if (AuthType.JWT.equals(el.getSource())) {
                        return Optional.ofNullable(AuthorizationProvider.JwtAuthorizationProvider.createBearer(Jwt.create(el.getName())));
                    }
                }
                return Optional.empty();
            }
            default: {
                // An unmatched selector returns null, so resolve can hand back null instead of an
                // Optional.
                return null;
            }
        }
    }

    public Optional<AuthorizationProvider.JwtAuthorizationProvider> resolve(ServerResponse sr) {
        return (Optional<AuthorizationProvider.JwtAuthorizationProvider>) dispatch(155063, new Object[]{sr});
    }

    public Object invoke(int arg0, Object... args) {
        return dispatch(arg0, args);
    }
}
