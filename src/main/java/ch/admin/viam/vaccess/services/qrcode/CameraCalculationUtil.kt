package ch.admin.viam.vaccess.services.qrcode

import androidx.camera.core.AspectRatio
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Calculations for setting up the camera.
 */
class CameraCalculationUtil @Inject constructor() {
    /**
     * The camera aspect ratio, 4:3 or 16:9, that is nearest to the ratio of [width] and [height].
     */
    @AspectRatio.Ratio
    fun calculateAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
