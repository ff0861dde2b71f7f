package ch.nevis.mobile.sdk.api.localdata;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Set;

/**
 * Provides access to the local data: device information, accounts and authenticators.
 */
public interface LocalData {

	/**
	 * Returns the optional device information.
	 *
	 * @return The optional device information.
	 */
	Optional<DeviceInformation> deviceInformation();

	/**
	 * Returns the accounts.
	 *
	 * @return The accounts.
	 */
	Set<Account> accounts();

	/**
	 * Returns the registered authenticators.
	 *
	 * @return The registered authenticators.
	 */
	Set<Authenticator> authenticators();

	/**
	 * Deletes an authenticator by its AAID.
	 *
	 * @param aaid the AAID of the authenticator to be deleted.
	 */
	void deleteAuthenticator(String aaid);

	/**
	 * Limits deletion to the given user's registration for that AAID, unlike the single-argument
	 * form.
	 */
	void deleteAuthenticator(String username, String aaid);
}
