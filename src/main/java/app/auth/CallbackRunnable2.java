/*
 * Captures a dispatcher and a consumer so that the static CallbackDispatcher.notifyConsumer call
 * runs later, on whichever thread executes this Runnable.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class CallbackRunnable2 implements Runnable {
  public final CallbackDispatcher owner;
  public final Consumer consumer;

  public CallbackRunnable2(CallbackDispatcher owner, Consumer consumer) {
    this.owner = owner;
    this.consumer = consumer;
  }

  @Override
  public final void run() {
    CallbackDispatcher.notifyConsumer(owner, consumer);
  }
}
