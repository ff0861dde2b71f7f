/*
 * A Runnable that captures a selector and a string, then passes both to
 * AuthenticatorSelector3.setSelectedAaid when it runs.
 */
package app.auth;

public final class DeferredCall implements Runnable {
	public final AuthenticatorSelector3 owner;
	public final String message;

	public DeferredCall(AuthenticatorSelector3 owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		AuthenticatorSelector3.setSelectedAaid(owner, message);
	}
}
