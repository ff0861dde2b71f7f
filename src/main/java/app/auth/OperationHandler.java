/*
 * A contract for authenticating an AuthOperation into a TlvNode and for creating an asynchronous
 * session for one.
 */
package app.auth;

public interface OperationHandler {
    TlvNode authenticate(AuthOperation authOperation, String str, String str2) throws AsmException;

    AsyncOperationResult createSession(AuthOperation authOperation, String str, AuthResult cancellation);
}
