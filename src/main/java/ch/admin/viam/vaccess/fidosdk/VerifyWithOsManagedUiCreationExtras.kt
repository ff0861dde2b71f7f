package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The [CreationExtras] producer for the view model used when verifying with the OS managed UI.
 * Falls back to the activity's default extras if no producer is given or it returns none.
 */
internal class VerifyWithOsManagedUiCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Both a missing producer and a producer that returns null fall back to the activity's default
     * extras, so a non-null value is always returned.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
