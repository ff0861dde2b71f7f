/*
 * Subclass of AsmException that passes its status code, error code and optional cause unchanged to
 * the parent constructors.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public class AsmException3 extends AsmException {

      public AsmException3(AsmStatusCode code, ErrorCode errorCode) {
            super(code, errorCode);
      }

      public AsmException3(AsmStatusCode code, ErrorCode errorCode, Throwable e) {
            super(code, errorCode, e);
      }

}
