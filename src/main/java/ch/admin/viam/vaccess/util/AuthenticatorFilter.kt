/*
 * Contract for picking authenticators from a selection context: one set to show the user and one
 * set the operation accepts as valid.
 */
package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext

interface AuthenticatorFilter {
    fun getAuthenticatorsToDisplay(authenticatorSelectionContext: AuthenticatorSelectionContext): Set<Authenticator>

    fun getValidAuthenticators(authenticatorSelectionContext: AuthenticatorSelectionContext): Set<Authenticator>
}
