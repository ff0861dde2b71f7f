/*
 * Plain holder pairing an authenticator result status with a value of any type. Both fields are
 * public and final, and neither is checked for null.
 */
package app.auth;

public class ResultWrapper<T> {

    public final AuthenticatorResult2 status;

    public final T value;

    public ResultWrapper(AuthenticatorResult2 authenticatorResult, T value) {
        this.status = authenticatorResult;
        this.value = value;
    }
}
