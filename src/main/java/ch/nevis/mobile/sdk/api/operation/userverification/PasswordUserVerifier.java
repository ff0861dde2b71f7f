/*
 * App-side password verifier, plus a hook called after the credentials have been accepted.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface PasswordUserVerifier {
    void verifyPassword(PasswordUserVerificationContext context, PasswordUserVerificationHandler handler);

    void onValidCredentialsProvided();
}
