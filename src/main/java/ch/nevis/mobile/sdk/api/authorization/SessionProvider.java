package ch.nevis.mobile.sdk.api.authorization;

import app.auth.NoSessionProvider;
import app.auth.AbstractJwtSession;
import app.auth.CookieSessionProviderBase;

import java.util.List;

/**
 * Returns the session of the authenticated user.
 */
public interface SessionProvider {

	/**
	 * Returns a {@code JwtSessionProvider} that provides a {@link Jwt}.
	 */
	@FunctionalInterface
	interface JwtSessionProvider extends SessionProvider {

		/**
		 * Wraps the given token as a bearer session.
		 */
		static JwtSessionProvider createBearer(Jwt jwt) {
			return AbstractJwtSession.forJwt(jwt);
		}

		Jwt jwt();
	}

	/**
	 * Returns a {@code CookieSessionProvider} that provides a list of session {@link Cookie}s.
	 */
	@FunctionalInterface
	interface CookieSessionProvider extends SessionProvider {

		/**
		 * Session counterpart of CookieAuthorizationProvider.create.
		 */
		static CookieSessionProvider create(List<Cookie> cookies) {
			return CookieSessionProviderBase.create2(cookies);
		}

		List<Cookie> cookies();
	}

	/**
	 * Returns an empty {@code SessionProvider}.
	 */
	interface EmptySessionProvider extends SessionProvider {

		/**
		 * Shared instance from NoSessionProvider for when there is no session.
		 */
		static EmptySessionProvider instance() {
			return NoSessionProvider.getInstance();
		}
	}
}
