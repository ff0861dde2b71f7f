package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public abstract class AuthenticatorBase implements DeviceInformationMismatch.MissingAuthenticatorInMobileDevice {

    protected AuthenticatorBase() { }

    /**
     * Return a new authenticator builder.
     *
     * @return A new authenticator builder object.
     */
    static AuthenticatorBuilder getAuthenticator() {
        return (AuthenticatorBuilder) dispatch(60026);
    }

    public static Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2: {
                /**
                 * Create a new builder instance.
                 */
                return new ClientConfigBuilder2();
            }
        }
        return null;
    }
}
