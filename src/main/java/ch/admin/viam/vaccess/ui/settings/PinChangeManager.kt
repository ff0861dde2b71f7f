/*
 * Starts a PIN change for one account by building a new PinChangeFlow from injected services plus
 * per-call values, then calling its start method. The short changePin overload forwards to the
 * long one with providers that return activity-scoped view models, while the long one lets a
 * caller pass its own providers. Each call gets a fresh correlation id and a new client from the
 * factory, so flows share only the injected dependencies.
 */
package ch.admin.viam.vaccess.ui.settings

import android.content.res.Resources

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import ch.admin.viam.vaccess.base.Settings
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.IoDispatcher
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider
import ch.admin.viam.vaccess.services.account.Account
import ch.admin.viam.vaccess.services.account.AccountStore
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel
import ch.admin.viam.vaccess.ui.base.SetPinViewModel
import ch.admin.viam.vaccess.util.AppCenterEvent
import ch.admin.viam.vaccess.util.LocalCleanUpUtils
import ch.admin.viam.vaccess.util.PinValidator

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no state of its own, and every field is handed unchanged to each flow it creates.
 */
class PinChangeManager @Inject constructor(
    private val mobileAuthenticationClientFactory: MobileAuthenticationClientFactory,
    private val resources: Resources,
    private val pinValidator: PinValidator,
    private val localCleanUpUtils: LocalCleanUpUtils,
    private val accountStore: AccountStore,
    private val customUserAgentHeaderProvider: CustomUserAgentHeaderProvider,
    private val settings: Settings,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    fun changePin(
        account: Account,
        fragmentManager: FragmentManager,
        navController: NavController
    ) {
        // Each provider resolves the Lazy from viewModels at once, so the view model is bound to
        // whatever activity the flow passes in, and repeated calls on the same activity return the
        // same instance.
        changePin(
            account = account,
            fragmentManager = fragmentManager,
            navController = navController,
            pinVerificationViewModelProvider = { activity ->
                activity.viewModels<PinVerificationViewModel>().value
            },
            setPinViewModelProvider = { activity ->
                activity.viewModels<SetPinViewModel>().value
            }
        )
    }

    fun changePin(
        account: Account,
        fragmentManager: FragmentManager,
        navController: NavController,
        pinVerificationViewModelProvider: (activity: ComponentActivity) -> PinVerificationViewModel,
        setPinViewModelProvider: (activity: ComponentActivity) -> SetPinViewModel
    ) {
        // The correlation id is created once per flow, so all events of one PIN change share it
        // while separate changes get different ids.
        val flow = PinChangeFlow(
            account = account,
            correlationId = AppCenterEvent.createCorrelationId(),
            fragmentManager = fragmentManager,
            navController = navController,
            mobileAuthenticationClient = mobileAuthenticationClientFactory.mobileAuthenticationClient(),
            resources = resources,
            pinValidator = pinValidator,
            localCleanUpUtils = localCleanUpUtils,
            accountStore = accountStore,
            customUserAgentHeaderProvider = customUserAgentHeaderProvider,
            settings = settings,
            ioDispatcher = ioDispatcher,
            pinVerificationViewModelProvider = pinVerificationViewModelProvider,
            setPinViewModelProvider = setPinViewModelProvider,
        )
        // The flow is not kept after start, so this manager cannot cancel or query it later.
        flow.start()
    }
}
