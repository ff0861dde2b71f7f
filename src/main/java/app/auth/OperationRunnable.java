/*
 * Carries a service, a URL, request headers, a follow-up runnable, a consumer and an HttpSession.
 * When run, it hands all six to DeviceInformationService2.runChange through the seed-reduced
 * switch. The arguments are fixed at construction, so the call can be queued on another thread
 * unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OperationRunnable implements Runnable {
  public final HttpSession listener;
  public final DeviceInformationService2 service;
  public final Consumer consumer;
  public final String url;
  public final Runnable runnable;
  public final RequestHeaders headers;

  public OperationRunnable(DeviceInformationService2 service, String url, RequestHeaders headers, Runnable runnable, Consumer consumer, HttpSession listener) {
    this.service = service;
    this.url = url;
    this.headers = headers;
    this.runnable = runnable;
    this.consumer = consumer;
    this.listener = listener;
  }

  private Object dispatch(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1968:
        {
            // Passes the fields in the same order the constructor took them; none of them is
            // checked for null here.
            DeviceInformationService2.runChange(service, url, headers, runnable, consumer, listener);
            return null;
          }
    }
    return null;
  }

  @Override
  public final void run() {
    dispatch(11972);
  }

  public Object invoke(final int op, final Object... vararg) {
    return dispatch(op, vararg);
  }
}
