/*
 * Declares an interface that adds no members of its own to SdkFailure.
 */
package app.auth;

public interface AuthSession2 extends SdkFailure {
}
