/*
 * Builds a DispatchResponse through abstract hooks that subclasses supply. Each public with-method
 * passes a fixed selector and its argument to dispatchCall, which reduces the selector by a
 * seed-derived divisor and routes the call to the matching hook, casting args[0] to that hook's
 * parameter type. getState and build create the response and throw instead of returning it when
 * both a dispatch target and a target id are present.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public abstract class OperationError2 {

  /**
   * The switch works on selector modulo the seed-derived value, not on the raw selector.
   * Remainders without a case return null, so a public caller would then get null back.
   */
  private Object dispatchCall(int selector, Object... args) {
    switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)){case 3:
    DispatchResponse response = createState();
    // The response is returned only when at least one of the two lookups is empty. When both are
    // present, the code throws an IllegalArgumentException whose message is assembled character by
    // character in the loop below.
    if (response.findDispatchTarget().isPresent() && response.findDispatchTargetId().isPresent()) {
      short code = (short) (RandomSource.nextInt2() ^ 0x6c8d);
      int[] codes = new int[86];
      int cp;
      int k = 0;
      CharCursor cursor = new CharCursor("");
      while (cursor.hasNext()) {
        cp = cursor.nextChar();
        CharCodec codec = CharCodec.forCode(cp);
        cp = codec.encodeChar(cp);
        codes[k] = codec.decodeChar(cp + (((code + code) + k)^ KeyTable.values[k % KeyTable.values.length]));
        k++;
      }
      throw new IllegalArgumentException(new String(codes, 0, k));
    }
    return response;
      case 4:
        // Cases 4 and 1 unwrap the enum-like argument into its code() value before calling the
        // Integer-typed hook. Passing an object of another type fails with ClassCastException.
        return withFidoCode(((FidoErrorCode) args[0]).code());
      case 5:return withErrorText((String) args[0]);
      case 6:return withReason((DeviceRegistration) args[0]);
      case 1:
        return withErrorCode(((AsmStatusCode) args[0]).code());
      case 7:
        return withDetail((String) args[0]);

    }
    return null;
  }

  public OperationError2 withCause(DeviceRegistration registration) {
    return (OperationError2) dispatchCall(112551,registration);
  }

  abstract OperationError2 withReason(DeviceRegistration registration);

  public DispatchResponse getState() {
    return (DispatchResponse) dispatchCall(150063);
  }

  public OperationError2 withStatusCode(AsmStatusCode statusCode) {
    return (OperationError2) dispatchCall(212586,statusCode);
  }

  public OperationError2 withMessage(String message) {
    return (OperationError2) dispatchCall(97546,message);
  }

  /**
   * Exposes the same dispatch with any selector, and passes the varargs array through unchanged.
   */
  public Object dispatch(int selector,Object... args){
    return dispatchCall( selector,args);
  }

  abstract OperationError2 withErrorText(String errorText);

  abstract OperationError2 withDetail(String detail);

  abstract OperationError2 withErrorCode(Integer errorCode);

  public OperationError2 withSummary(String summary) {
    return (OperationError2) dispatchCall(240101,summary);
  }

  abstract DispatchResponse createState();

  public OperationError2 withFidoError(FidoErrorCode fidoErrorCode) {
    return (OperationError2) dispatchCall(247603,fidoErrorCode);
  }

  abstract OperationError2 withFidoCode(Integer fidoCode);

  /**
   * Takes the same path as getState, so it can also throw when both dispatch lookups are present.
   */
  public DispatchResponse build() {
    return getState();
  }

  /**
   * The four methods from here on add no logic of their own: each one forwards to another public
   * with-method.
   */
  public OperationError2 withPayload(String payload) {
    return withMessage(payload);
  }

  public OperationError2 withDeviceId(String deviceId) {
    return withSummary(deviceId);
  }

  public OperationError2 withErrorCode(FidoErrorCode fidoErrorCode) {
    return withFidoError(fidoErrorCode);
  }

  public OperationError2 withAsmStatus(AsmStatusCode statusCode) {
    return withStatusCode(statusCode);
  }
}
