/*
 * Carries a consumer, a URL and the IOException that occurred, for delivery on another thread. run
 * passes a fixed selector to runNotify; when its remainder against the seed-derived modulus is
 * 1968, the three values go to RequestCallback2.notifyConnectivityError, and otherwise nothing
 * happens.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;

public final class FailureNotifier implements Runnable {

  public final Consumer consumer;

  public final String url;

  public final IOException error;

  public FailureNotifier(final Consumer consumer, final String url, final IOException error) {
    this.consumer = consumer;
    this.url = url;
    this.error = error;
  }

  @SuppressWarnings("all")
  public Object invoke(final int seed, final Object... params) {
    // Public route into runNotify with any selector; the same remainder check applies.
    return this.runNotify(seed, params);
  }

  @SuppressWarnings("all")
  private Object runNotify(final int seed, final Object... params) {
    int local = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (local == 1968) {
      RequestCallback2.notifyConnectivityError(this.consumer, this.url, this.error);
    }
    return null;
  }

  @Override
  public final void run() {
    runNotify(112012);
  }
}
