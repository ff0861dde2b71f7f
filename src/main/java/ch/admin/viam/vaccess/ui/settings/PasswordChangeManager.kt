/*
 * Starts a password change for one account by building a new PasswordChangeFlow on each call and
 * starting it straight away. The flow gets the injected services plus the caller's fragment
 * manager, nav controller and view-model providers. The short overload resolves both view models
 * from the activity, while the long one accepts caller-supplied providers.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.PasswordValidator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only long-lived injected collaborators are stored here, so one instance can start any number of
 * separate flows.
 */
class PasswordChangeManager @Inject constructor(
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val resources: Resources,
    private val passwordValidator: PasswordValidator,
    private val localCleanUpUtils: LocalCleanUpUtils,
    private val accountStore: AccountStore,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Resolves both view models with viewModels on the ComponentActivity the flow passes in, so
     * they are scoped to that activity.
     */
    fun changePassword(
        account: Account,
        fragmentManager: FragmentManager,
        navController: NavController,
    ) {
        changePassword(
            account,
            fragmentManager,
            navController,
            { it.viewModels<PasswordVerificationViewModel>().value },
            { it.viewModels<SetPasswordViewModel>().value },
        )
    }

    /**
     * Both providers are handed to the flow uncalled, so the flow decides when, and for which
     * activity, they run.
     */
    fun changePassword(
        account: Account,
        fragmentManager: FragmentManager,
        navController: NavController,
        passwordVerificationViewModelProvider: (ComponentActivity) -> PasswordVerificationViewModel,
        setPasswordViewModelProvider: (ComponentActivity) -> SetPasswordViewModel,
    ) {
        // A new correlation id on every call keeps each attempt's events apart.
        val correlationId = AppCenterEvent.createCorrelationId()
        // Obtained from the factory per call rather than held as a field.
        val mobileAuthenticationClient = mobileAuthenticationClientFactory.mobileAuthenticationClient()
        val flow = PasswordChangeFlow(
            account,
            correlationId,
            fragmentManager,
            navController,
            mobileAuthenticationClient,
            resources,
            passwordValidator,
            localCleanUpUtils,
            accountStore,
            customUserAgentHeaderProvider,
            ioDispatcher,
            passwordVerificationViewModelProvider,
            setPasswordViewModelProvider
        )
        // The flow is not returned or kept, so the caller has no handle to it after this call.
        flow.start()
    }
}
