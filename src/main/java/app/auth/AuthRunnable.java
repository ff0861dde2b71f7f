/*
 * A Runnable whose run only calls UiHelper2.uppercaseInputText.
 */
package app.auth;

public final class AuthRunnable implements Runnable {
	@Override
	public final void run() {
		UiHelper2.uppercaseInputText();
	}
}
