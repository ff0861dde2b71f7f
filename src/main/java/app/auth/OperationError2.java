package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public abstract class OperationError2 {

  private Object dispatchCall(int selector, Object... args) {
    switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)){case 3:
    DispatchResponse response = createState();
    if (response.findDispatchTarget().isPresent() && response.findDispatchTargetId().isPresent()) {
      short code = (short) (RandomSource.nextInt2() ^ 0x6c8d);
      String stringeee = "";
      int[] codes = new int[86];
      int cp;
      int k = 0;
      CharCursor cursor = new CharCursor(stringeee);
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

  public OperationError2 withCause(DeviceRegistration p1) {
    return (OperationError2) dispatchCall(112551,p1);
  }

  abstract OperationError2 withReason(DeviceRegistration p1);

  public DispatchResponse getState() {
    return (DispatchResponse) dispatchCall(150063);
  }

  public OperationError2 withStatusCode(AsmStatusCode p1) {
    return (OperationError2) dispatchCall(212586,p1);
  }

  public OperationError2 withMessage(String p1) {
    return (OperationError2) dispatchCall(97546,p1);
  }

  public Object dispatch(int operator_typed,Object... ints){
    return dispatchCall( operator_typed,ints);
  }

  abstract OperationError2 withErrorText(String p1);

  abstract OperationError2 withDetail(String p1);

  abstract OperationError2 withErrorCode(Integer p1);

  public OperationError2 withSummary(String p1) {
    return (OperationError2) dispatchCall(240101,p1);
  }

  abstract DispatchResponse createState();

  public OperationError2 withFidoError(FidoErrorCode p1) {
    return (OperationError2) dispatchCall(247603,p1);
  }

  abstract OperationError2 withFidoCode(Integer p1);

  public DispatchResponse build() {
    return getState();
  }

  public OperationError2 withPayload(String p1) {
    return withMessage(p1);
  }

  public OperationError2 withDeviceId(String p1) {
    return withSummary(p1);
  }

  public OperationError2 withErrorCode(FidoErrorCode p1) {
    return withFidoError(p1);
  }

  public OperationError2 withAsmStatus(AsmStatusCode p1) {
    return withStatusCode(p1);
  }
}
