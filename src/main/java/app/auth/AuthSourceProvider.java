/*
 * Single-method interface that supplies an AuthenticationClientImpl through getSource.
 */
package app.auth;

public interface AuthSourceProvider {

    AuthenticationClientImpl getSource();
}
