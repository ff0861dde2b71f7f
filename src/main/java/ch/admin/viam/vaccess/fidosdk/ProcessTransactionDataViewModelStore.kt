/*
 * Returns the activity's view model store on each call, scoping the view models looked up through
 * it to that activity.
 */
package ch.admin.viam.vaccess.fidosdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ProcessTransactionDataViewModelStore(private val activity: ComponentActivity) :
  Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
