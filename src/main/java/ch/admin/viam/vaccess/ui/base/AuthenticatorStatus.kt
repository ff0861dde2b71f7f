package ch.admin.viam.vaccess.ui.base

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed class AuthenticatorStatus {
    data object NoError : AuthenticatorStatus()

    /**
     * @param[initialCoolDownTime] duration of the cool down when the status was received
     * @param[remainingRetries] number of retries remaining after this wrong attempt
     */
    data class InvalidCredentials(
        private val initialCoolDownTime: Duration,
        val remainingRetries: Int
    ) : AuthenticatorStatus() {
        /**
         * The point in time when the cool down will finish based on the initial cool down
         */
        val coolDownFinishInstant: Instant = Instant.now().plusNanos(initialCoolDownTime.inWholeNanoseconds)

        /**
         * Recomputed on every read against the current clock. For example, a 30 s cool down read
         * 10 s later gives 20 s, and it goes negative once the finish instant has passed.
         */
        val coolDownTime: Duration
            get() = coolDownFinishInstant.minusMillis(System.currentTimeMillis())
                .toEpochMilli().toDuration(DurationUnit.MILLISECONDS)
    }

    data object CoolDownFinished : AuthenticatorStatus()
}
