/*
 * Runs a cooldown countdown after invalid credentials and reports progress through
 * authenticatorStatusHandler. While the timer runs, each tick reports InvalidCredentials with the
 * time left and the retry count, and the last tick is kept. The end of the countdown reports
 * CoolDownFinished. As a lifecycle observer, pausing cancels the timer, and resuming compares the
 * kept status's finish instant with the current clock to decide which status to report again.
 */
package ch.admin.viam.vaccess.ui.base

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class CountDownTimerLogic(
    val authenticatorStatusHandler: (AuthenticatorStatus) -> Unit,
) : DefaultLifecycleObserver {
    /**
     * This is non-null only while a countdown runs, and it is the guard that lets just one
     * countdown run at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This holds the last status from a tick, and it survives a pause so that onResume can judge
     * whether the cooldown has ended in the meantime.
     */
    private var lastAuthenticatorStatus: AuthenticatorStatus? = null

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        cancelCountDownTimerIfNeeded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val authStatus = lastAuthenticatorStatus

        if (authStatus is AuthenticatorStatus.InvalidCredentials) {
            updateCountDownTimerAfterResume(authenticatorStatus = authStatus)
        }
    }

    fun startCountDownTimerIfNeeded(
        coolDownDuration: Duration,
        remainingRetries: Int,
    ) {
        // A call made while a countdown runs is dropped, along with its duration and retry count.
        if (countDownTimer != null) {
            return
        }
        // The tick interval is one second. For example, a 30-second cooldown reports about 30000,
        // 29000, ... milliseconds remaining, each time with the same remainingRetries.
        countDownTimer =
            object : CountDownTimer(
                coolDownDuration.inWholeMilliseconds,
                TimeUnit.SECONDS.toMillis(1),
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val authenticatorStatus =
                        AuthenticatorStatus.InvalidCredentials(
                            initialCoolDownTime = millisUntilFinished.milliseconds,
                            remainingRetries = remainingRetries,
                        )

                    authenticatorStatusHandler(authenticatorStatus)
                    // The status is stored after the handler runs, so onResume always sees the
                    // most recent tick.
                    lastAuthenticatorStatus = authenticatorStatus
                }

                override fun onFinish() {
                    onCoolDownCountDownFinished()
                }
            }.apply { start() }
    }

    private fun onCoolDownCountDownFinished() {
        // Clearing the field lets a later startCountDownTimerIfNeeded start a fresh countdown.
        countDownTimer = null
        authenticatorStatusHandler(AuthenticatorStatus.CoolDownFinished)
    }

    private fun cancelCountDownTimerIfNeeded() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun updateCountDownTimerAfterResume(authenticatorStatus: AuthenticatorStatus.InvalidCredentials) {
        // If the cooldown still ends in the future, the kept status is reported once. The timer
        // does not restart here, so any later ticks need another call to
        // startCountDownTimerIfNeeded.
        if (authenticatorStatus.coolDownFinishInstant.isAfter(Instant.now())) {
            authenticatorStatusHandler(authenticatorStatus)
        } else {
            onCoolDownCountDownFinished()
        }
    }
}
