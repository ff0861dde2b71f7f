/*
 * Maps both AuthenticatorFilter queries onto one filter call, so subclasses implement only filter.
 * Valid authenticators are filtered with the policy restriction on. Displayed ones are filtered
 * with it off, so the displayed set may include authenticators that are not policy compliant.
 */
package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext

abstract class AbstractAuthenticatorFilter : AuthenticatorFilter {
    override fun getValidAuthenticators(authenticatorSelectionContext: AuthenticatorSelectionContext): Set<Authenticator> {
        return filter(authenticatorSelectionContext, true)
    }

    override fun getAuthenticatorsToDisplay(authenticatorSelectionContext: AuthenticatorSelectionContext): Set<Authenticator> {
        return filter(authenticatorSelectionContext, false)
    }

    protected abstract fun filter(
        authenticatorSelectionContext: AuthenticatorSelectionContext,
        includeOnlyPolicyCompliantAuthenticators: Boolean
    ): Set<Authenticator>
}
