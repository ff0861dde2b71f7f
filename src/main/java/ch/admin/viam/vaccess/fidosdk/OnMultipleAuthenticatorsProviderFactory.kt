/*
 * Returns the activity's default view model factory whenever invoked, so view models obtained
 * through it are created by that factory.
 */
package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class OnMultipleAuthenticatorsProviderFactory(private val activity: ComponentActivity) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
