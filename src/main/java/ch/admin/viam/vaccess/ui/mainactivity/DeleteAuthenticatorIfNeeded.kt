/*
 * Cleans up a local authenticator after a failed operation and reports why. The error is tested
 * for PIN lockout, then password lockout, then invalidated keys, and only the first match acts.
 * Each acting branch deletes the user's authenticator through localCleanUpUtils. It then logs an
 * App Center event with the correlation id, operation host and user agent.
 */
package ch.admin.viam.vaccess.ui.mainactivity

import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.Ln
import ch.admin.viam.vaccess.util.areKeysInvalidated
import ch.admin.viam.vaccess.util.isPasswordLockout
import ch.admin.viam.vaccess.util.isPinLockout
import ch.nevis.mobile.sdk.api.operation.OperationError

internal fun MainActivityViewModel.deleteAuthenticatorIfNeeded(
    error: OperationError,
    authenticatorAaid: String?,
    username: String?,
    correlationId: String,
    operationHost: String
) {
    // A null username skips every branch, so nothing is deleted or logged.
    if (error.isPinLockout(authenticatorAaid) && username != null) {
        // Deletes by a fixed AAID rather than the authenticatorAaid argument, which may be null
        // here.
        localCleanUpUtils.deleteAuthenticator(
            username = username,
            authenticatorAaid = "F1D0#0001"
        )
        Ln.appCenterEvent(
            AppCenterEvent.PinLockout(
                correlationId,
                operationHost,
                customUserAgentHeaderProvider.userAgent()
            )
        )
    } else if (error.isPasswordLockout(authenticatorAaid) && username != null) {
        localCleanUpUtils.deleteAuthenticator(
            username = username,
            authenticatorAaid = "F1D0#0005"
        )
        Ln.appCenterEvent(
            AppCenterEvent.PasswordLockout(
                correlationId,
                operationHost,
                customUserAgentHeaderProvider.userAgent()
            )
        )
    } else if (error.areKeysInvalidated() && username != null && authenticatorAaid != null) {
        // Unlike the lockout branches, this one needs a non-null AAID, deletes exactly that
        // authenticator and also names it in the event.
        localCleanUpUtils.deleteAuthenticator(username = username, authenticatorAaid = authenticatorAaid)
        Ln.appCenterEvent(
            AppCenterEvent.KeyPermanentlyDeleted(
                correlationId,
                operationHost,
                customUserAgentHeaderProvider.userAgent(),
                authenticatorAaid
            )
        )
    }
}
