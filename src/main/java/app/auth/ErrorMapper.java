/*
 * Creates the no-device-lock error. wrap hands a message and a cause to dispatchCreate, which
 * returns an AuthErrorImpl holding the exception in an Optional when the code's remainder is 2,
 * and null for any other remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ErrorMapper implements DeviceInformationCheckError.NoDeviceLockError {

    protected ErrorMapper() {
    }

    static ErrorMapper wrap(String str, Exception exc) {
        return (ErrorMapper) dispatchCreate(27513, str, exc);
    }

    public static Object dispatchCreate(int key, Object... params) {
        if (key % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2)
            return null;
        String str = (String) params[0];
        Exception exc = (Exception) params[1];
        return new AuthErrorImpl(str, Optional.of(exc));
    }
}
