/*
 * Provides the CreationExtras used when a view model is looked up, each time it is invoked.
 */
package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class OnMultipleAuthenticatorsCreationExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  /**
   * The activity's default extras are used only when no producer was passed, since a producer
   * cannot return null.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
