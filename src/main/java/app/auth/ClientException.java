/*
 * Exception carrying a message and a cause, both passed unchanged to WrappedException3.
 */
package app.auth;

public class ClientException extends WrappedException3 {

    public ClientException(String message, Exception cause) {
        super(message, cause);
    }
}
