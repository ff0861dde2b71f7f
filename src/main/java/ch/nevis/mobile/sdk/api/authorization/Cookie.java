/*
 * Represents a cookie tied to a URI. create passes the URI and the raw cookie string to
 * CookieWrapper.parse.
 */
package ch.nevis.mobile.sdk.api.authorization;

import app.auth.CookieWrapper;

import java.net.URI;

public interface Cookie {

	static Cookie create(URI url, String cookie) {
		return CookieWrapper.parse(url, cookie);
	}

	URI url();

	@Override
	String toString();
}
