/*
 * Stores a NullPointerException and, when run, passes it to UiHelper2.throwNullPointer and does
 * nothing else.
 */
package app.auth;

public final class ExceptionRunnable implements Runnable {
    public final NullPointerException exception;

    public ExceptionRunnable(NullPointerException nullPointerException) {
        this.exception = nullPointerException;
    }

    @Override
    public final void run() {
        UiHelper2.throwNullPointer(this.exception);
    }
}
