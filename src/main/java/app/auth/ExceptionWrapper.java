/*
 * AuthException subtype that only forwards a description and cause to its parent.
 */
package app.auth;

public class ExceptionWrapper extends AuthException {

    public ExceptionWrapper(String description, Exception cause) {
        super(description, cause);
    }


}
