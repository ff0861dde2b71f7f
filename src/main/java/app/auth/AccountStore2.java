/*
 * Abstract type whose subclasses supply an AuthenticatorInfoBuilder, a server URL, a user id, an
 * Account, an active flag and their own opcode switch. The static getDefault passes a fixed opcode
 * to createDefault and casts whatever it returns.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

public abstract class AccountStore2 {
    protected AccountStore2() {
    }

    public static AuthenticatorInfoBuilder getDefault() {
        return (AuthenticatorInfoBuilder) createDefault(37522);
    }

    /**
     * The opcode is reduced modulo a value derived at runtime from SeedGenerator3. A remainder of
     * 7 yields a new AuthRequestBuilder6, and any other remainder yields null.
     */
    public static Object createDefault(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 7:
                return new AuthRequestBuilder6();
            default:
                return null;
        }
    }

    public abstract AuthenticatorInfoBuilder getStorage();

    public abstract String getServerUrl();

    public abstract String getUserId();

    public abstract Account getAccount();

    public abstract boolean isActive();

    public abstract Object dispatch(int opcode, Object... args);
}
