/*
 * Abstract invalid-password verification error whose factory builds a ClientErrorValue3 with a
 * fixed message and an empty cause, routed through a selector switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPasswordError implements PasswordUserVerificationError.InvalidPassword {
    protected InvalidPasswordError() {
    }

    public static InvalidPasswordError create() {
        return (InvalidPasswordError) dispatch(95041, new Object[0]);
    }

    // Routes each call by its selector code.
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new ClientErrorValue3(ShortDecryptor.buildText("", (short) (ConstantDecoder.getDecodedValue() ^ 0x70da), (short) (ConstantDecoder.getDecodedValue() ^ 0xfd6)), Optional.empty());
            // Any other selector result returns null, which create() passes back as is.
            default:
                return null;
        }
    }
}
