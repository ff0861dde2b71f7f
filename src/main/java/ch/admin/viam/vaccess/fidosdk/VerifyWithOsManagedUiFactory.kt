package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The [ViewModelProvider.Factory] producer for the view model used when verifying with the
 * OS managed UI.
 */
internal class VerifyWithOsManagedUiFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * The activity's factory is fetched on each call, so the view model gets whatever default
     * factory the activity exposes at that moment.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
