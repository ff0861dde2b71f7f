/*
 * Wraps an encoded JSON Web Token, whose parsing create hands to ParsedJwt.parse.
 */
package ch.nevis.mobile.sdk.api.authorization;

import app.auth.ParsedJwt;

public interface Jwt {

	static Jwt create(String encoded) {
		return ParsedJwt.parse(encoded);
	}

	@Override
	String toString();
}
