/*
 * Pairs an operation error with the set of locally removed authenticators.
 */
package ch.admin.viam.vaccess.ui.settings

import ch.nevis.mobile.sdk.api.operation.OperationError

data class DeregistrationError(
    val operationError: OperationError,
    val locallyRemovedAuthenticators: Set<String>,
)
