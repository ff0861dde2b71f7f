/*
 * Implements Runnable by forwarding each run call to UiHelper2.divideRetryCount.
 */
package app.auth;

public final class AccessHook implements Runnable {
    @Override
    public final void run() { UiHelper2.divideRetryCount(); }
}
