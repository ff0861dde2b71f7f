package ch.nevis.mobile.sdk.api.localdata;

/**
 * The {@code Authenticator} represents an authentication mechanism.
 */
public interface Authenticator {

	/**
	 * Fixed AAIDs share one prefix, and the suffix tells the authenticator types apart. These
	 * values identify authenticators in deleteAuthenticator and aaid(), so they must not change.
	 */
	String DEVICE_PASSCODE_AUTHENTICATOR_AAID = "F1D0#0004";
	String FINGERPRINT_AUTHENTICATOR_AAID = "F1D0#0002";
	String PIN_AUTHENTICATOR_AAID = "F1D0#0001";
	String PASSWORD_AUTHENTICATOR_AAID = "F1D0#0005";
	String BIOMETRIC_AUTHENTICATOR_AAID = "F1D0#0003";

	/**
	 * Returns the AAID of the authenticator.
	 *
	 * @return The AAID of the authenticator.
	 */
	String aaid();

	/**
	 * Checks if this authenticator is supported by the hardware.
	 *
	 * @return {@code true} if the authenticator is supported by the hardware; return {@code false} otherwise.
	 */
	boolean isSupportedByHardware();

	/**
	 * Checks if this authenticator is supported by the OS.
	 *
	 * @return {@code true} if the authenticator is supported by the OS; return {@code false} otherwise.
	 */
	boolean isSupportedByOs();

	/**
	 * Returns the user(s) enrolled with the authenticator on the OS.
	 *
	 * @return The user(s) enrolled with the authenticator on the OS.
	 */
	UserEnrollment userEnrollment();

	/**
	 * Returns the information about the registration done with this authenticator.
	 *
	 * @return The information about the registration done with this authenticator.
	 */
	RegistrationInfo registration();
}
