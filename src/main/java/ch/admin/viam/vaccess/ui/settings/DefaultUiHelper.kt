/*
 * Shows and hides a loading dialog on the activity's fragment manager, and opens the confirmation
 * screen through the navigation host's controller. showLoadingScreen sets a flag and shows the
 * dialog once, either at once or after 200 ms, and records the start time. hideLoadingScreen
 * clears the flag and dismisses the dialog once it has been visible for at least
 * MINIMUM_LOADING_DISPLAY_TIME. The shared flag means a show issued while a hide is waiting keeps
 * the dialog up. Construction requires the navHost fragment to be attached already.
 */
package ch.admin.viam.vaccess.ui.settings

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.ui.loading.LoadingDialogFragment
import ch.admin.viam.vaccess.util.LocalizableResource
import ch.admin.viam.vaccess.util.UiHelper
import ch.admin.viam.vaccess.util.showAllowingStateLoss
import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError
import java.time.Instant

/**
 * A default [UiHelper] implementation
 *
 * @property activity the activity hosting the navigation host fragment
 * @property handlerFactory the factory to create and provide the handler
 */
class DefaultUiHelper(
    private val activity: FragmentActivity,
    private val handlerFactory: HandlerFactory,
    private val loadingDialogFragmentProvider: () -> LoadingDialogFragment,
) : UiHelper {
    constructor(
        activity: FragmentActivity,
        handlerFactory: HandlerFactory,
    ) : this(activity, handlerFactory, { LoadingDialogFragment() })

    /**
     * Set by show and cleared by hide; a posted show acts only while it is true, and a posted hide
     * dismisses only while it is false.
     */
    private var abortDelayedHideLoadingScreen = false
    /**
     * Epoch millis at which the dialog was shown; null means nothing is shown, so a repeated show
     * does nothing and hide runs onHidden immediately.
     */
    private var loadingStart: Long? = null

    private val navController: NavController
    private val fragmentManager: FragmentManager

    init {
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).let {
            navController = it.navController
            fragmentManager = it.childFragmentManager
        }
    }

    override fun showLoadingScreen(displayImmediately: Boolean) {
        abortDelayedHideLoadingScreen = true
        val showLoadingScreenLogic = {
            if (abortDelayedHideLoadingScreen && loadingStart == null) {
                loadingStart = Instant.now().toEpochMilli()
                if (!activity.supportFragmentManager.isStateSaved) {
                    loadingDialogFragmentProvider()
                        .showAllowingStateLoss(
                            activity.supportFragmentManager,
                            LoadingDialogFragment::class.java.simpleName,
                        )
                }
            }
        }
        if (displayImmediately) {
            showLoadingScreenLogic()
        } else {
            // If hide is called within these 200 ms, it clears the flag, so this posted show does
            // nothing.
            handlerFactory.getMainLooperHandler().postDelayed({ showLoadingScreenLogic() }, 200L)
        }
    }

    override fun hideLoadingScreen(onHidden: () -> Unit) {
        abortDelayedHideLoadingScreen = false
        if (loadingStart == null) {
            onHidden()
            return
        }
        // Example: a dialog shown 120 ms ago gives 500 − 120 = 380 ms of delay; one shown 700 ms
        // ago gives −200, which is raised to 0.
        val hidingDelay =
            (MINIMUM_LOADING_DISPLAY_TIME - (Instant.now().toEpochMilli() - loadingStart!!)).coerceAtLeast(
                0L,
            )
        handlerFactory.getMainLooperHandler().postDelayed({
            // A show called during the wait sets the flag again, so the dialog stays and only
            // onHidden runs.
            if (!abortDelayedHideLoadingScreen && loadingStart != null) {
                val dialog =
                    activity.supportFragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.simpleName)
                if (dialog is LoadingDialogFragment) {
                    dialog.dismissAllowingStateLoss()
                }
                loadingStart = null
                onHidden()
            } else {
                onHidden()
            }
        }, hidingDelay)
    }

    override fun displayConfirmationDialog(
        resource: LocalizableResource,
        error: MobileAuthenticationClientError,
        onConfirmationEventCallback: (Boolean) -> Unit,
    ) {
        // Registered on the nav host's child manager, where the confirmation destination posts its
        // result; the listener removes itself after the first result.
        fragmentManager.setFragmentResultListener(
            ConfirmationFragment.REQUEST_KEY,
            activity,
        ) { _, bundle ->
            fragmentManager.clearFragmentResultListener(
                ConfirmationFragment.REQUEST_KEY,
            )
            onConfirmationEventCallback(ConfirmationFragment.isConfirmed(bundle))
        }
        val builder =
            ConfirmationFragmentArgs
                .Builder(
                    activity.getString(resource.resId, *resource.msgArgs),
                    error.description(),
                )
        navController.navigate(
            R.id.toConfirmationFragmentToRemoveDataLocally,
            builder.build().toBundle(),
        )
    }

    companion object {
        /**
         * Minimum milliseconds the loading dialog stays visible once shown.
         */
        const val MINIMUM_LOADING_DISPLAY_TIME: Long = 500
    }
}
