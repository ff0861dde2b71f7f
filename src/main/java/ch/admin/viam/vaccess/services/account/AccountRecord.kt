/*
 * Stored account data with the base URL kept as a string; PIN length defaults to six.
 */
package ch.admin.viam.vaccess.services.account

data class AccountRecord(
    val username: String,
    val description: String,
    val serverBaseUrl: String,
    val creationTimeInMillis: Long,
    val allowClass2Sensors: Boolean = false,
    val pinLength: Int = 6
)
