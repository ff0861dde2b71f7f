package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class AuthenticationClientErrorBase implements PasswordChangeError.PasswordNotEnrolled {

    protected AuthenticationClientErrorBase() {
    }

    public static AuthenticationClientErrorBase getInstance() {
        return (AuthenticationClientErrorBase) dispatchStatic(152563);
    }

    public static Object dispatchStatic(int id, Object... args) {
        if (id % (DispatchSeed.value() ^ 0xed2504f1) != 2) {
            return null;
        }
        return new AuthenticationError4(MessageDecoder.decode("",
                (short) (OffsetSeed.value() ^ 0x10f7), (short) (OffsetSeed.value() ^ 0x247d)), Optional.empty());
    }
}
