/*
 * OS authentication listener that can be steered before its real delegate exists. Cancel, pause
 * and resume are recorded as flags and forwarded when a delegate is present. setDelegate replays
 * the latest recorded state onto the new delegate. Both the synchronized public methods and the
 * blocks inside handle lock on this object. Public methods reach handle with codes whose remainder
 * against the seed-derived divisor picks the branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;

import java.util.Objects;

public class PausableAuthListener implements OsAuthenticationListenHandler {
    private OsAuthenticationListenHandler delegate;
    /**
     * Once set, it stays set; it blocks any later pause or resume.
     */
    private boolean cancelled;
    /**
     * resumed and paused are never both true: each branch that sets one clears the other.
     */
    private boolean resumed;
    private boolean paused;

    private Object handle(int a, Object... p) {
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                OsAuthenticationListenHandler authHandler = (OsAuthenticationListenHandler) p[0];
                synchronized (this) {
                    // A null delegate throws. A later call may replace an existing delegate.
                    delegate = Objects.requireNonNull(authHandler);
                    // Replays only one state, with priority cancel, then resume, then pause, so
                    // the new delegate gets a single call.
                    if (cancelled) {
                        authHandler.cancelAuthentication();
                    } else if (resumed) {
                        authHandler.resumeListening();
                    } else if (paused) {
                        authHandler.pauseListening();
                    }
                }
                return null;
            case 276:
                synchronized (this) {
                    cancelled = true;
                    if (delegate != null) {
                        delegate.cancelAuthentication();
                    }
                }
                return null;
            case 1724:
                synchronized (this) {
                    // After a cancel, pause is a no-op: paused stays false and this is returned.
                    paused = !cancelled;
                    resumed = false;
                    if (paused && delegate != null) {
                        // When the call is forwarded, the delegate's return value is returned
                        // instead of this. With no delegate yet, the state waits to be replayed by
                        // setDelegate.
                        return delegate.pauseListening();
                    }
                }
                return this;
            case 1956:
                synchronized (this) {
                    // Mirrors pause: it has no effect after a cancel and is forwarded only when a
                    // delegate exists.
                    resumed = !cancelled;
                    paused = false;
                    if (resumed && delegate != null) {
                        return delegate.resumeListening();
                    }
                }
                return this;
            default:
                return null;
        }
    }

    @Override
    public synchronized void cancelAuthentication() {
        handle(155338);
    }

    @Override
    public synchronized OsAuthenticationListenHandler pauseListening() {
        return (OsAuthenticationListenHandler) handle(241820);
    }

    @Override
    public synchronized OsAuthenticationListenHandler resumeListening() {
        return (OsAuthenticationListenHandler) handle(71984);
    }

    public Object dispatch(int a, Object... p) {
        return handle(a, p);
    }

    public synchronized void setDelegate(OsAuthenticationListenHandler osAuthListener) {
        handle(172570, osAuthListener);
    }
}
