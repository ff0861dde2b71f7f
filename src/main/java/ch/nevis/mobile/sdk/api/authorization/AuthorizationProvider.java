package ch.nevis.mobile.sdk.api.authorization;

import app.auth.NoAuthorizationProvider;
import app.auth.JwsAuthorizationHolder;
import app.auth.JwtAuthorizationBase;
import app.auth.CookieAuthorizationProviders;

import java.util.List;

/**
 * {@code AuthorizationProvider} is an abstraction of what the authentication client needs to restore the authorization during authentication.
 * <p>
 * Depending on the mobile client implementation, only one type or a combination of multiple types are required by the authentication client to restore the authorization.
 */
public interface AuthorizationProvider {

	/**
	 * Returns an {@code AuthorizationProvider} that will be represented as a JSON Web Token (JWT).
	 */
	@FunctionalInterface
	interface JwtAuthorizationProvider extends AuthorizationProvider {

		/**
		 * Wraps the given token as a bearer authorization. What happens on a null jwt depends on
		 * JwtAuthorizationBase.
		 */
		static JwtAuthorizationProvider createBearer(Jwt jwt) {
			return JwtAuthorizationBase.forJwt(jwt);
		}

		Jwt jwt();
	}

	/**
	 * Returns an {@code AuthorizationProvider} that will be represented as {@link Cookie}s.
	 */
	@FunctionalInterface
	interface CookieAuthorizationProvider extends AuthorizationProvider {

		/**
		 * Builds a provider from the given list of cookies.
		 */
		static CookieAuthorizationProvider create(List<Cookie> cookies) {
			return CookieAuthorizationProviders.of(cookies);
		}

		List<Cookie> cookies();
	}

	/**
	 * Returns an empty {@code AuthorizationProvider}.
	 */
	interface EmptyAuthorizationProvider extends AuthorizationProvider {

		/**
		 * Returns the shared instance from NoAuthorizationProvider, used when no authorization is
		 * needed.
		 */
		static EmptyAuthorizationProvider instance() {
			return NoAuthorizationProvider.getInstance();
		}
	}

	/**
	 * Has no abstract method and exposes only a shared instance, so it carries no token data of
	 * its own.
	 */
	interface JwsAuthorizationProvider extends AuthorizationProvider {
		static JwsAuthorizationProvider instance() {
			return JwsAuthorizationHolder.getInstance();
		}
	}
}
