package ch.nevis.mobile.sdk.api.localdata;

import ch.nevis.mobile.sdk.api.util.Optional;

import app.auth.DeviceInfo;

import java.util.Set;

/**
 * {@code DeviceInformation} represents the device local data.
 */
public interface DeviceInformation {

	static Builder builder() {
		return DeviceInfo.newBuilder();
	}

	/**
	 * The default returns an empty string, not null. Implementations that know an id override it.
	 */
	default String deviceId() {
		return "";
	}

	/**
	 * One device id per username, so a device can be registered for several users.
	 */
	interface IdUsernamePair {

		/**
		 * Returns the device identifier.
		 *
		 * @return The device identifier.
		 */
		String id();

		/**
		 * Returns the username of the user.
		 *
		 * @return The username of the user.
		 */
		String username();
	}

	/**
	 * A builder for building a {@link DeviceInformation}.
	 */
	interface Builder {

		/**
		 * Sets the device name.
		 *
		 * @param name Device name
		 * @return Builder
		 */
		Builder name(String name);

		/**
		 * Sets the FCM registration token.
		 *
		 * @param token FCM registration token
		 * @return Builder
		 */
		Builder fcmRegistrationToken(String token);

		/**
		 * Builds a {@link DeviceInformation}.
		 *
		 * @return A {@link DeviceInformation}.
		 */
		DeviceInformation build();
	}

	/**
	 * Returns the device name.
	 *
	 * @return The device name.
	 */
	String name();

	/**
	 * Returns the Firebase Cloud Messaging registration token.
	 *
	 * @return The Firebase Cloud Messaging registration token.
	 */
	Optional<String> fcmRegistrationToken();

	/**
	 * Returns the set of device identifier and username pairs.
	 *
	 * @return The device identifier and username pairs.
	 */
	Set<IdUsernamePair> idUsernamePairs();
}
