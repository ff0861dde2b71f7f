package ch.admin.viam.vaccess.fidosdk

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import ch.admin.viam.vaccess.ui.base.SetPinFragment
import ch.admin.viam.vaccess.ui.base.SetPinViewModel

/**
 * The view model is read only inside the posted callback, so it is resolved on the main thread
 * when the task runs.
 */
internal class EnrollPinFocusTask(
  private val activity: FragmentActivity,
  private val setPinViewModel: Lazy<SetPinViewModel>
) : Function0<Unit> {
  /**
   * Each call posts a fresh 100 ms callback on the main looper.
   */
  override fun invoke() {
    // Moves focus to the PIN field shortly after the screen is shown
    Handler(activity.mainLooper).postDelayed(
      { setPinViewModel.value.requestFocusEvent.value = SetPinFragment.FocusableComponent.PIN_FIELD }, 100
    )
  }
}
