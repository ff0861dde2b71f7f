/*
 * Prepares what the selection screen shows: a banner model for the operation and user, plus one
 * item view model per offered authenticator. Each call to askAuthenticatorSelection replaces both,
 * and the screen reads whatever the latest call produced. Each item records whether the
 * authenticator is enrolled for this user and operation, and whether the selection context's
 * policy allows it.
 */
package ch.admin.viam.vaccess.ui.base

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.base.AccountBannerModel
import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.fidosdk.FidoUafOperation
import ch.admin.viam.vaccess.fidosdk.data.Authenticator as FidoAuthenticator
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.util.BiometricUtils
import ch.admin.viam.vaccess.util.EnrollmentExtensions.Companion.isEnrolled
import ch.nevis.mobile.sdk.api.localdata.Authenticator
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelectionContext
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class AuthenticatorSelectionViewModel @Inject constructor(
    private val accountBannerModelFactory: AccountBannerModelFactory,
    private val resources: Resources,
    private val biometricUtils: BiometricUtils,
    private val accountStore: AccountStore,
    private val settings: Settings,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Null until askAuthenticatorSelection has run once.
     */
    private var _accountBannerModel: AccountBannerModel? = null
    val accountBannerModel: AccountBannerModel?
        get() = _accountBannerModel

    private val _itemViewModels = mutableListOf<AuthenticatorItemViewModel>()
    /**
     * Returns the backing list itself behind a read-only type, so holders see later clears and
     * additions.
     */
    fun itemViewModels(): List<AuthenticatorItemViewModel> = _itemViewModels

    fun askAuthenticatorSelection(
        username: String,
        context: AuthenticatorSelectionContext,
        authenticatorsToDisplay: Set<Authenticator>,
        fidoUafOperation: FidoUafOperation
    ) {
        // Clearing first stops items from an earlier request from staying next to the new ones.
        _itemViewModels.clear()
        _accountBannerModel = accountBannerModelFactory.create(
            AccountBannerModel.Operation.fromFidoUafOperation(fidoUafOperation),
            username
        )

        // Items follow the set's iteration order. An empty set leaves an empty list, but the
        // banner is still replaced.
        for (authenticator in authenticatorsToDisplay) {
            val fidoAuthenticator = FidoAuthenticator.getFromAaid(authenticator.aaid())
            // Enrollment depends on the user, the operation, stored accounts and whether class 2
            // sensors are allowed by settings.
            val isEnrolled = isEnrolled(
                authenticator,
                username = username,
                operation = fidoUafOperation,
                accountStore = accountStore,
                allowClass2Sensors = settings.allowClass2Sensors
            )
            // Non-compliant authenticators are not dropped; they are still listed, with the flag
            // set to false.
            val isPolicyCompliant = context.isPolicyCompliant(authenticator.aaid())
            _itemViewModels.add(
                AuthenticatorItemViewModel(
                    fidoAuthenticator,
                    isEnrolled,
                    isPolicyCompliant,
                    resources,
                    biometricUtils
                )
            )
        }
    }
}
