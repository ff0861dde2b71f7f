/*
 * AuthException carrying a message and cause, both handed unchanged to the superclass.
 */
package app.auth;

public class InitializationFailure
extends AuthException {
    public InitializationFailure(String string, Exception exception) {
        super(string, exception);
    }
}
