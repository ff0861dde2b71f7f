/*
 * Hands out the activity's default view model factory each time, so view models looked up with it
 * are created by that factory.
 */
package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VerifyFingerprintProviderFactory(private val activity: ComponentActivity) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
