/*
 * A TimedTask whose run step does nothing, created through its @Inject constructor.
 */
package app.auth;

import javax.inject.Inject;

public class DefaultCallback implements TimedTask {

  @Inject
  DefaultCallback() {
  }

  @Override
  public void doRun() {
    // Intentionally does nothing.
  }
}
