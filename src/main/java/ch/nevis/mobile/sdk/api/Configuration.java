package ch.nevis.mobile.sdk.api;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.util.Optional;

import app.auth.BaseAuthCloudConfiguration;
import app.auth.CharCodec;
import app.auth.CharCursor;
import app.auth.KeyTable;
import app.auth.RandomSource;

import java.net.URI;

public interface Configuration {

	static Builder builder() {
		// Returns the general builder, where every path and the base URL must be set by the
		// caller.
		return BaseAuthCloudConfiguration.newAuthCloudSettings();
	}

	/**
	 * Returns the builder that takes only a host name; it offers no setters for individual paths.
	 */
	static AuthCloudBuilder authCloudBuilder() {
		return BaseAuthCloudConfiguration.getAuthCloudBuilder();
	}

	URI baseUrl();

	String registrationRequestPath();

	String registrationResponsePath();

	String authenticationRequestPath();

	String authenticationResponsePath();

	String deregistrationRequestPath();

	String dispatchTargetResourcePath();

	/**
	 * The path is not stored as plain text. It is rebuilt at call time from the literal below, so
	 * it depends on RandomSource.seed() and KeyTable.table and differs from the literal itself.
	 * Overriding this default, or setting it on the Builder, skips the rebuild.
	 */
	default String deviceResourcePath() {
		final String literal = "rw\r<b\tVsz";
		// The seed is mixed with a fixed mask and narrowed to short. A change to either alters
		// every output character.
		final short seed = (short) (RandomSource.seed() ^ 0x332d);
		// Each input character yields exactly one output code point, so the buffer never needs
		// more room than the literal's length.
		final int[] buffer = new int[literal.length()];
		int length = 0;
		final CharCursor cursor = new CharCursor(literal);
		while (cursor.hasNext()) {
			final int codePoint = cursor.nextChar();
			final CharCodec codec = CharCodec.forCode(codePoint);
			final int encoded = codec.encodeChar(codePoint);
			// The key index wraps with the modulo, so a literal longer than the table reuses
			// entries from the start. The position is also added, so repeated input characters
			// give different outputs.
			final int key = KeyTable.table[length % KeyTable.table.length] ^ ((seed + seed) + length);
			buffer[length++] = codec.decodeChar(key + encoded);
		}
		// Only the filled part of the buffer is used; length equals the number of characters
		// consumed.
		return new String(buffer, 0, length);
	}

	long networkTimeoutInSeconds();

	long userInteractionTimeoutInSeconds();

	/**
	 * Still part of the interface, so every implementation must return a value even though it is
	 * deprecated.
	 */
	@Deprecated(since = "3.2.0")
	long authenticationRetryIntervalInSeconds();

	@Deprecated(since = "3.2.0")
	int authenticationMaxRetries();

	Optional<String> facetId();

	PackageInfo packageInfo();

	/**
	 * A builder for building a {@link Configuration}.
	 */
	interface AuthCloudBuilder {

		/**
		 * Sets the host name.
		 *
		 * @param hostname Host name
		 * @return Builder
		 */
		AuthCloudBuilder hostname(String hostname);

		/**
		 * Sets the Facet Id.
		 *
		 * @param id the Facet Id.
		 * @return Builder
		 */
		AuthCloudBuilder facetId(String id);

		AuthCloudBuilder packageInfo(PackageInfo packageInfo);

		/**
		 * Sets the network timeout in seconds.
		 *
		 * @param timeout Network timeout in seconds
		 * @return Builder
		 */
		AuthCloudBuilder networkTimeoutInSeconds(long timeout);

		/**
		 * Sets the user interaction timeout in seconds.
		 *
		 * @param timeout User interaction timeout in seconds
		 * @return Builder
		 */
		AuthCloudBuilder userInteractionTimeoutInSeconds(long timeout);

		/**
		 * Sets the authentication retry interval in seconds.
		 *
		 * @param interval Authentication retry interval in seconds
		 * @return Builder
		 */
		AuthCloudBuilder authenticationRetryIntervalInSeconds(long interval);

		/**
		 * Sets the authentication maximum number of retries.
		 *
		 * @param retries Authentication maximum number of retries
		 * @return Builder
		 */
		AuthCloudBuilder authenticationMaxRetries(int retries);

		/**
		 * Builds a {@link Configuration}.
		 *
		 * @return A {@link Configuration}.
		 */
		Configuration build();
	}

	interface Builder {

		Builder registrationRequestPath(String path);

		Builder registrationResponsePath(String path);

		Builder authenticationRequestPath(String path);

		Builder authenticationResponsePath(String path);

		Builder deregistrationRequestPath(String path);

		Builder dispatchTargetResourcePath(String path);

		Builder deviceResourcePath(String path);

		Builder baseUrl(URI baseUrl);

		/**
		 * Sets the facetId.
		 *
		 * @param id the facetId
		 * @return Builder
		 */
		Builder facetId(String id);

		/**
		 * Sets the package info.
		 *
		 * @param packageInfo Package info
		 * @return Builder
		 */
		Builder packageInfo(PackageInfo packageInfo);

		Builder networkTimeoutInSeconds(long timeout);

		Builder userInteractionTimeoutInSeconds(long timeout);

		Builder authenticationRetryIntervalInSeconds(long interval);

		Builder authenticationMaxRetries(int retries);

		Configuration build();
	}
}
