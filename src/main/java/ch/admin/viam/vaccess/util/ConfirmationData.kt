/*
 * Bundles a localizable resource with a callback taking a Boolean result.
 */
package ch.admin.viam.vaccess.util

class ConfirmationData(
    val localizableResource: LocalizableResource,
    val callback: (Boolean) -> Unit,
)
