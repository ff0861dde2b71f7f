/*
 * Runnable whose run step only resets the input field through UiHelper2.
 */
package app.auth;

public final class CleanupTask implements Runnable {
  @Override
  public final void run() {
    UiHelper2.resetInputField();
  }
}
