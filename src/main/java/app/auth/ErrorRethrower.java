/*
 * A Runnable that hands its stored Error to UiHelper2.rethrowError when run.
 */
package app.auth;

public final class ErrorRethrower implements Runnable {
    public final Error error;

    public ErrorRethrower(Error error) {
        this.error = error;
    }

    @Override
    public final void run() {
        UiHelper2.rethrowError(this.error);
    }
}
