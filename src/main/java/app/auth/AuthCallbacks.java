package app.auth;

import java.security.Signature;

/**
 * Callback interface for device authentication/enrollment.
 */
public interface AuthCallbacks {
    /**
     * Called when enrollment begins.
     */
    void onEnrollStarted();

    /**
     * Called when enrollment was cancelled.
     */
    void onEnrollCancelled();

    /**
     * Called when enrollment failed.
     *
     * @param error error details
     */
    void onEnrollFailed(AuthenticatorResult2 error);

    /**
     * Called when a sign/authentication operation starts.
     */
    void onSignStarted();

    /**
     * Called when a sign operation succeeds. The provided {@link Signature} is the result.
     */
    void onSignSucceeded(Signature sig);

    /**
     * Called when a sign operation fails.
     */
    void onSignFailed(AuthenticatorResult2 error);

    /**
     * Called when a sign operation was cancelled.
     */
    void onSignCancelled();

    /**
     * Called when the flow completed.
     */
    void onComplete();
}
