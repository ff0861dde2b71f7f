/*
 * Subclass of AsmException that adds nothing; its constructor passes the status code, error code
 * and cause to the parent.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

public class AsmException2 extends AsmException {

    public AsmException2(AsmStatusCode asmStatusCode, ErrorCode errorCode, Throwable cause) {
        super(asmStatusCode, errorCode, cause);
    }
}
