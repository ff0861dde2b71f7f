/*
 * Defers AuthenticationClientImpl.closeStorage for one client, run either as a Runnable or through
 * dispatch.
 */
package app.auth;

public final class DeferredUnit implements Runnable {
	public final AuthenticationClientImpl owner;

	public DeferredUnit(final AuthenticationClientImpl owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AuthenticationClientImpl.closeStorage(this.owner);
	}

	// Runs the initialization only for its own operation code.
	public Object dispatch(final int code, final Object... args) {
		// Both paths return nothing useful; any remainder other than 1968 skips the call.
		if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
			return null;
		}
		AuthenticationClientImpl.closeStorage(this.owner);
		return null;
	}
}
