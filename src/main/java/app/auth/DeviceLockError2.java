/*
 * Abstract base for the password-change error raised when no device lock is set; create builds a
 * DescribedError carrying the given message and the FidoException wrapped in Optional, via a
 * dispatcher whose case is picked by the selector remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceLockError2 implements PasswordChangeError.NoDeviceLockError {
    protected DeviceLockError2() {
    }

    static DeviceLockError2 create(String str, FidoException fidoException) {
        return (DeviceLockError2) dispatch(75033, str, fidoException);
    }

    public static Object dispatch(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new DescribedError((String) objArr[0], Optional.of((FidoException) objArr[1]));
            default:
                return null;
        }
    }
}
