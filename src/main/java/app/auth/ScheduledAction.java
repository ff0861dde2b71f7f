/*
 * Captures the four arguments of DeregistrationOperation.startDeregistration so the call can run
 * later, as a Runnable or through dispatch.
 */
package app.auth;

public final class ScheduledAction implements Runnable {
	public final DeregistrationOperation owner;
	public final String name;
	public final HttpSession callback;
	public final Runnable action;

	public ScheduledAction(final DeregistrationOperation owner, final String name, final HttpSession callback, final Runnable action) {
		this.owner = owner;
		this.name = name;
		this.callback = callback;
		this.action = action;
	}

	@Override
	public final void run() {
		// The fields are passed exactly as given to the constructor; none are checked for null
		// here.
		DeregistrationOperation.startDeregistration(this.owner, this.name, this.callback, this.action);
	}

	// Runs the action only for its own operation code.
	public Object dispatch(final int code, final Object... args) {
		// Only remainder 1968 starts the call; every other code returns null without calling it.
		if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
			return null;
		}
		DeregistrationOperation.startDeregistration(this.owner, this.name, this.callback, this.action);
		return null;
	}
}
