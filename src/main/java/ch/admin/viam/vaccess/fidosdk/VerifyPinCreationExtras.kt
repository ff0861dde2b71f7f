package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The [CreationExtras] producer for the view model used when verifying the PIN.
 * Falls back to the activity's default extras if no producer is given or it returns none.
 */
internal class VerifyPinCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The producer is read on every call rather than cached, and if it returns null the activity's
     * default extras are used instead.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
