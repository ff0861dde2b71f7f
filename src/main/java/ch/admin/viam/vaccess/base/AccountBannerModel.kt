/*
 * Describes what an account banner shows and maps the FIDO UAF operation kind onto a banner
 * operation. CREDENTIALS_CHANGE has no UAF counterpart, and the exhaustive when fails to compile
 * if FidoUafOperation gains a value.
 */
package ch.admin.viam.vaccess.base

import androidx.annotation.DrawableRes
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation

interface AccountBannerModel {

    fun showAccountBanner(): Boolean

    @DrawableRes
    fun icon(): Int

    fun description(): String?

    enum class Operation {
        REGISTRATION, AUTHENTICATION, CREDENTIALS_CHANGE;

        companion object {
            fun fromFidoUafOperation(fidoUafOperation: FidoUafOperation): Operation = when (fidoUafOperation) {
                FidoUafOperation.AUTHENTICATION -> AUTHENTICATION
                FidoUafOperation.REGISTRATION -> REGISTRATION
            }
        }
    }
}
