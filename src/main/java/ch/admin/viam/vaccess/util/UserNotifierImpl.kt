package ch.admin.viam.vaccess.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ch.admin.viam.vaccess.R

/**
 * The class used to notify the user using different feedback (sound/vibrations) of the current
 * operation taking place.
 * To be instantiated using [UserNotifierFactory]
 */
class UserNotifierImpl(
    lifecycle: Lifecycle,
    context: Context,
    private val androidApiUtils: AndroidApiUtils
) : UserNotifier, DefaultLifecycleObserver {

    /**
     * Both services may be null on some devices, so every use below checks for null first.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private val vibrator =
        if (androidApiUtils.isApi31OrLater()) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            // Before API 31 the vibrator is fetched from the older service directly.
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }

    /**
     * Players are created once and reused for every notification, then released in onDestroy.
     */
    var successMediaPlayer: MediaPlayer? =
        MediaPlayer.create(context, R.raw.operation_success)
    var errorMediaPlayer: MediaPlayer? =
        MediaPlayer.create(context, R.raw.operation_failure)

    /**
     * Registering as an observer lets onDestroy release the media players with the owning
     * lifecycle.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun success() {
        startMediaPlayer(successMediaPlayer)
        vibrate()
    }

    override fun error() {
        startMediaPlayer(errorMediaPlayer)
        vibrate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        successMediaPlayer?.release()
        // Nulling after release makes later success or error calls skip playback instead of using
        // a released player.
        successMediaPlayer = null
        errorMediaPlayer?.release()
        errorMediaPlayer = null
    }

    /**
     * Start the media player only if the device ringer mode is normal.
     * @see AudioManager
     * @see MediaPlayer
     */
    private fun startMediaPlayer(mediaPlayer: MediaPlayer?) {
        // Sound plays only in normal ringer mode, so vibrate and silent modes stay quiet.
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            mediaPlayer?.start()
        }
    }

    /**
     * Starts the vibration engine for 250ms if the device is not in silent mode.
     * @see AudioManager
     * @see Vibrator
     */
    private fun vibrate() {
        // Vibration runs in normal and vibrate modes but not silent, and never when the audio
        // manager is missing.
        if (audioManager != null && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            vibrator?.run {
                // The VibrationEffect API exists only from API 26, so older devices use the
                // deprecated duration overload.
                if (androidApiUtils.isApi26OrLater()) {
                    vibrate(
                        VibrationEffect.createOneShot(250L, VibrationEffect.DEFAULT_AMPLITUDE)
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrate(250L)
                }
            }
        }
    }
}
