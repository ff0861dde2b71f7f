/*
 * Decorates a PasswordEnrollmentHandler so that the password it forwards is also kept on the
 * wrapper for later reading. The two interface calls go through the private handle, and the static
 * read goes through dispatchStatic. Each of them reduces its id by a seed-derived modulus before
 * switching, and unmatched ids do nothing and return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler;

/**
 * Wraps the given password enrollment handler and remembers the entered password.
 *
 * Use {@link #getPassword(PasswordEnrollmentHandlerWrapper)} to access the entered password.
 */
class PasswordEnrollmentHandlerWrapper implements PasswordEnrollmentHandler {
    private final PasswordEnrollmentHandler handler;
    /**
     * Null until a password is forwarded; it then holds the very array passed in, so any later
     * change to that array shows here too.
     */
    private char[] password;

    PasswordEnrollmentHandlerWrapper(PasswordEnrollmentHandler handler) {
        this.handler = handler;
    }

    private Object handle(int methodId, Object... objects) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {

            case 1712:
                // Stored before forwarding, so the value is kept even if the wrapped handler
                // throws.
                password = (char[]) objects[0];
                handler.password(password);
                break;
            // Cancelling leaves any stored password in place.
            case 274: handler.cancel();
        }

        return null;
    }

    static char[] getPassword(PasswordEnrollmentHandlerWrapper wrapper) {
        return (char[]) dispatchStatic(235095, wrapper);
    }

    public static Object dispatchStatic(int methodId, Object... objects) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {

            case 1: 
                // Reads the field of the wrapper given as the first argument; any other type there
                // fails the cast.
                return ((PasswordEnrollmentHandlerWrapper)objects[0]).password;
        }
        return null;
    }

    @Override
    public void cancel() {
        handle(155336);
    }

    @Override
    public void password(char[] password) {
        handle(19219, password);
    }

    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }
}
