/*
 * Checked exception that carries another Throwable as its cause.
 */
package app.auth;

public class WrappedException extends Exception {

    public WrappedException(final Throwable t) {
        super(t);
    }

}
