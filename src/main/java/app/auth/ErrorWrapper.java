/*
 * Abstract RootedError base whose package-private create builds an AuthenticationErrorImpl from an
 * error code and a possibly absent cause, through the static selector switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ErrorWrapper implements InitializationError.RootedError {

    protected ErrorWrapper() {
        // nothing to do
    }

    static ErrorWrapper create(final String errorCode, final Exception exception) {
        return (ErrorWrapper) dispatchStatic(40019, errorCode, exception);
    }

    public static Object dispatchStatic(int selector, Object... arguments) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                // Optional.ofNullable turns a null exception into an empty Optional instead of
                // failing. arguments[0] is the code and arguments[1] the exception, matching the
                // order create passes them.
                Optional optional = Optional.ofNullable((Exception) arguments[1]);
                return new AuthenticationErrorImpl((String) arguments[0], optional);
        }
        return null;
    }
}
