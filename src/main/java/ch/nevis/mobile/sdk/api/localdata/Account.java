package ch.nevis.mobile.sdk.api.localdata;

/**
 * An account represents the user account.
 */
public interface Account {

	/**
	 * Returns the username of the user.
	 *
	 * @return The username of the user.
	 */
	String username();

	/**
	 * Returns the server associated with the account.
	 *
	 * @return The server associated with the account.
	 */
	Server server();
}
