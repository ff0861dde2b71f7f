/*
 * Runnable that carries a consumer and an initialization failure, so the failure can be reported
 * later by whatever runs it. run goes through dispatch, and its one active case calls
 * RemoteOperationRunner.notifyInitFailure with both fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ErrorNotifier implements Runnable {
    public final Consumer consumer;
    public final InitializationFailure error;

    public ErrorNotifier(Consumer consumer, InitializationFailure error) {
        this.consumer = consumer;
        this.error = error;
    }

  @Override
  public final void run() {
    // If the code does not land on the matching case, run does nothing.
    dispatch(46986);
  }

  private Object dispatch(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1968:
        RemoteOperationRunner.notifyInitFailure(this.consumer, this.error);
        return null;
      default:
        return null;
    }
  }

  public Object invoke(final int code, Object... args) {
    return dispatch(code, args);
  }
}
