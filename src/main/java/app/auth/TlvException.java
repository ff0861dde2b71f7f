/*
 * An AuthException subtype that carries a message and its underlying cause.
 */
package app.auth;

public class TlvException extends AuthException {
    public TlvException(String msg, Exception t) {
        super(msg, t);
    }
}
