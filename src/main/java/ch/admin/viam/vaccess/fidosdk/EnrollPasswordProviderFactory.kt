/*
 * Returns the activity's default view model factory on every call, so view models looked up with
 * it are built by that factory.
 */
package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class EnrollPasswordProviderFactory(private val activity: ComponentActivity) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
