/*
 * AuthException subtype whose constructor passes its message and cause straight to the superclass.
 */
package app.auth;

public class SdkException2 extends AuthException {
    public SdkException2(String message, Exception cause) {
        super(message, cause);
    }
}
