/*
 * Builds an error object from an identifier, a FIDO error code and an optional cause, in builder
 * style. Every public and overriding method forwards to dispatch4 with a fixed opcode, and
 * dispatch4 picks a case from the opcode's remainder against a divisor computed at runtime. Setter
 * cases store into the three fields and return this, so calls can be chained. The building case
 * checks that identifier and error code were set before it creates a FidoOperationError2, so the
 * setters must run before build. Codes that match no case go to BaseDispatcher.dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class AuthErrorBuilder extends BaseDispatcher {
  /**
   * Required; building fails with IllegalStateException while this is still null.
   */
  private String identifier;
  private FidoErrorCode errorCode;
  /**
   * Optional; may stay null and is handed to the built error as it is.
   */
  private Exception cause;

  private Object dispatch4(int opcode, Object... args) {
    // The divisor comes from SeedGenerator3 at runtime, so which case an opcode reaches depends on
    // that value and not on the literal alone.
    int code = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (code) {
      case 1:
        // Both required fields are checked together, so the exception message names every missing
        // one and not just the first.
        if (identifier == null || errorCode == null) {
          StringBuilder error = new StringBuilder();
          if (identifier == null) {
            error.append(ReflectionChecks.decodeString(
                    "",
                    (short)(SeedGenerator2.getIntValue() ^ 0x6ed8)));
          }
          if (errorCode == null) {
            // Name of the missing property, decoded at runtime
            short key = (short)(SeedGenerator2.getIntValue() ^ 0x159f);
            // Fixed-size buffer: a rebuilt name longer than 10 code points would make the array
            // write throw.
            int[] chars = new int[10];
            CodePointIterator reader = new CodePointIterator("");
            int length = 0;
            while (reader.hasNext()) {
              int codePoint = reader.nextCodePoint();
              CharTransformer transformer = CharTransformer.forCodePoint(codePoint);
              // Each code point is shifted back by the key plus its position, so the same
              // character maps differently at different offsets.
              chars[length] = transformer.encodeValue(transformer.decodeValue(codePoint) - (key + length));
              length++;
            }
            error.append(new String(chars, 0, length));
          }
          // The runtime-built prefix is joined with the collected missing names, and no error
          // object is created on this path.
          throw new IllegalStateException(
              ReflectionUtils.transformText(
                      "",
                      (short)(SeedGenerator.getSeedInt() ^ 0xfffff544)) + error);
        }
        return new FidoOperationError2(identifier, errorCode, cause);
      case 2:
        return setIdentifier((String) args[0]);
      case 3:
        return setErrorCode((FidoErrorCode) args[0]);
      case 4:
        return setCause((Exception) args[0]);
      case 5:
        return build();
      case 7:
        return withMessage((String) args[0]);
      case 8:
        return withErrorCode2((FidoErrorCode) args[0]);
      case 9:
        return withCause2((Exception) args[0]);
      default:
        // Unmatched codes fall through to the superclass dispatcher, so this class adds its cases
        // on top of its parent's.
        return super.dispatch(code, args);
    }
  }

  private BaseDispatcher setErrorCode(FidoErrorCode fidoErrorCode) {
    // Rejects null at once, so the null check in the building case only fires when this setter was
    // never called.
    if (fidoErrorCode == null) {
      throw new NullPointerException(CipherHelper2.decodeText("", (short)(ConstantsA.getValue() ^ 0x56a)));
    }
    this.errorCode = fidoErrorCode;
    return this;
  }

  /**
   * Null is accepted here, unlike the other two setters.
   */
  private BaseDispatcher setCause(Exception cause) {
    this.cause = cause;
    return this;
  }

  private BaseDispatcher setIdentifier(String identifier) {
    if (identifier == null) {
      throw new NullPointerException(StringTools.decodeString(
              "",
              (short)(SeedGenerator3.getSeed() ^ 0x2c45),
              (short)(SeedGenerator3.getSeed() ^ 0x526)));
    }
    this.identifier = identifier;
    return this;
  }

  public DeviceLockErrorBase build() {
    return (DeviceLockErrorBase) dispatch4(167568);
  }

  @Override
  public Object dispatch(int opcode, Object... args) {
    return dispatch4(opcode, args);
  }

  @Override
  public ErrorResultBuilder withErrorCode(FidoErrorCode errorCode) {
    return (ErrorResultBuilder) dispatch4(187583, errorCode);
  }

  @Override
  public MobileAuthenticationClientError toClientError() {
    return (MobileAuthenticationClientError) dispatch4(97544);
  }

  public BaseDispatcher withMessage(String errorMessage) {
    return (BaseDispatcher) dispatch4(137557, errorMessage);
  }

  protected BaseDispatcher withCause2(Exception e) {
    return (BaseDispatcher) dispatch4(30016, e);
  }

  @Override
  protected ErrorResultBuilder withCause(Exception e) {
    return (ErrorResultBuilder) dispatch4(175079, e);
  }

  @Override
  public ErrorResultBuilder withDescription(String errorDescription) {
    return (ErrorResultBuilder) dispatch4(230099, errorDescription);
  }

  public BaseDispatcher withErrorCode2(FidoErrorCode errorCode) {
    return (BaseDispatcher) dispatch4(230095, errorCode);
  }
}
