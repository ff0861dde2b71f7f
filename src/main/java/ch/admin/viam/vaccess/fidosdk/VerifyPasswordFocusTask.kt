/*
 * Asks the password verification screen to take input focus by posting a request to the main
 * looper with a 100 ms delay.
 */
package ch.admin.viam.vaccess.fidosdk

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel

internal class VerifyPasswordFocusTask(
  private val activity: FragmentActivity,
  private val passwordVerificationViewModel: Lazy<PasswordVerificationViewModel>
) : Function0<Unit> {
  /**
   * The view model is read inside the delayed block, so its lazy creation happens on the main
   * thread after the delay.
   */
  override fun invoke() {
    // Requests input focus shortly after the screen is shown
    Handler(activity.mainLooper).postDelayed(
      { passwordVerificationViewModel.value.requestFocusEvent.value = true }, 100
    )
  }
}
