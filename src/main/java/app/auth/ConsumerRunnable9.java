/*
 * Packages a consumer and a ChainedException as a Runnable, so that the report to
 * HttpClient.reportDispatchedClientException can run later, for example on an executor. run passes
 * a fixed code through the seed-reduced switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable9 implements Runnable {
  public final ChainedException error;
  public final Consumer consumer;

  public ConsumerRunnable9(Consumer consumer, ChainedException error) {
    this.consumer = consumer;
    this.error = error;
  }

  private Object dispatch(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1968:
        {
          // Passes both fields exactly as they were captured at construction; this case returns
          // null to dispatch.
          HttpClient.reportDispatchedClientException(consumer, error);
          return null;
        }
    }
    return null;
  }

  @Override
  public final void run() {
    dispatch(124517);
  }

  public Object invoke(final int op, final Object... vararg) {
    return dispatch(op, vararg);
  }
}
