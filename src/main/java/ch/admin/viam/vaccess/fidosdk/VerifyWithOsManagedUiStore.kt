package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The [ViewModelStore] producer for the view model used when verifying with the OS managed UI.
 */
internal class VerifyWithOsManagedUiStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Using the activity's store ties the view model's lifetime to the activity.
     */
    override fun invoke() = activity.viewModelStore
}
