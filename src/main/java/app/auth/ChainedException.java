/*
 * Auth client exception holding only an external error message, with a null cause passed up.
 */
package app.auth;

public class ChainedException extends AuthClientException {
    public ChainedException(final String externalError) {
        super(externalError, null);
    }
}
