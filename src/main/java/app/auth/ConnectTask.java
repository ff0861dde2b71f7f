/*
 * Packages the arguments of HttpClient.runSyncTask into a Runnable, so the call can be handed to
 * anything that runs Runnables and executed later.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Collection;

public final class ConnectTask implements Runnable {
  public final HttpClient operation;

  public final Collection listeners;

  public final RequestHeaders headers;

  public final Consumer consumer;

  public final HttpSession context;

  public ConnectTask(HttpClient operation, Collection listeners,
      RequestHeaders headers, Consumer consumer, HttpSession context) {
    this.operation = operation;
    this.listeners = listeners;
    this.headers = headers;
    this.consumer = consumer;
    this.context = context;
  }

  @Override
  public final void run() {
    // The fields are passed unchanged, in constructor order, to the static method.
    HttpClient.runSyncTask(operation, listeners, headers, consumer, context);
  }
}
