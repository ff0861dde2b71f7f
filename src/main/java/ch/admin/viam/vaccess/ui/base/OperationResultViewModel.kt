/*
 * Holds the result screen's state and derives what the screen shows. The visibility flags, the
 * icon and the redirect message all follow from the description, technical error, result type and
 * countdown length. The fragment sets these fields before it reads any derived value, and title
 * must be set before it is read. As a lifecycle observer, the view model cancels a running timer
 * when the lifecycle is destroyed.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ch.admin.viam.vaccess.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OperationResultViewModel @Inject constructor() :
    ViewModel(),
    DefaultLifecycleObserver {
    lateinit var title: String
    var description: String? = null
    var technicalError: String? = null
    var resultType: OperationResultType = OperationResultType.SUCCESS
    var countDownInSeconds: Int = 0

    /**
     * Kept so that onDestroy can cancel a timer that is still running.
     */
    private var countDownTimer: CountDownTimer? = null

    val isDescriptionVisible: Boolean
        get() = description != null

    val isTechnicalErrorVisible: Boolean
        get() = technicalError != null

    val isRedirectMessageVisible: Boolean
        get() = countDownInSeconds > 0

    fun icon(): Int {
        return when (resultType) {
            OperationResultType.SUCCESS -> R.drawable.common_success_icon
            OperationResultType.WARNING -> R.drawable.common_warning_icon
            OperationResultType.ERROR -> R.drawable.common_error_icon
        }
    }

    /**
     * Errors always get the text without a countdown, even when a countdown runs. The other types
     * get a text that also mentions the button when showCloseButton is true.
     */
    fun redirectMessageResId(): Int {
        return when (resultType) {
            OperationResultType.SUCCESS, OperationResultType.WARNING -> if (showCloseButton()) {
                R.string.inter_app_link_automatic_redirect_with_countdown_and_button
            } else {
                R.string.inter_app_link_automatic_redirect_with_countdown
            }

            OperationResultType.ERROR -> R.string.inter_app_link_redirect_without_countdown
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelling stops a pending onFinish from navigating after the screen is gone.
        countDownTimer?.cancel()
    }

    fun showCloseButton(): Boolean {
        // There is no countdown timer, so the close button should be visible.
        // Otherwise, there is a countdown timer and the close button should be visible only if
        // the countdown lasts at least 3 seconds.
        return countDownInSeconds == 0 || countDownInSeconds > 2
    }

    fun startCountDownIfNecessary(
        onStart: () -> Unit,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit
    ): Boolean {
        if (countDownInSeconds <= 0) {
            return false
        }
        // onStart runs before the timer is created, so the first label appears without waiting for
        // a tick.
        onStart.invoke()
        // A countdown of 5 gives a 5000 ms timer that ticks every 1000 ms.
        val secondsInMilli = TimeUnit.SECONDS.toMillis(countDownInSeconds.toLong())
        val interval = TimeUnit.SECONDS.toMillis(1)
        countDownTimer = object : CountDownTimer(secondsInMilli, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // The conversion truncates, so 4999 ms reads as 4.
                val secondsUntilFinished = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                onTick.invoke(secondsUntilFinished)
            }

            override fun onFinish() {
                onFinish.invoke()
            }
        }.start()
        return true
    }
}
