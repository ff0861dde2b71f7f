/*
 * Serves as the base for the SDK's name-already-exists device error, with a static create that
 * dispatches on a seed-reduced call code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NameAlreadyExistsError implements DeviceInformationChangeError.NameAlreadyExists {
    protected NameAlreadyExistsError() {
    }

    static NameAlreadyExistsError create(String description, WrappedException3 cause) {
        return (NameAlreadyExistsError) dispatchStatic(60026, description, cause);
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        // Only remainder 2 builds the error: a DescribedError2 holding the description and the
        // cause wrapped by Optional.of. Every other remainder returns null.
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2) {
            return null;
        }
        String description = (String) objArr[0];
        WrappedException3 cause = (WrappedException3) objArr[1];
        return new DescribedError2(description, Optional.of(cause));
    }
}
