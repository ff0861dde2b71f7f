/*
 * Represents a FIDO failure with error code UNKNOWN, with or without an underlying cause. Both
 * constructors pass a decoded message to FidoException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class FidoUnknownError extends FidoException {

  public FidoUnknownError() {
    super(
        FieldStrings.decodeString(
            "",
            (short)(SeedGenerator.getSeedInt() ^ 0xffffca81),
            (short)(SeedGenerator.getSeedInt() ^ 0xffff9d27)),
        FidoErrorCode.UNKNOWN);
  }

  public FidoUnknownError(Throwable cause) {
    super(
        ClassNames.decodeString(
            "",
            (short)(ConstantPool.nextInt2() ^ 0x1a45),
            (short)(ConstantPool.nextInt2() ^ 0x6be5)),
        FidoErrorCode.UNKNOWN,
        cause);
  }
}
