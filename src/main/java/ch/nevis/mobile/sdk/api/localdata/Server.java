package ch.nevis.mobile.sdk.api.localdata;

import java.net.URI;

/**
 * Represents the server used for enrolling the authenticator.
 */
public interface Server {

	/**
	 * Returns the base URL of the server.
	 *
	 * @return The base URL of the server.
	 */
	URI baseUrl();
}
