/*
 * A Runnable that holds a NullPointerException and hands it to UiHelper2.rethrowNullPointer each
 * time it runs.
 */
package app.auth;

public final class ErrorRunnable implements Runnable {
    public final NullPointerException error;

    public ErrorRunnable(NullPointerException error) {
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UiHelper2.rethrowNullPointer(this.error);
    }
}
