/*
 * Runnable that defers the start of a password enrollment. It captures the EnrollmentManager, the
 * user name, the PasswordEnroller and the completion and error callbacks. When run, it passes them
 * unchanged to the static EnrollmentManager.startPasswordEnrollment. Nothing starts until run() is
 * called, so the task can be handed to an executor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PasswordEnrollTask implements Runnable {
  public final EnrollmentManager flow;
  public final String userName;
  public final PasswordEnroller enroller;
  public final Runnable onDone;
  public final Consumer onError;

  public PasswordEnrollTask(
      EnrollmentManager flow,
      String userName,
      PasswordEnroller enroller,
      Runnable onDone,
      Consumer onError) {
    this.flow = flow;
    this.userName = userName;
    this.enroller = enroller;
    this.onDone = onDone;
    this.onError = onError;
  }

  @Override
  public final void run() {
    EnrollmentManager.startPasswordEnrollment(
        flow,
        userName,
        enroller,
        onDone,
        onError);
  }

}
