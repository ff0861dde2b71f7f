/*
 * Base type for SDK initialization errors. Its create factory routes through dispatchStatic, which
 * builds an AuthenticationFailure2 from the message and an Optional holding the exception.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InitializationFailure2 implements InitializationError {

    protected InitializationFailure2() {
    }

    // Routes an opcode to the operation it selects.
    static public Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return new AuthenticationFailure2(
                        (String) args[0],
                        Optional.ofNullable((Exception) args[1])
                );
        }
        return null;
    }

    static InitializationFailure2 create(final String errorMessage, final Exception exception) {
        return (InitializationFailure2) dispatchStatic(85036, errorMessage, exception);
    }
}
