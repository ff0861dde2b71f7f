/*
 * Runnable that, when run, passes the stored consumer and error to notifyError on the stored
 * AuthenticatorSelectionFlow, so the notification can be deferred or posted elsewhere.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ErrorDispatchTask implements Runnable {
  public final AuthenticatorSelectionFlow context;

  public final Consumer consumer;

  public final OperationError error;

  public ErrorDispatchTask(AuthenticatorSelectionFlow context, Consumer consumer,
      OperationError error) {
    this.context = context;
    this.consumer = consumer;
    this.error = error;
  }

  @Override
  public final void run() {
    context.notifyError(consumer, error);
  }
}
