/*
 * Packages the arguments of an out-of-band payload redemption so that the redemption can run later
 * as a Runnable, for example on an executor. run passes the stored flow, payload, headers and the
 * three callbacks unchanged to the static OutOfBandOperations.redeemStatic, in constructor order.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OutOfBandRunnable implements Runnable {
  public final OutOfBandOperations flow;
  public final OutOfBandPayload payload;
  public final RequestHeaders headers;
  /**
   * The three consumers are stored as raw Consumer types; which one fires, and when, is decided by
   * redeemStatic.
   */
  public final Consumer successCallback;
  public final Consumer failureCallback;
  public final Consumer completionCallback;

  public OutOfBandRunnable(
      OutOfBandOperations flow,
      OutOfBandPayload payload,
      RequestHeaders headers,
      Consumer successCallback,
      Consumer failureCallback,
      Consumer completionCallback) {
    this.flow = flow;
    this.payload = payload;
    this.headers = headers;
    this.successCallback = successCallback;
    this.failureCallback = failureCallback;
    this.completionCallback = completionCallback;
  }

  @Override
  public final void run() {
    OutOfBandOperations.redeemStatic(flow, payload, headers, successCallback, failureCallback, completionCallback);
  }
}
