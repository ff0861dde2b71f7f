package ch.nevis.mobile.sdk.api.localdata;

import java.util.Set;

/**
 * Represents the user(s) enrolled with the authenticator on the OS.
 */
public interface UserEnrollment {

	/**
	 * Represents the user enrolled with the authenticator on the OS.
	 */
	interface OsUserEnrollment extends UserEnrollment {

		/**
		 * Returns {@code true} if the user has enrolled with the authenticator on the OS;
		 * return {@code false} otherwise.
		 *
		 * @return {@code true} if the user has enrolled with the authenticator on the OS;
		 * return {@code false} otherwise.
		 */
		boolean isEnrolled();

		/**
		 * Narrower than isEnrolled: it is true only for enrollment with a Class 2 or Class 3
		 * sensor.
		 */
		boolean isEnrolledWithClass2OrClass3Sensor();
	}

	/**
	 * Represents the users enrolled with the authenticator in the SDK.
	 */
	interface SdkUserEnrollment extends UserEnrollment {

		/**
		 * Checks enrollment for one username in the SDK, not on the OS.
		 */
		boolean isEnrolled(String username);

		/**
		 * Returns the accounts enrolled with the authenticator in the SDK.
		 *
		 * @return The accounts enrolled with the authenticator in the SDK.
		 */
		Set<Account> enrolledAccounts();
	}
}
