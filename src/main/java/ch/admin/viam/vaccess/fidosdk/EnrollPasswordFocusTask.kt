/*
 * Schedules a focus request for the password field on the activity's main looper, 100 ms after
 * being invoked.
 */
package ch.admin.viam.vaccess.fidosdk

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import ch.admin.viam.vaccess.ui.base.SetPasswordFragment
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel

internal class EnrollPasswordFocusTask(
  private val activity: FragmentActivity,
  private val setPasswordViewModel: Lazy<SetPasswordViewModel>
) : Function0<Unit> {
  /**
   * The lazy view model is first read inside the posted block, so it is resolved on the main
   * thread after the delay.
   */
  override fun invoke() {
    // Moves focus to the password field shortly after the screen is shown
    Handler(activity.mainLooper).postDelayed(
      { setPasswordViewModel.value.requestFocusEvent.value = SetPasswordFragment.FocusableComponent.PASSWORD_FIELD }, 100
    )
  }
}
