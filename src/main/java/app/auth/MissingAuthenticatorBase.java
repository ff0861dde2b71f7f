/*
 * Abstract base for the SDK's missing-authenticator mismatch type, with a static helper returning
 * a new LocalAccountBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public abstract class MissingAuthenticatorBase implements DeviceInformationMismatch.MissingAuthenticatorInServer {
    protected MissingAuthenticatorBase() {}

    static AccountBuilder createAccount() {
        return new LocalAccountBuilder();
    }
}
