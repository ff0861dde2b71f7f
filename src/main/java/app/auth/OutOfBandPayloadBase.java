/*
 * Gives OutOfBand payloads a data() method that wraps the subclass's payloadText() in an Optional,
 * so null text becomes an empty Optional. Both the instance and the static paths go through a
 * dispatch that acts on one remainder and returns null for any other.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OutOfBandPayloadBase implements OutOfBandPayload {

  protected OutOfBandPayloadBase() {}

  @Override
  public Optional<String> data() {
    return (Optional) dispatch(142969);
  }

  abstract String payloadText();

  public static RedeemRequestBuilder create() { return (RedeemRequestBuilder) dispatchStatic(227594, new Object[]{}); }

  // The call code is reduced by a runtime seed to select the operation.
  public static Object dispatchStatic(int code, Object... args) {
    // Only remainder 3 produces a new OutOfBandRequestBuilder3, and a new builder is made on each
    // such call.
    if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) {
      return null;
    }
    return new OutOfBandRequestBuilder3();
  }

  private Object dispatch(int code, Object... args) {
    if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 412) {
      return null;
    }
    return Optional.ofNullable(this.payloadText());
  }

  public Object invokeDispatch(int code, Object... args) {
    return dispatch(code, args);
  }
}
